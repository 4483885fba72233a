/*
 * Redraws the credentials editor with the credentials, status line and Save, Clear and Sync
 * callbacks captured at construction; invoke takes the composer and ignores its second argument.
 */
package app.report.ui;

import report.ui.helpers.ReportUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.scantide.lookup.ActionCallback;

public final class CredentialsEditorRestart implements Function2 {
    public final ActionCallback credentials;
    public final String statusMessage;
    public final Function2 onSave;
    public final Function0 onClear;
    public final Function0 onSync;

    /**
     * The changed argument is not stored: invoke always passes l0.d_2.Q(1) as the editor's flags
     * instead.
     */
    public CredentialsEditorRestart(ActionCallback credentials, String statusMessage, Function2 onSave, Function0 onClear, Function0 onSync, int changed) {
        this.credentials = credentials;
        this.statusMessage = statusMessage;
        this.onSave = onSave;
        this.onClear = onClear;
        this.onSync = onSync;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.p_2 composer = (l0.p_2) obj;
        int flags = l0.d_2.Q(1);
        ReportUiHelpers.CredentialsEditor(credentials, statusMessage, onSave, onClear, onSync, composer, flags);
        return Unit.INSTANCE;
    }
}
