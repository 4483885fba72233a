package kinds;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for kotlinx.serialization's SerialKind as app/schema names it (the kind of a NodeSchema),
 * which also holds androidx.core's ContextCompat.checkSelfPermission under this name.
 */
public abstract class SchemaKind {

    /** The tag classes pass an id; it is not kept. */
    public SchemaKind(int mergeId) {
    }

    /** ContextCompat.checkSelfPermission: PackageManager.PERMISSION_GRANTED (0) or DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
