/*
 * Turns one-argument updates into writes to a single state holder. Modes 0 and 1 store a non-null
 * String, and any other mode stores a non-null MetricTileData.
 */
package app.report.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import l0.z0_2;

import app.report.ui2.SecurityReportKt;

public final class StateSetterLambda implements Function1 {
    public final int mode;
    public final z0_2 state;

    public StateSetterLambda(z0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        z0_2 state = this.state;
        switch (mode) {
            case 0:
                {
                    String it = (String) obj;
                    // Intrinsics.checkNotNullParameter rejects a null argument with an exception
                    // before the state is touched, so this path never writes null.
                    Intrinsics.checkNotNullParameter(it, "it");
                    state.setValue(it);
                    return unit;
                }
            case 1:
                {
                    String it = (String) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    state.setValue(it);
                    return unit;
                }
            default:
                {
                    // A value of another type makes this cast throw ClassCastException, and the
                    // state is left unchanged.
                    MetricTileData entry = (MetricTileData) obj;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // Reading the field makes sure the screen file class is initialized.
                    List list = SecurityReportKt.items;
                    state.setValue(entry);
                    return unit;
                }
        }
    }
}
