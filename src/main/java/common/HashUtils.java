package common;

/** The shared hash and toString helpers under the name this package's callers use. */
public class HashUtils extends app.util.HashUtils {
}
