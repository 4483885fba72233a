package support;

/** The shared long hash step under the name this package's callers use. */
public class ComposeReconciler extends app.util.HashCombiner {
}
