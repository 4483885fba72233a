/*
 * Holds one of two state actions until it is invoked with no arguments, and the constructor used
 * fixes mode. The Function2 constructor sets mode 0, which submits the current String values of
 * two states. The Function1 constructor sets mode 1, which hands a scan result to the callback and
 * then clears the state.
 */
package app.report.ui;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.i2_2;
import l0.z0_2;

import app.security.model.WifiScanResult;

import app.report.ui2.SecurityReportKt;

public final class StateActionLambda implements Function0 {
    public final int mode;
    public final Function callback;
    public final Object argument;
    /**
     * Mode 0 reads its value and mode 1 sets it to null.
     */
    public final z0_2 state;

    public StateActionLambda(Function1 callback, z0_2 state, WifiScanResult argument) {
        mode = 1;
        this.callback = callback;
        this.argument = argument;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        z0_2 state = this.state;
        Object argument = this.argument;
        Function callback = this.callback;
        switch (mode) {
            case 0:
                {
                    Function2 onSubmit = (Function2) callback;
                    i2_2 secondState = (z0_2) argument;
                    // Both state values are cast to String, so if either state holds another type
                    // the cast throws.
                    onSubmit.invoke((String) state.getValue(), (String) secondState.getValue());
                    return unit;
                }
            default:
                {
                    ((Function1) callback).invoke((WifiScanResult) argument);
                    List list = SecurityReportKt.items;
                    // The state is cleared only after the callback returns, so if the callback
                    // throws, the state keeps its value.
                    state.setValue(null);
                    return unit;
                }
        }
    }

    public StateActionLambda(Function2 callback, z0_2 state, z0_2 argument) {
        mode = 0;
        this.callback = callback;
        this.state = state;
        this.argument = argument;
    }
}
