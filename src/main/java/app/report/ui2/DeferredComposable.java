/*
 * Wraps one deferred call into SecurityReportKt as a two-argument function. invoke casts its first
 * argument to the composer type and its second to Integer, then passes the stored $argument and
 * the composer to the render function that kind selects. Every branch passes Q(1) as the last
 * argument and returns Unit.INSTANCE, so the result tells the caller nothing about which branch
 * ran.
 */
package app.report.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Defers one composable call by kind. $argument is cast to the type that branch expects, so
 * a mismatched argument fails with ClassCastException on invocation, not at construction.
 */
public final class DeferredComposable implements Function2 {
    /**
     * Selects the branch in invoke and is fixed at construction, so one instance always renders
     * the same function.
     */
    public final int kind;
    /**
     * Held as Object and cast only when invoke runs, so the same instance can be invoked
     * repeatedly with the same argument.
     */
    public final Object $argument;

    /**
     * kind is taken from the second int parameter, not the first.
     */
    public DeferredComposable(int i, int i2, Object obj) {
        this.kind = i2;
        this.$argument = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.$argument;
        switch (i) {
            case 0: {
                // Kind 0 is the only branch whose argument is a modifier (x0.o_2) rather than a
                // model object.
                x0.o_2 modifier = (x0.o_2) obj3;
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.showShareInstructions(modifier, composer, l0.d_2.Q(1));
                break;
            }
            case 1: {
                app.security.model.HeaderSnapshot headerSnapshot = (app.security.model.HeaderSnapshot) obj3;
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.showHeaderChecks(headerSnapshot, composer2, l0.d_2.Q(1));
                break;
            }
            case 2: {
                app.security.model.UserCategory userCategory = (app.security.model.UserCategory) obj3;
                l0.p_2 composer3 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.showPlanBadge(userCategory, composer3, l0.d_2.Q(1));
                break;
            }
            case 3: {
                HostGroup hostGroup = (HostGroup) obj3;
                l0.p_2 composer4 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.renderResourceSection(hostGroup, composer4, l0.d_2.Q(1));
                break;
            }
            case 4: {
                app.security.model.ObservedCookie observedCookie = (app.security.model.ObservedCookie) obj3;
                l0.p_2 composer5 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.showCookieRow(observedCookie, composer5, l0.d_2.Q(1));
                break;
            }
            case 5: {
                app.security.model.MxHostNode mxHostNode = (app.security.model.MxHostNode) obj3;
                l0.p_2 composer6 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.renderMxHost(mxHostNode, composer6, l0.d_2.Q(1));
                break;
            }
            case 6: {
                app.security.model.ContactedHostLookup lookup = (app.security.model.ContactedHostLookup) obj3;
                l0.p_2 composer7 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.infoCard(lookup, composer7, l0.d_2.Q(1));
                break;
            }
            case 7: {
                app.security.model.Severity severity = (app.security.model.Severity) obj3;
                l0.p_2 composer8 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.severityBadge(severity, composer8, l0.d_2.Q(1));
                break;
            }
            // Every kind outside 0..7, including negatives, treats $argument as an
            // ObservedScript.
            default: {
                app.security.model.ObservedScript observedScript = (app.security.model.ObservedScript) obj3;
                l0.p_2 composer9 = (l0.p_2) obj;
                ((Integer) obj2).getClass();
                SecurityReportKt.renderResourceDetail(observedScript, composer9, l0.d_2.Q(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
