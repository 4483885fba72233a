/*
 * A no-argument action that writes to the stored z0_2 state in a way chosen by kind, then returns
 * Unit.INSTANCE.
 */
package app.report.ui2;

import l0.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action on a shared state chosen by kind. 0 and 1 clear it to null, 2 and 4 set false, and
 * 3 or any other value flips it.
 */
public final class StateResetAction implements Function0 {
    public final int kind;
    public final z0_2 state;

    public StateResetAction(z0_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 write null, which is not the Boolean that the toggle kinds expect
                // to read.
                this.state.setValue(null);
                return unit;
            case 1:
                this.state.setValue(null);
                return unit;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                // The toggle casts getValue() to Boolean and unboxes it. A state holding null, for
                // example after a kind 0 or 1 action, throws NullPointerException; otherwise true
                // becomes false and false becomes true.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return unit;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return unit;
            default:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return unit;
        }
    }
}
