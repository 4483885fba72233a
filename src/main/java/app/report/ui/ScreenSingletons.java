package app.report.ui;

/**
 * Each label body is wrapped with its own fixed int key, all distinct in this class; new entries
 * should keep keys distinct.
 */
public abstract class ScreenSingletons {

    public static final t0.a_2 optionsButtonLabel = new t0.a_2(-1301849647, false, ButtonLabel.OPTIONS);
    public static final t0.a_2 lookupButtonLabel = new t0.a_2(1103921722, false, ButtonLabel.CHECK_INFRASTRUCTURE);
    public static final t0.a_2 idFieldLabel = new t0.a_2(-1817904985, false, FieldLabel.EMAIL);
    public static final t0.a_2 secretFieldLabel = new t0.a_2(1519788368, false, FieldLabel.API_KEY);
    public static final t0.a_2 saveButtonLabel = new t0.a_2(-1599568467, false, ButtonLabel.SAVE);
    public static final t0.a_2 clearButtonLabel = new t0.a_2(-1788681408, false, ButtonLabel.CLEAR);
    public static final t0.a_2 syncButtonLabel = new t0.a_2(-1621889647, false, ButtonLabel.SYNC_TRACKERS);
}
