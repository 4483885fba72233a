/*
 * Records a topRisk label and five boolean flags, and compares by value over all six fields.
 * equals, hashCode and toString each walk the fields in the constructor's order. A new field must
 * be added to all three, or equal objects may hash differently and toString will leave it out.
 */
package app.security.model;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class SiteSovereignty {

    public final boolean chinaPipl;
    public final boolean fiveEyes;
    public final boolean fourteenEyes;
    public final boolean nineEyes;
    public final boolean russiaLaws;
    public final String topRisk;

    public SiteSovereignty(String topRisk, boolean fiveEyes, boolean nineEyes, boolean fourteenEyes, boolean chinaPipl, boolean russiaLaws) {
        this.topRisk = topRisk;
        this.fiveEyes = fiveEyes;
        this.nineEyes = nineEyes;
        this.fourteenEyes = fourteenEyes;
        this.chinaPipl = chinaPipl;
        this.russiaLaws = russiaLaws;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteSovereignty)) {
            return false;
        }
        SiteSovereignty sovereignty = (SiteSovereignty) obj;
        // topRisk is compared null-safely, and the five flags are compared directly.
        return Intrinsics.areEqual(this.topRisk, sovereignty.topRisk) && this.fiveEyes == sovereignty.fiveEyes && this.nineEyes == sovereignty.nineEyes && this.fourteenEyes == sovereignty.fourteenEyes && this.chinaPipl == sovereignty.chinaPipl && this.russiaLaws == sovereignty.russiaLaws;
    }

    public int hashCode() {
        // Starts with topRisk's hash times 31, then folds in fiveEyes, nineEyes, fourteenEyes and
        // chinaPipl in turn through HashUtils.hashBoolean. russiaLaws's Boolean.hashCode is added
        // last without a further multiply.
        return Boolean.hashCode(this.russiaLaws) + HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(this.topRisk.hashCode() * 31, 31, this.fiveEyes), 31, this.nineEyes), 31, this.fourteenEyes), 31, this.chinaPipl);
    }

    public String toString() {
        // Fields are copied to locals and appended in constructor order, and booleans print as
        // true or false.
        String topRisk = this.topRisk;
        boolean fiveEyes = this.fiveEyes;
        boolean nineEyes = this.nineEyes;
        boolean fourteenEyes = this.fourteenEyes;
        boolean chinaPipl = this.chinaPipl;
        boolean russiaLaws = this.russiaLaws;
        StringBuilder builder = new StringBuilder("SiteSovereignty(topRisk=");
        builder.append(topRisk);
        builder.append(", fiveEyes=");
        builder.append(fiveEyes);
        builder.append(", nineEyes=");
        builder.append(nineEyes);
        builder.append(", fourteenEyes=");
        builder.append(fourteenEyes);
        builder.append(", chinaPipl=");
        builder.append(chinaPipl);
        builder.append(", russiaLaws=");
        builder.append(russiaLaws);
        builder.append(")");
        return builder.toString();
    }
}
