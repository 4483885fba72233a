// Stand-in for Material's resources.MaterialAttributes.resolve: compiles ElevationOverlayProvider; called members only.
package util;

import android.content.Context;
import android.util.TypedValue;

public final class AppUtils {
    public static TypedValue resolveAttribute(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }
}
