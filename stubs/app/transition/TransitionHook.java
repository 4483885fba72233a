// Stand-in for androidx.transition.Transition.TransitionListener (pause/resume without the Transition argument, as its callers declare them): compiles app/transition.
package app.transition;

public interface TransitionHook {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause();

    void onTransitionResume();
}
