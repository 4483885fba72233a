// Stand-in for androidx.compose.ui.text.TextRange: compiles InputUtils' and DelegatingCallback's library pieces; called members only.
package text;

public final class ResourceSection {
    public static int unspecified;

    public static int min(long packed) {
        return Math.min((int) (packed >> 32), (int) (packed & 4294967295L));
    }

    public static int max(long packed) {
        return Math.max((int) (packed >> 32), (int) (packed & 4294967295L));
    }

    public static boolean isCollapsed(long packed) {
        return (int) (packed >> 32) == (int) (packed & 4294967295L);
    }
}
