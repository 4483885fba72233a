// Stand-in for androidx.compose.runtime.State (minified name): Kotlin reads it as `value`.
package l0;

public interface i2_2<T> {
    T getValue();
}
