package app.report.ui;

import report.ui.helpers.ReportUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.scantide.lookup.ActionCallback;

/**
 * Forwards its five captured values to CredentialsEditor unchanged. The changed constructor
 * argument is dropped, so the flags always come from 1, and the second invoke argument is ignored.
 */
public final class ReportCardLambda implements Function2 {
    public final ActionCallback palette;
    public final String key;
    public final Function2 focus;
    public final Function0 clickAction;
    public final Function0 persist;

    public ReportCardLambda(ActionCallback palette, String key, Function2 focus, Function0 clickAction, Function0 persist, int changed) {
        this.palette = palette;
        this.key = key;
        this.focus = focus;
        this.clickAction = clickAction;
        this.persist = persist;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        int flags = l0.d_2.Q(1);
        ReportUiHelpers.CredentialsEditor(palette, key, focus, clickAction, persist, composer, flags);
        return Unit.INSTANCE;
    }
}
