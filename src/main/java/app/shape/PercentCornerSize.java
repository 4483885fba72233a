/*
 * A corner size given as a percentage of the shape, from 0 to 100 inclusive; the constructor
 * throws IllegalArgumentException for anything outside that range, and density plays no part in
 * the result.
 */
package app.shape;

import geometry.Size;
import app.units.Density;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        if (percent < 0.0f || percent > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        // Scales Size.minDimension of the packed shape size by percent / 100, so 25 percent with a
        // minimum dimension of 80 gives 0.25 × 80 = 20 px.
        return (this.percent / 100.0f) * Size.minDimension(shapeSize);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PercentCornerSize)) return false;
        return Float.compare(this.percent, ((PercentCornerSize) other).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
