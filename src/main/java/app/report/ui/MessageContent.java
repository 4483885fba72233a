package app.report.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import report.ui.helpers.ReportUiHelpers;

/**
 * Draws an info banner from title, color and message, passed unchanged, with the fixed value 1
 * through l0.d_2.Q.
 */
public final class MessageContent implements Function2 {

    public final String title;

    public final long color;

    public final String message;

    public MessageContent(String title, long color, String message, int ignored) {
        this.title = title;
        this.color = color;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        ((Integer) obj2).intValue();
        int Q = l0.d_2.Q(1);
        ReportUiHelpers.InfoBanner(this.title, this.color, this.message, composer, Q);
        return Unit.INSTANCE;
    }
}
