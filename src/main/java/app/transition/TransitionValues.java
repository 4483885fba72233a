package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the values recorded for a View during a transition.
 */
public final class TransitionValues {

    /**
     * The View whose properties are recorded by this TransitionValues object
     */
    public final View view;

    /**
     * The set of values tracked by the owner of this TransitionValues object.
     */
    public final HashMap<String, Object> values = new HashMap<String, Object>();

    public final ArrayList<Transition> targetedTransitions = new ArrayList<Transition>();

    public TransitionValues(View view) {
        this.view = view;
    }

    /**
     * The view is compared by identity and values by content; targetedTransitions is left out of
     * equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues otherTransitionValues = (TransitionValues) other;
            return this.view == otherTransitionValues.view &&
                    this.values.equals(otherTransitionValues.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: 31 times the view hash plus the values hash. With 2 and 5 this gives 67.
        // A null view throws here.
        int result = 31 * view.hashCode();
        result = result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }
}
