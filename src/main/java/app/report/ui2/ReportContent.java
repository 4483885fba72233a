/*
 * Gives three kinds of container their content, picked by the stored mode. target and content hold
 * different types in each mode and are cast inside invoke, so the caller must pair them with the
 * mode. The grid branch gives TileGrid one open callback that is kept across calls. The sheet
 * branch turns a tile key into fixed explanation text and pulls the result and presentation out of
 * a loaded report before calling SecurityReportKt.MetricDetailSheet.
 */
package app.report.ui2;

import java.util.List;

import app.report.ui.MetricTileData;
import app.report.ui.StateSetterLambda;
import app.scan2.LoadedScanReport;
import app.scan2.ScanPresentation;
import app.scan2.ScanState;
import app.security.model.ScanResult;
import report.ui.helpers.ReportUiHelpers;

import d2.j0_2;

import i0.d3_2;
import i0.e3_2;
import i0.f3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l0.j2_2;
import l0.k1_2;
import l0.p_2;
import l0.z0_2;

import w.l0_2;
import w.m0_2;
import w.n0_2;

/* Mode 0: label/value row, mode 1: metric tile grid item, mode 2: metric detail sheet body. */
public final class ReportContent implements Function3 {

    /**
     * Mode 0 uses this as the value text String, mode 1 as the z0_2 given to StateSetterLambda,
     * and mode 2 as the ScanState read for result and presentation.
     */
    public final Object content;

    /**
     * Mode 0 uses this as the label String, mode 1 as the List of tile rows, and mode 2 as the
     * MetricTileData shown in the sheet.
     */
    public final Object target;

    /**
     * 0 and 1 have their own branches; any other value, not only 2, runs the detail sheet branch.
     */
    public final int mode;

