// Stand-in for androidx.compose.runtime.MutableState (under the name the code uses): Kotlin reads and writes it as `value`.
package l0;

public interface z0_2<T> extends i2_2<T> {
    void setValue(T value);
}
