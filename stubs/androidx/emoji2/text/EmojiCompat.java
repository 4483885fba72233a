// Stand-in for androidx.emoji2.text.EmojiCompat; emoji2 is not in this build, so get() throws as the real one does uninitialised: compiles DelegatingCallback; called members only.
package androidx.emoji2.text;

import loaderstate.LoadStateCallback;

public abstract class EmojiCompat {
    public static EmojiCompat get() {
        throw new IllegalStateException("EmojiCompat is not initialized.");
    }

    public abstract int getLoadState();

    public abstract void registerInitCallback(LoadStateCallback callback);
}
