/*
 * A corner size held as a fixed dp value: toPx ignores the shape size and converts the stored
 * value through the density, so the corner stays the same however large the shape gets.
 */
package app.shape;

import app.units.Density;
import units.Dp;

public final class FixedCornerSize implements CornerSize {
    public final float size;
    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        return density.toPx(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixedCornerSize)) return false;
        // Equality compares the two values through Dp.areEqual.
        return Dp.areEqual(this.size, ((FixedCornerSize) other).size);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
