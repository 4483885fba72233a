// Stand-in for androidx.transition.Transition: compiles app/transition's library pieces; called members only.
package app.transition;

import android.view.View;
import android.view.ViewGroup;

public abstract class Transition implements Cloneable {

    @Override
    public Transition clone() {
        try {
            return (Transition) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * These bodies do nothing, whereas the library pauses, captures values, removes listeners,
     * runs and cancels animators.
     */
    public void pause(View sceneRoot) {
    }

    public void captureValues(ViewGroup sceneRoot, boolean start) {
    }

    public void removeListener(TransitionHook listener) {
    }

    public void runAnimators() {
    }

    public void cancel() {
    }
}
