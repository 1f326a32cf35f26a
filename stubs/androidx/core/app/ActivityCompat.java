// Stand-in for androidx.core's ActivityCompat (an AAR that Maven Central does not serve): the one member called.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
