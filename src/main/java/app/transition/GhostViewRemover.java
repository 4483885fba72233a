/*
 * Keeps an overlay view in the scene root's overlay in step with a visibility transition and its
 * animator. While the overlay is shown, savedView holds it under the save_overlay_view tag. A
 * reverse start puts the overlay back, and a forward end or a transition cancel takes it off.
 * Pause and resume detach and reattach the overlay.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.scantide.mobile.R;

public final class GhostViewRemover extends AnimatorListenerAdapter implements TransitionHook {
    public final View savedView;
    public final VisibilityTransition transition;
    public final View overlayView;
    public final ViewGroup sceneRoot;
    /**
     * Starts true because the overlay is taken to be in place when this listener is built;
     * onTransitionCancel checks it to skip a second removal.
     */
    public boolean overlayAdded = true;

    public GhostViewRemover(final VisibilityTransition transition,
                     final ViewGroup sceneRoot,
                     final View overlayView,
                     final View savedView) {
        super();
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.savedView = savedView;
    }

    @Override
    public final void onTransitionStart(Transition transition) {

    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // The parameter hides the field, so the listener detaches from the transition that ended,
        // which need not be the stored one.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause() {

    }

    @Override
    public final void onTransitionResume() {

    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        if(this.overlayAdded) {
            this.removeFromOverlay();
        }
    }

    public final void removeFromOverlay() {
        this.savedView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayAdded = false;
    }

    @Override
    public final void onAnimationStart(Animator animatorIn, boolean isReverse) {
        if(isReverse) {
            this.savedView.setTag(R.id.save_overlay_view, this.overlayView);
            this.sceneRoot.getOverlay().add(this.overlayView);
            this.overlayAdded = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animatorIn, boolean isReverse) {
        if(!isReverse) {
            this.removeFromOverlay();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.removeFromOverlay();
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        // Removes only the view; the tag and overlayAdded stay set so that resume can restore it.
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        // A non-null parent means the overlay view was attached elsewhere during the pause, so the
        // transition is canceled instead of re-adding the view.
        if(this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            this.transition.cancel();
        }

    }
}
