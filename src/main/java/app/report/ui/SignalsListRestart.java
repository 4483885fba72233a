/*
 * Holds the arguments for one SignalsList call and replays them on invoke. It casts the first
 * argument to l0.p_2 and unboxes the second as an Integer.
 */
package app.report.ui;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

public final class SignalsListRestart implements Function2 {

    public final int kind;

    /**
     * Forwarded without any check for null or empty.
     */
    public final List items;

    public final String title;

    public final int maxGroups;

    public final int maxDetails;

    public final int changedBits;

    /**
     * Passed as SignalsList's last argument, after the converted changedBits.
     */
    public final int extraFlags;

    /**
     * Fields are stored in the order of the constructor parameters, except kind, which comes last.
     * maxGroups and maxDetails are forwarded without range checks.
     */
    public SignalsListRestart(List items, String title, int maxGroups, int maxDetails, int changedBits, int extraFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.title = title;
        this.maxGroups = maxGroups;
        this.maxDetails = maxDetails;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l0.p_2 composer = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                // changedBits | 1 keeps the low bit set (6 becomes 7); items, title, maxGroups,
                // maxDetails and extraFlags pass through unchanged.
                int Q = l0.d_2.Q(this.changedBits | 1);
                ReportUiHelpers.SignalsList(this.items, this.title, this.maxGroups, this.maxDetails, composer, Q, this.extraFlags);
                break;
            default:
                l0.p_2 composer2 = (l0.p_2) obj;
                ((Integer) obj2).intValue();
                int Q2 = l0.d_2.Q(this.changedBits | 1);
                ReportUiHelpers.SignalsList(this.items, this.title, this.maxGroups, this.maxDetails, composer2, Q2, this.extraFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
