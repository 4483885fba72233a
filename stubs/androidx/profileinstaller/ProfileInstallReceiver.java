// Stand-in for androidx.profileinstaller.ProfileInstallReceiver (a BroadcastReceiver; setResultCode is BroadcastReceiver's): compiles DelegatingCallback; called members only.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
