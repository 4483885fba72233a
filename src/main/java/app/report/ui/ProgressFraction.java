/*
 * Returns step divided by 7 as a boxed Float; step 3 gives about 0.4286 and step 7 gives 1.0.
 */
package app.report.ui;

import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {

    public final int step;

    public ProgressFraction(int step) {
        this.step = step;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf((float) this.step / 7.0f);
    }
}