    public ReportContent(Object target, int mode, Object content) {
        this.mode = mode;
        this.target = target;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                w.t_2 Card = (w.t_2) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                // When changed & 17 is 16 and composer.z() is true, only N() runs.
                if ((changed & 17) == 16 && composer.z()) {
                    composer.N();
                } else {
                    float horizontal = 10;
                    float vertical = 8;
                    // Row padded 10 horizontally and 8 vertically. The label and value get
                    // n0_2.a(0.38F) and n0_2.a(0.62F), which add up to 1.0.
                    x0.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.e(x0.l_2.a, horizontal, vertical);
                    w.e_2 arrangement = w.j_2.d;
                    x0.f_2 alignment = x0.b_2.n;
                    String label = (String) this.target;
                    String text = (String) this.content;
                    m0_2 rowPolicy = l0_2.a(arrangement, alignment, composer, 54);
                    int compoundKeyHash = composer.P;
                    k1_2 localMap = composer.m();
                    x0.o_2 materialize = x0.a_2.c(composer, paddedModifier);
                    u1.n_2 constructor = u1.i.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    l0.d_2.N(u1.i.e, rowPolicy, composer);
                    l0.d_2.N(u1.i.d, localMap, composer);
                    u1.h_2 setKeyHash = u1.i.f;
                    if (composer.O || !Intrinsics.areEqual(composer.I(), compoundKeyHash)) {
                        s.i0_2.c(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }
                    l0.d_2.N(u1.i.c, materialize, composer);
                    j2_2 typographyKey = f3_2.a;
                    j0_2 textStyle = ((e3_2) composer.k(typographyKey)).o;
                    i2.k_2 fontWeight = i2.k_2.i_2;
                    long j = ((i0.q_2) composer.k(i0.s_2.a)).s_3;
                    // The label uses the s_3 color from i0.s_2.a with weight i_2. The value keeps
                    // the default color with weight h.
                    d3_2.b(label, n0_2.a(0.38F), j, 0L, fontWeight, 0L, 0L, 0, false, 0, 0, textStyle, composer, 196608, 65496);
                    j0_2 textStyle2 = ((e3_2) composer.k(typographyKey)).l;
                    i2.k_2 fontWeight2 = i2.k_2.h;
                    d3_2.b(text, n0_2.a(0.62F), 0L, 0L, fontWeight2, 0L, 0L, 0, false, 0, 0, textStyle2, composer, 196608, 65500);
                    composer.q(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                x.c_2 item = (x.c_2) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((changed & 17) == 16 && composer.z()) {
                    composer.N();
                } else {
                    List rows = (List) this.target;
                    // S(1521247295) and q(false) bracket the lookup of the remembered callback.
                    composer.S(1521247295);
                    z0_2 state = (z0_2) this.content;
                    Object rememberedValue = composer.I();
                    // The callback is built only when I() returns the l0.l_2.a marker. Once b0
                    // stores it, later calls reuse that same instance, which keeps the state
                    // object it was built with.
                    if (rememberedValue == l0.l_2.a) {
                        rememberedValue = new StateSetterLambda(state, 2);
                        composer.b0(rememberedValue);
                    }
                    Function1 onOpen = (Function1) rememberedValue;
                    composer.q(false);
                    ReportUiHelpers.TileGrid(rows, onOpen, composer, 48);
                }
                return Unit.INSTANCE;
            }
            default: {
                w.t_2 sheetScope = (w.t_2) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                MetricTileData tile = (MetricTileData) this.target;
                // tile.key is read before the receiver null check, and it decides the explanation
                // below.
                String category1 = tile.key;
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                if ((changed & 17) == 16 && composer.z()) {
                    composer.N();
                } else {
                    String key = category1;
                    String title = tile.metricTitle;
                    String summary = tile.metricSummary;
                    List details = tile.details;

                    String explanation;
                    // Keys are matched exactly and by case. "Cookies", or an unlisted key such as
                    // "dns", falls to the default text.
                    switch (category1) {
                        case "scripts":
                            explanation = "Third-party scripts can track users, execute active code, and widen the trust boundary of a page.";
                            break;
                        case "trackers":
                            explanation = "Tracker, advertising, session replay, or fingerprinting signals increase privacy pressure and can reveal more about user behavior than expected.";
                            break;
                        case "contacts":
                            explanation = "This shows who the page actually talked to: script hosts, resource providers, form targets, embedded frames, trackers, and runtime contact pressure. This is the evidence trail behind the score.";
                            break;
                        case "cookies":
                            explanation = "Cookies without Secure, HttpOnly, or SameSite protections are easier to expose or misuse.";
                            break;
                        case "headers":
                            explanation = "Browser-facing security headers reduce common web risks such as clickjacking, MIME confusion, and unsafe content execution.";
                            break;
                        case "transport":
                            explanation = "Without HTTPS, pages and forms can be intercepted or modified in transit. Sensitive inputs on a non-encrypted page deserve immediate caution.";
                            break;
                        case "infrastructure":
                            explanation = "A wider third-party host surface and missing reporting paths increase operational and visibility risk.";
                            break;
                        case "forms":
                            explanation = "Login, email, or account forms deserve extra scrutiny, especially if they send data to another domain.";
                            break;
                        case "embeds":
                            explanation = "Embedded frames and hidden content can broaden the page’s effective trust boundary and add unexpected data flows.";
                            break;
                        case "securitytxt":
                            explanation = "A published security.txt file helps researchers and users find a responsible disclosure contact path.";
                            break;
                        case "trust":
                            explanation = "Trust pressure rises when several weaker signals cluster together, even if no single signal proves malicious intent on its own.";
                            break;
                        default:
                            explanation = "This metric helps explain which category contributes the most to the overall score.";
                            break;
                    }

                    // Only a LoadedScanReport yields a result and a presentation. For any other
                    // ScanState, the sheet receives null for both.
                    ScanState state = (ScanState) this.content;
                    boolean loaded = state instanceof LoadedScanReport;
                    ScanPresentation presentation = null;
                    LoadedScanReport report = loaded ? (LoadedScanReport) state : null;

                    ScanResult result = null;
                    if (report != null) {
                        result = report.result;
                    }
                    LoadedScanReport loadedReport = loaded ? (LoadedScanReport) state : null;
                    if (loadedReport != null) {
                        presentation = loadedReport.presentation;
                    }
                    SecurityReportKt.MetricDetailSheet(key, title, summary, details, explanation, result, presentation, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
