/*
 * Draws the inside of a card in one of two layouts, chosen by which constructor built the object:
 * a breakdown of one cookie, or a short legend line with a colored dot. Both layouts draw only
 * from fields set at construction, through the p_2 handed to invoke. Each V() call is matched by a
 * later q(true), and the order of these pairs decides which container each child lands in. In the
 * cookie layout, the Secure, HttpOnly, SameSite and metadata-visibility values each become one
 * SecurityReportKt.FlagRow, with its text picked from fixed strings.
 */
package app.report.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.security.model.ObservedCookie;
import app.security.model.Severity;

import d2.j0_2;

import i0.d3_2;
import i0.e3_2;
import i0.f3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import l0.j2_2;
import l0.k1_2;
import l0.p_2;

import w.l0_2;
import w.m0_2;
import w.n0_2;

/* Variant 0 renders a cookie's details and flags, variant 1 a colored legend entry. */
public final class CookieCard implements Function3 {
    /**
     * In the cookie layout this colors both the severity banner and the name line. In the legend
     * layout it fills the dot.
     */
    public final long color;
    /**
     * In the cookie layout this is drawn alone under the banner. In the legend layout it comes
     * before the colon: name "Tracking" and category "ads" give "Tracking: ads".
     */
    public final String name;

    /**
     * Holds a Severity for variant 0 and a category String for variant 1. invoke casts it to the
     * type its variant expects, so a mismatched object fails the cast.
     */
    public final Object value;

    /**
     * Holds the ObservedCookie for variant 0 and the message String for variant 1, cast in invoke
     * the same way as value.
     */
    public final Object extra;
    /**
     * Only the constructors set this, to 0 or 1. invoke treats 0 as the cookie layout and any
     * other value as the legend layout.
     */
    public final int variant;

    /**
     * Builds the legend form. The long comes first here, and that is what tells this overload
     * apart from the cookie one.
     */
    public CookieCard(long color, String name, String category, String message) {
        this.variant = 1;
        this.color = color;
        this.name = name;
        this.value = category;
        this.extra = message;
    }

