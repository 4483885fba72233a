/*
 * Immutable result of an in-page inspection: a cookie snapshot, script, form and iframe lists,
 * runtime state, an errors list, and two flags for CSP and referrer meta tags. InspectTask gets
 * one from InputUtils.parseScanReport and resumes the scan coroutine with it. equals, hashCode and
 * toString cover all eight fields in declaration order.
 */
package app.privacy;

import app.security.model.CookieSnapshot;

import b.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WebInspection {

    public final CookieSnapshot cookies;

    /**
     * scripts, forms and iframes are declared as Object but are assigned Lists by the constructor,
     * so equality between them is element-wise list equality.
     */
    public final Object scripts;

    public final Object forms;

    public final Object iframes;

    public final RuntimeState runtime;

    public final List errors;

    public final boolean cspMetaPresent;

    public final boolean referrerMetaPresent;

    /**
     * Only errors is null-checked here; equals and hashCode call cookies, scripts, forms, iframes
     * and runtime directly and so expect them to be non-null.
     */
    public WebInspection(CookieSnapshot cookies, List scripts, List forms, List iframes, RuntimeState runtime, List errors, boolean cspMetaPresent, boolean referrerMetaPresent) {
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.cookies = cookies;
        this.scripts = scripts;
        this.forms = forms;
        this.iframes = iframes;
        this.runtime = runtime;
        this.errors = errors;
        this.cspMetaPresent = cspMetaPresent;
        this.referrerMetaPresent = referrerMetaPresent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebInspection)) {
            return false;
        }
        WebInspection other = (WebInspection) obj;
        return this.cookies.equals(other.cookies) && this.scripts.equals(other.scripts) && this.forms.equals(other.forms) && this.iframes.equals(other.iframes) && this.runtime.equals(other.runtime) && Intrinsics.areEqual(this.errors, other.errors) && this.cspMetaPresent == other.cspMetaPresent && this.referrerMetaPresent == other.referrerMetaPresent;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in which each step adds the next field's hash to the running total
        // and multiplies by 31; for example, a cookies hash of 2 and a scripts hash of 3 give (3 +
        // 62) * 31 = 2015 before forms is added.
        int i1 = this.cookies.hashCode() * 31;
        int i2 = (this.scripts.hashCode() + i1) * 31;
        int i3 = (this.forms.hashCode() + i2) * 31;
        int i4 = (this.iframes.hashCode() + i3) * 31;
        int i5 = (this.runtime.hashCode() + i4) * 31;
        // errors and then cspMetaPresent are folded in through HashUtils helpers with the same
        // multiplier, and referrerMetaPresent's hash is added last without a further multiply.
        int combined = HashUtils.combineBoolean(HashUtils.combineObject(this.errors, i5, 31), 31, this.cspMetaPresent);
        return Boolean.hashCode(this.referrerMetaPresent) + combined;
    }

    @Override
    public final String toString() {
        return "WebInspection(cookies=" + this.cookies + ", scripts=" + this.scripts + ", forms=" + this.forms + ", iframes=" + this.iframes + ", runtime=" + this.runtime
                + ", errors=" + this.errors + ", cspMetaPresent=" + this.cspMetaPresent + ", referrerMetaPresent=" + this.referrerMetaPresent + ")";
    }
}
