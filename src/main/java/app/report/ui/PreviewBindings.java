package app.report.ui;

/**
 * Each preview body is wrapped with its own fixed int key, all distinct in this class; new entries
 * should keep keys distinct.
 */
public abstract class PreviewBindings {

    public static final t0.a_2 TLS_PREVIEW_1 = new t0.a_2(-1301849647, false, TlsInfo.FIRST);
    public static final t0.a_2 TLS_PREVIEW_2 = new t0.a_2(1103921722, false, TlsInfo.SECOND);
    public static final t0.a_2 EMAIL_PREVIEW = new t0.a_2(-1817904985, false, PreviewContent.EMAIL);
    public static final t0.a_2 API_KEY_PREVIEW = new t0.a_2(1519788368, false, PreviewContent.API_KEY);
    public static final t0.a_2 TLS_PREVIEW_3 = new t0.a_2(-1599568467, false, TlsInfo.THIRD);
    public static final t0.a_2 TLS_PREVIEW_4 = new t0.a_2(-1788681408, false, TlsInfo.FOURTH);
    public static final t0.a_2 TLS_PREVIEW_5 = new t0.a_2(-1621889647, false, TlsInfo.FIFTH);
}
