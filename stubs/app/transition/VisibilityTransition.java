// Stand-in for androidx.transition.Fade(mode) (a Visibility transition): compiles app/transition; called members only.
package app.transition;

public class VisibilityTransition extends Transition {
    public final int mode;

    public VisibilityTransition(int mode) {
        this.mode = mode;
    }
}
