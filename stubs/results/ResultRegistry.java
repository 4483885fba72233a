// Stand-in for androidx.activity's ActivityResultRegistry of one activity, for the permission request only.
package results;

import android.app.Activity;
import android.content.pm.PackageManager;

import contracts.ResultContract;

import holders.MatchResultHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** launch asks Android for the permissions, and the activity hands the answer to dispatchResult. */
public final class ResultRegistry {
    public final LinkedHashMap requestCodes = new LinkedHashMap();
    public final ArrayList launchedKeys = new ArrayList();
    private final Activity activity;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public MatchResultHolder register(String key, ResultContract contract) {
        requestCodes.put(key, 0x10000 + requestCodes.size());
        return new MatchResultHolder(this, key, contract);
    }

    public void launch(int requestCode, ResultContract contract, Object input) {
        activity.requestPermissions((String[]) input, requestCode);
    }

    /** Ends the launch with this request code; true when every permission asked for was granted. */
    public boolean dispatchResult(int requestCode, int[] grantResults) {
        for (Object key : requestCodes.keySet()) {
            if (requestCodes.get(key).equals(requestCode)) launchedKeys.remove(key);
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return requestCodes.containsValue(requestCode) && grantResults.length > 0;
    }
}
