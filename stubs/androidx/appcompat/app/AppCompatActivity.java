// Stand-in for androidx AppCompat, which the package registries here do not serve: the activities
// use only what android.app.Activity already has.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * A plain Activity in this stub, unlike AppCompat, which needs an AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
