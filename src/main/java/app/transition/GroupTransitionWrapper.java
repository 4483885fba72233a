/*
 * Both modes detach the listener once the observed transition ends; in mode 1 the listener reads
 * and updates the started and activeCount fields of the set it holds.
 */
package app.transition;

/**
 * Mode 0 runs the given transition when the observed one ends; mode 1 tracks the
 * start and end of the children of a transition set.
 */
public final class GroupTransitionWrapper extends TransitionListenerBase {
    public final int mode;
    public Transition transition;
    public GroupTransitionWrapper(Transition transition) {
        super();
        mode = 0;
        this.transition = transition;
    }

    /**
     * This form leaves transition null, so a TransitionSet must be assigned before any callback or
     * the casts below fail.
     */
    public GroupTransitionWrapper() {
        super();
        mode = 1;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (mode) {
            case 1:
                TransitionSet set = (TransitionSet) this.transition;
                // started guards begin, so only the first child to start opens the set.
                if (!set.started) {
                    set.begin();
                    set.started = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (mode) {
            case 0:
                this.transition.runAnimators();
                transition.removeListener(this);
                break;
            default:
                TransitionSet set = (TransitionSet) this.transition;
                --set.activeCount;
                // Example: with activeCount 3, the third child end brings it to 0, which clears
                // started and calls finish once.
                if (set.activeCount == 0) {
                    set.started = false;
                    set.finish();
                }

                transition.removeListener(this);
                break;
        }
    }
}
