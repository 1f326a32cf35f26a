// Stand-in for androidx.core's ActivityCompat (an AAR that Maven Central does not serve): the one member called.
// A request for no permission asks the system nothing and answers at once with an empty result.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (permissions.length == 0) {
            activity.onRequestPermissionsResult(requestCode, permissions, new int[0]);
            return;
        }
        activity.requestPermissions(permissions, requestCode);
    }
}
