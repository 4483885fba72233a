// Stand-in for the default mergePolicy of androidx.compose.ui.semantics.SemanticsPropertyKey ({ parent, child -> parent ?: child }): compiles AccessibilityKey; called members only.
package app.accessibility;

import kotlin.jvm.functions.Function2;

public final class KeyDefaults {
    public static final Function2<Object, Object, Object> DEFAULT_PROVIDER = (parent, child) -> parent != null ? parent : child;
}
