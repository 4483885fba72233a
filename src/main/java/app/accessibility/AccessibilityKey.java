/*
 * Holds a label, a two-argument provider function and a mutable enabled flag, and passes itself
 * with a state object to a Dispatcher through dispatchTo. The one-argument constructor falls back
 * to KeyDefaults.DEFAULT_PROVIDER. enabled stays false unless the three-argument constructor sets
 * it after delegating.
 */
package app.accessibility;

import kotlin.jvm.functions.Function2;

/**
 * Named key for an accessibility property.
 */
public final class AccessibilityKey {
    
    public final String label;
    public final Function2 provider;
    public boolean enabled = false;
    
    public AccessibilityKey(final String label) {
        this(label, KeyDefaults.DEFAULT_PROVIDER);
    }
    
    public AccessibilityKey(final String label, final Function2 provider) {
        this.label = label;
        this.provider = provider;
    }
    
    public AccessibilityKey(final String label, final boolean enabled, final Function2 provider) {
        this(label, provider);
        this.enabled = enabled;
    }
    
    public final void dispatchTo(final Dispatcher dispatcher, final Object state) {
        dispatcher.accept(this, state);
    }
    
    @Override
    public String toString() {
        return "AccessibilityKey: " + label;
    }
}
