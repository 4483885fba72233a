/*
 * Hides a view at the end of an animation by applying a stored visibility through
 * setTransitionVisibility, and keeps the parent's layout suppressed until then. Pause applies the
 * target visibility and resume sets it back to visible (0). A reverse start shows the view again.
 * A cancel stops the final visibility from being applied but still releases the layout.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class HiddenViewListener extends AnimatorListenerAdapter implements TransitionHook {

    public final View view;

    public boolean canceled = false;

    public final int visibility;

    public final ViewGroup parent;

    public final boolean suppressionEnabled;

    public boolean mSuppressed;

    public HiddenViewListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // The parent must be a ViewGroup or null, and suppression begins right here in the
        // constructor.
        this.parent = (ViewGroup)view.getParent();
        this.suppressionEnabled = true;
        suppressLayout(true);
    }

    @Override
    public final void onTransitionStart(Transition transition) {

    }

    @Override
    public final void onTransitionPause() {
        suppressLayout(false);
        if(!canceled) {
            view.setTransitionVisibility(visibility);
        }
    }

    @Override
    public final void onTransitionResume() {
        suppressLayout(true);
        if (!this.canceled) {
            view.setTransitionVisibility(0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if(!isReverse) {
            if (!canceled) {
                view.setTransitionVisibility(visibility);
                if (parent != null) {
                    // setTransitionVisibility changes visibility without other side effects, so
                    // the parent is invalidated to redraw.
                    parent.invalidate();
                }
            }

            // Suppression is released even after a cancel, so the parent can lay out again.
            this.suppressLayout(false);
        }
    }


    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        if(isReverse) {
            this.view.setTransitionVisibility(0);
            if (this.parent != null) {
                this.parent.invalidate();
            }

        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!canceled) {
            view.setTransitionVisibility(visibility);
            if (parent != null) {
                parent.invalidate();
            }
        }
        suppressLayout(false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only the flag is set here; the end callback that follows a cancel still releases
        // suppression.
        canceled = true;
    }

    public final void suppressLayout(boolean suppress) {
        if(suppressionEnabled) {
            // Skips when there is no parent or the state already matches, so
            // ViewGroup.suppressLayout is reached only when the state changes.
            if(parent == null || mSuppressed == suppress) {
                return;
            }

            this.mSuppressed = suppress;
            ViewGroupUtils.setLayoutSuppressed(parent, suppress);
        }
    }
}
