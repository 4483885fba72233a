/*
 * Immutable value holding a progress message and a step number. Its equality, hashing and text
 * cover the message, the step and the fixed total of seven steps.
 */
package app.security.model;

import app.util.HashCombiner;
import org.jetbrains.annotations.NotNull;

/**
 * Progress of a running analysis: [step] of [totalSteps], with [message] as its label.
 */
public final class AnalysisProgress {

    @NotNull
    public final String message;

    /**
     * Any int is accepted; nothing checks it against totalSteps.
     */
    public final int step;

    // Fixed number of steps in one analysis.
    private final int totalSteps = 7;

    public AnalysisProgress(@NotNull String message, int step) {
        this.message = message;
        this.step = step;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnalysisProgress)) return false;
        AnalysisProgress o = (AnalysisProgress)other;
        if (!message.equals(o.message)) return false;
        if (step != o.step) return false;
        if (totalSteps != o.totalSteps) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // totalSteps is the same for every instance, so only message and step change the resulting
        // hash.
        int res = message.hashCode() * 31;
        res = HashCombiner.combine(step, res, 31);
        return Integer.hashCode(totalSteps) + res;
    }

    @Override
    @NotNull
    public String toString() {
        return "AnalysisProgress(message=" + message + ", step=" + step + ", totalSteps=" + totalSteps + ")";
    }
}
