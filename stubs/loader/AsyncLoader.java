// Stand-in for androidx.emoji2.text.EmojiCompat (getInstance = get, registerCallback = registerInitCallback); emoji2 is not in this build, so get() throws as the real one does uninitialised: compiles DelegatingCallback; called members only.
package loader;

import loaderstate.LoadStateCallback;

public abstract class AsyncLoader {
    public static AsyncLoader getInstance() {
        throw new IllegalStateException("EmojiCompat is not initialized.");
    }

    public abstract int getLoadState();

    public abstract void registerCallback(LoadStateCallback callback);
}
