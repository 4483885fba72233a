// Stand-in for androidx.transition.TransitionSet (mTransitions, mPlayTogether, mStarted, mChangeFlags, mCurrentListeners; start/end as begin/finish): compiles app/transition; called members only.
package app.transition;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    public ArrayList<Transition> transitions = new ArrayList<>();
    public boolean playTogether = true;
    public boolean started;
    public int changeFlags;
    public int activeCount;

    public TransitionSet addTransition(Transition transition) {
        transitions.add(transition);
        return this;
    }

    public void begin() {
    }

    public void finish() {
    }
}
