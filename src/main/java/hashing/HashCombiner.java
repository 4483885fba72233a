package hashing;

/** The shared int hash step under the name this package's callers use. */
public class HashCombiner extends app.util.HashCombiner {
}
