package app.transition;

import android.graphics.Rect;

public abstract class AnimatorProperties {
    /**
     * Created once at class load and shared by every user.
     */
    public static final AnimatorProperty TRANSITION_ALPHA =
            new AnimatorProperty(Float.class, "translationAlpha", 5);

    static {
        // The clip bounds property is created but not kept.
        new AnimatorProperty(Rect.class, "clipBounds", 6);
    }
}
