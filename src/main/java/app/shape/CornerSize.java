/*
 * Declares how a corner size turns into pixels from the shape's packed size and a density.
 */
package app.shape;

import app.units.Density;

public interface CornerSize {
    float toPx(long shapeSize, Density density);
}
