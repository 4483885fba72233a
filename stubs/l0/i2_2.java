// Stand-in for androidx.compose.runtime.State (under the name the code uses): Kotlin reads it as `value`.
package l0;

public interface i2_2<T> {
    T getValue();
}
