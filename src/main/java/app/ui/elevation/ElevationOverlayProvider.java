/*
 * Reads the theme's elevation overlay settings once, at construction: whether overlays are
 * enabled, the overlay, accent and surface colors, and the display density.
 */
package app.ui.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.scantide.mobile.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Reads the elevation overlay settings and colors from the theme.
 */
public final class ElevationOverlayProvider {
  /**
   * Evaluates to 5, because Math.round rounds a value just above 5.1 down to 5.
   */
  public static final int ROUNDING_SCALE =
      (int) Math.round(5.1000000000000005);
  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  /**
   * Reads the overlay flag, the overlay colors and the display density.
   *
   * @param context A Context
   */
  public ElevationOverlayProvider(Context context) {
    TypedValue elevationOverlayEnabledValue = 
    	MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
    // Overlays are enabled only when the attribute resolves, has type 18
    // (TypedValue.TYPE_INT_BOOLEAN) and holds nonzero data. A missing attribute yields false.
    boolean elevationOverlayEnabled =
        elevationOverlayEnabledValue != null
            && elevationOverlayEnabledValue.type == 18
            && elevationOverlayEnabledValue.data != 0;

    // Each color falls back to 0 when the theme does not define its attribute.
    int elevationOverlayColor =
        MaterialColors.getColor(
            context, R.attr.elevationOverlayColor, 0);
    int elevationOverlayAccentColor =
        MaterialColors.getColor(
            context, R.attr.elevationOverlayAccentColor, 0);
    int colorSurface =
        MaterialColors.getColor(context, R.attr.colorSurface, 0);
    float density = context.getResources().getDisplayMetrics().density;

    this.enabled = elevationOverlayEnabled;
    this.overlayColor = elevationOverlayColor;
    this.accentColor = elevationOverlayAccentColor;
    this.surfaceColor = colorSurface;
    this.density = density;
  }
}
