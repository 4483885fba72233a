package kinds;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for kotlinx.serialization's SerialKind as app/schema names it (the kind of a NodeSchema),
 * merged by R8 with androidx.core's ContextCompat.checkSelfPermission.
 */
public abstract class SchemaKind {

    /** The tag classes pass their R8 class-merge id; it is not kept. */
    public SchemaKind(int mergeId) {
    }

    /** ContextCompat.checkSelfPermission: PackageManager.PERMISSION_GRANTED (0) or DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
