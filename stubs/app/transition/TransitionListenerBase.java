// Stand-in for androidx.transition.TransitionListenerAdapter: compiles app/transition; called members only.
package app.transition;

public abstract class TransitionListenerBase implements TransitionHook {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    /**
     * Unlike androidx's adapter, pause and resume take no Transition here.
     */
    @Override
    public void onTransitionPause() {
    }

    @Override
    public void onTransitionResume() {
    }
}
