// Stand-in for androidx.appcompat's AppCompatActivity (an AAR that Maven Central does not serve):
// a plain Activity, which is all that its callers use of it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
