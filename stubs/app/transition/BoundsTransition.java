// Stand-in for androidx.transition.ChangeBounds: compiles app/transition; called members only.
package app.transition;

public class BoundsTransition extends Transition {
}
