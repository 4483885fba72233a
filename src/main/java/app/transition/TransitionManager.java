package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.scantide.mobile.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts transitions that run on the next layout change below a scene root.
 */
public abstract class TransitionManager {

    public static final TransitionSet sDefaultTransition;

    public static final ThreadLocal<WeakReference<ArrayMap>> sRunningTransitions;

    public static final ArrayList<ViewGroup> sPendingTransitions;

    static {
        // Built once and shared; beginDelayedTransition clones it before use, so a run does not
        // change this instance.
        TransitionSet defaultTransition = new TransitionSet();
        defaultTransition.transitions = new ArrayList<>();
        defaultTransition.playTogether = true;
        defaultTransition.started = false;
        defaultTransition.changeFlags = 0;
        // The child transitions run one after another.
        defaultTransition.playTogether = false;
        // With playTogether false, these three children run in the order they are added here.
        defaultTransition.addTransition(new VisibilityTransition(2));
        defaultTransition.addTransition(new BoundsTransition());
        defaultTransition.addTransition(new VisibilityTransition(1));
        sDefaultTransition = defaultTransition;
        sRunningTransitions = new ThreadLocal<>();
        sPendingTransitions = new ArrayList<>();
    }

    /**
     * Sets up a transition for the next layout change below the given ViewGroup.
     *
     * @param sceneRoot The root of the View hierarchy to run the transition on.
     * @param transition The transition to use for this change. If null, the default
     * transition set is used.
     */
    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
        // Only one pending transition per scene root. A root not yet laid out is skipped, as it
        // has no start values to capture.
        if (!sPendingTransitions.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            sPendingTransitions.add(sceneRoot);
            if (transition == null) {
                transition = sDefaultTransition;
            }
            // Each run works on its own copy, so listeners and captured values of one run stay out
            // of the shared set.
            final Transition transitionClone = transition.clone();
            ArrayList<Transition> runningTransitions =
                    (ArrayList<Transition>) getRunningTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                int size = runningTransitions.size();
                // Running transitions on this root are paused first, so the start values captured
                // next are not taken mid-animation.
                for (int i = 0; i < size; i++) {
                    runningTransitions.get(i).pause(sceneRoot);
                }
            }
            // Start values are captured now, before the layout change the caller is about to make.
            transitionClone.captureValues(sceneRoot, true);
            if (sceneRoot.getTag(R.id.transition_current_scene) != null) {
                throw new ClassCastException();
            }
            sceneRoot.setTag(R.id.transition_current_scene, null);
            // The listener is attached for both detach and the next pre-draw, so it acts on
            // whichever comes first.
            SceneChangeListener listener = new SceneChangeListener();
            listener.transition = transitionClone;
            listener.sceneRoot = sceneRoot;
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    /**
     * One map per thread, held weakly. Once it has been collected, a new empty one takes its place
     * and earlier entries are lost.
     */
    public static ArrayMap getRunningTransitions() {
        WeakReference<ArrayMap> runningTransitions = sRunningTransitions.get();
        if (runningTransitions != null) {
            ArrayMap transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        ArrayMap transitions = new ArrayMap(0);
        sRunningTransitions.set(new WeakReference<ArrayMap>(transitions));
        return transitions;
    }
}
