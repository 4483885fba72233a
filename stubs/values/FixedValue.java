// Stand-in for androidx.compose.ui.text's platform.ImmutableBool (a State that always holds one value): compiles DelegatingCallback; called members only.
package values;

import runtime.StateValue;

public final class FixedValue implements StateValue {
    private final boolean value;

    public FixedValue(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
