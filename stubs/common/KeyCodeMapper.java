// Stand-in for androidx.compose.ui.input.key.Key_androidKt.Key(int): compiles InputUtils' library pieces; called members only.
package common;

public final class KeyCodeMapper {
    public static long toKeyType(int nativeKeyCode) {
        return (long) nativeKeyCode << 32;
    }
}
