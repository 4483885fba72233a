// Stand-in for Material's color.MaterialColors.getColor(Context, int, int): compiles ElevationOverlayProvider; called members only.
package theme;

import android.content.Context;
import android.util.TypedValue;

import util.AppUtils;

public final class FlowCollector {
    public static int resolveColor(Context context, int colorAttributeResId, int defaultValue) {
        TypedValue typedValue = AppUtils.resolveAttribute(context, colorAttributeResId);
        if (typedValue == null) {
            return defaultValue;
        }
        if (typedValue.resourceId != 0) {
            return context.getColor(typedValue.resourceId);
        }
        return typedValue.data;
    }
}
