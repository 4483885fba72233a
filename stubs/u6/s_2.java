// Stand-in for kotlinx.coroutines' internal NO_VALUE symbol (flow.SharedFlowKt) under the name launchSharing reads it by; forwards to the real one.
package u6;

public final class s_2 {
    public static final Object a = kotlinx.coroutines.flow.SharedFlowKt.NO_VALUE;
}