    /**
     * Builds the cookie form. name comes before color, the reverse of the legend constructor, so
     * the argument order selects the layout.
     */
    public CookieCard(String name, long color, Severity value, ObservedCookie extra) {
        this.variant = 0;
        this.name = name;
        this.color = color;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared base modifier. The cookie layout pads it by 14 and also uses it bare for the flag
        // column; the legend layout pads it by the dot size.
        x0.l_2 modifierCompanion = x0.l_2.a;
        switch (this.variant) {
            case 0: {
                w.t_2 Card = (w.t_2) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                // When changed & 17 equals 16 and composer.z() returns true, only N() runs and
                // nothing below is drawn. Any other bit pattern, or z() returning false, runs the
                // full layout.
                if ((changed & 17) == 16 && composer.z()) {
                    composer.N();
                } else {
                    // Outer column with padding 14 and 10 between children. It holds the header
                    // row, the colored name line and the flag column.
                    x0.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.d(modifierCompanion, 14);
                    w.b_2 arrangement = w.j_2.a;
                    w.g_2 spacing = new w.g_2(10);
                    Severity severity = (Severity) this.value;
                    ObservedCookie cookie = (ObservedCookie) this.extra;
                    x0.e_2 alignment = x0.b_2.o;
                    w.s_2 columnPolicy = w.q_2.a(spacing, alignment, composer, 6);
                    int compoundKeyHash = composer.P;
                    k1_2 localMap = composer.m();
                    x0.o_2 modifier = x0.a_2.c(composer, paddedModifier);
                    u1.n_2 constructor = u1.i.b;
                    composer.V();
                    // Calls l(constructor) when composer.O is set, otherwise e0(). The same choice
                    // comes before every node below.
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    u1.h_2 setMeasurePolicy = u1.i.e;
                    l0.d_2.N(setMeasurePolicy, columnPolicy, composer);
                    u1.h_2 setLocalMap = u1.i.d;
                    l0.d_2.N(setLocalMap, localMap, composer);
                    u1.h_2 setKeyHash = u1.i.f;
                    // The key hash is written only when composer.O is set or the value from I()
                    // differs, so an unchanged hash is not stored again.
                    if (composer.O || !Intrinsics.areEqual(composer.I(), compoundKeyHash)) {
                        s.i0_2.c(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }
                    u1.h_2 setModifier = u1.i.c;
                    l0.d_2.N(setModifier, modifier, composer);
                    // Header row that fills the width. It holds the text column and, after it, the
                    // severity banner.
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    m0_2 rowPolicy = l0_2.a(w.j_2.d, x0.b_2.n, composer, 54);
                    int compoundKeyHash2 = composer.P;
                    k1_2 localMap2 = composer.m();
                    x0.o_2 materialize = x0.a_2.c(composer, fillElement);
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    l0.d_2.N(setMeasurePolicy, rowPolicy, composer);
                    l0.d_2.N(setLocalMap, localMap2, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), compoundKeyHash2)) {
                        s.i0_2.c(compoundKeyHash2, composer, compoundKeyHash2, setKeyHash);
                    }
                    l0.d_2.N(setModifier, materialize, composer);
                    x0.o_2 weightModifier = n0_2.a(1.0F);
                    w.s_2 columnPolicy2 = w.q_2.a(new w.g_2(2), alignment, composer, 6);
                    int compoundKeyHash3 = composer.P;
                    k1_2 localMap3 = composer.m();
                    x0.o_2 materialize2 = x0.a_2.c(composer, weightModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    l0.d_2.N(setMeasurePolicy, columnPolicy2, composer);
                    l0.d_2.N(setLocalMap, localMap3, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), compoundKeyHash3)) {
                        s.i0_2.c(compoundKeyHash3, composer, compoundKeyHash3, setKeyHash);
                    }
                    l0.d_2.N(setModifier, materialize2, composer);
                    String str = cookie.name;
                    String str2 = cookie.sameSite;
                    // A blank name, including one made only of spaces, is shown as "Unnamed
                    // cookie". The sameSite value read just above stays raw for the flag checks
                    // below.
                    if (StringsKt.isBlank(str)) {
                        str = "Unnamed cookie";
                    }
                    j2_2 typographyKey = f3_2.a;
                    j0_2 textStyle = ((e3_2) composer.k(typographyKey)).i_2;
                    d3_2.b(str, null, 0L, 0L, i2.k_2.i_2, 0L, 0L, 0, false, 0, 0, textStyle, composer, 196608, 65502);
                    // S(519999394) and the matching q(false) bracket the optional domain line. The
                    // bracket is always present, but the domain Text is emitted only when the
                    // domain is not blank.
                    composer.S(519999394);
                    if (!StringsKt.isBlank(cookie.domain)) {
                        String str3 = cookie.domain;
                        j0_2 textStyle2 = ((e3_2) composer.k(typographyKey)).l;
                        d3_2.b(str3, null, ((i0.q_2) composer.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, textStyle2, composer, 0, 65530);
                    }
                    composer.q(false);
                    // Closes the text column, so the banner that follows lands in the header row
                    // beside it.
                    composer.q(true);
                    String str4 = SecurityReportKt.levelLabel(severity);
                    long j2 = this.color;
                    SecurityReportKt.showHeaderBanner(str4, j2, composer, 0);
                    // Closes the header row, so the name line below goes straight into the outer
                    // column.
                    composer.q(true);
                    j0_2 textStyle3 = ((e3_2) composer.k(typographyKey)).l;
                    i2.k_2 fontWeight = i2.k_2.h;
                    d3_2.b(this.name, null, j2, 0L, fontWeight, 0L, 0L, 0, false, 0, 0, textStyle3, composer, 196608, 65498);
                    // Flag column with 6 between rows and one FlagRow per checked attribute, in
                    // the fixed order Secure, HttpOnly, SameSite, Flags visible.
                    w.s_2 columnPolicy3 = w.q_2.a(new w.g_2(6), alignment, composer, 6);
                    int compoundKeyHash4 = composer.P;
                    k1_2 localMap4 = composer.m();
                    x0.o_2 materialize3 = x0.a_2.c(composer, modifierCompanion);
                    composer.V();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }
                    l0.d_2.N(setMeasurePolicy, columnPolicy3, composer);
                    l0.d_2.N(setLocalMap, localMap4, composer);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), compoundKeyHash4)) {
                        s.i0_2.c(compoundKeyHash4, composer, compoundKeyHash4, setKeyHash);
                    }
                    l0.d_2.N(setModifier, materialize3, composer);
                    boolean secure = cookie.secure;
                    // For Secure and HttpOnly, the boolean itself is the row's pass state. It also
                    // picks both the value word and the explanation.
                    String str5 = secure ? "Enabled" : "Missing";
                    String str6 = secure ? "Only sent over HTTPS connections." : "May be sent over unencrypted HTTP if the site allows it.";
                    SecurityReportKt.FlagRow("Secure", str5, secure, str6, composer, 6);
                    boolean httpOnly = cookie.httpOnly;
                    String str7 = httpOnly ? "Enabled" : "Missing";
                    String str8 = httpOnly ? "Hidden from page JavaScript, reducing theft risk after XSS." : "Readable by JavaScript if exposed in the page context.";
                    SecurityReportKt.FlagRow("HttpOnly", str7, httpOnly, str8, composer, 6);
                    // A blank value shows as "Unspecified"; any other value is shown exactly as
                    // captured, with no case change.
                    String str9 = StringsKt.isBlank(str2) ? "Unspecified" : str2;
                    // SameSite passes only for strict or lax in any letter case. For example,
                    // "LAX" passes, while "None" and blank fail.
                    boolean z2 = str2.equalsIgnoreCase("strict") || str2.equalsIgnoreCase("lax");
                    // The explanation is chosen in this order: strict, lax, none, then
                    // "unspecified" or blank. Any other value, such as "Extended", gets the
                    // generic captured-value text while still being shown as written.
                    String str10 = str2.equalsIgnoreCase("strict") ? "Strict is the strongest common option; the cookie is not normally sent from cross-site navigation." : str2.equalsIgnoreCase("lax") ? "Lax is a balanced default; it limits most cross-site sending while keeping normal navigation working." : str2.equalsIgnoreCase("none") ? "None allows cross-site use. This can be legitimate, but it increases privacy and tracking pressure and should require Secure." : (str2.equalsIgnoreCase("unspecified") || StringsKt.isBlank(str2)) ? "No explicit SameSite policy was visible, so behavior depends on browser defaults and compatibility rules." : "The scanner captured this SameSite value from the visible cookie metadata.";
                    boolean z3 = z2;
                    SecurityReportKt.FlagRow("SameSite", str9, z3, str10, composer, 6);
                    boolean z4 = cookie.flagsKnown;
                    // When flagsKnown is false, the row reads "Partial / unknown" and fails.
                    String str11 = z4 ? "Yes" : "Partial / unknown";
                    String str12 = z4 ? "The scanner could evaluate the cookie attributes." : "Android exposed the cookie name/value but not enough Set-Cookie metadata to fully verify it.";
                    SecurityReportKt.FlagRow("Flags visible", str11, z4, str12, composer, 6);
                    // Closes the flag column and then the outer column, matching the last and
                    // first V() calls above.
                    composer.q(true);
                    composer.q(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                w.t_2 Card2 = (w.t_2) obj;
                p_2 composer2 = (p_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card2, "$this$Card");
                // Same skip test as the cookie layout.
                if ((changed2 & 17) == 16 && composer2.z()) {
                    composer2.N();
                } else {
                    // One value of 10 feeds the padding, the row spacing and the c_2.e call for
                    // the dot, so changing it moves all three together.
                    float size = 10;
                    x0.o_2 paddedModifier2 = androidx.compose.foundation.layout.b_2.d(modifierCompanion, size);
                    w.b_2 arrangement2 = w.j_2.a;
                    w.g_2 spacing2 = new w.g_2(size);
                    x0.f_2 alignment2 = x0.b_2.m;
                    String category = (String) this.value;
                    String message = (String) this.extra;
                    m0_2 rowPolicy2 = l0_2.a(spacing2, alignment2, composer2, 54);
                    int compoundKeyHash5 = composer2.P;
                    k1_2 localMap5 = composer2.m();
                    x0.o_2 modifier5 = x0.a_2.c(composer2, paddedModifier2);
                    u1.n_2 constructor2 = u1.i.b;
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(constructor2);
                    } else {
                        composer2.e0();
                    }
                    u1.h_2 setMeasurePolicy2 = u1.i.e;
                    l0.d_2.N(setMeasurePolicy2, rowPolicy2, composer2);
                    u1.h_2 setLocalMap2 = u1.i.d;
                    l0.d_2.N(setLocalMap2, localMap5, composer2);
                    u1.h_2 setKeyHash2 = u1.i.f;
                    if (composer2.O || !Intrinsics.areEqual(composer2.I(), compoundKeyHash5)) {
                        s.i0_2.c(compoundKeyHash5, composer2, compoundKeyHash5, setKeyHash2);
                    }
                    u1.h_2 setModifier2 = u1.i.c;
                    l0.d_2.N(setModifier2, modifier5, composer2);
                    x0.o_2 clip = p7.l_2.p(androidx.compose.foundation.layout.c_2.e(size), a0.e_2.a(999));
                    h5.e_2 shape = e1.i0_2.a_3;
                    // The dot is the row's first child, so it sits before the text column. Its
                    // only color source is this.color.
                    w.n_2.a(androidx.compose.foundation.a_2.b(clip, this.color, shape), composer2, 0);
                    w.s_2 columnPolicy4 = w.q_2.a(new w.g_2(2), x0.b_2.o, composer2, 6);
                    int compoundKeyHash6 = composer2.P;
                    k1_2 localMap6 = composer2.m();
                    x0.o_2 materialize4 = x0.a_2.c(composer2, modifierCompanion);
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(constructor2);
                    } else {
                        composer2.e0();
                    }
                    l0.d_2.N(setMeasurePolicy2, columnPolicy4, composer2);
                    l0.d_2.N(setLocalMap2, localMap6, composer2);
                    if (composer2.O || !Intrinsics.areEqual(composer2.I(), compoundKeyHash6)) {
                        s.i0_2.c(compoundKeyHash6, composer2, compoundKeyHash6, setKeyHash2);
                    }
                    l0.d_2.N(setModifier2, materialize4, composer2);
                    // Bold line that joins name and category with ": ". The message follows on its
                    // own line in the s_3 color.
                    String str13 = this.name + ": " + category;
                    j2_2 typographyKey2 = f3_2.a;
                    j0_2 textStyle4 = ((e3_2) composer2.k(typographyKey2)).l;
                    d3_2.b(str13, null, 0L, 0L, i2.k_2.h, 0L, 0L, 0, false, 0, 0, textStyle4, composer2, 196608, 65502);
                    j0_2 textStyle5 = ((e3_2) composer2.k(typographyKey2)).l;
                    d3_2.b(message, null, ((i0.q_2) composer2.k(i0.s_2.a)).s_3, 0L, null, 0L, 0L, 0, false, 0, 0, textStyle5, composer2, 0, 65530);
                    // Closes the text column and then the row, matching the two V() calls in this
                    // branch.
                    composer2.q(true);
                    composer2.q(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
