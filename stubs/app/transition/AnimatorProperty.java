// Stand-in for the android.util.Property subclasses of androidx.transition.ViewUtils (kind 5 TRANSITION_ALPHA, kind 6 CLIP_BOUNDS) in one class: compiles AnimatorProperties.
package app.transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class AnimatorProperty extends Property<View, Object> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public AnimatorProperty(Class<?> type, String name, int kind) {
        super((Class<Object>) type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        // Any kind but 5 means clip bounds here, whereas the library keeps two separate
        // properties.
        return kind == 5 ? (Object) view.getTransitionAlpha() : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 5) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
