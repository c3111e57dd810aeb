// Stand-in for AndroidX (recreate lifecycle callbacks), not served here: only the members this project calls.
package z;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Ignores every event, unlike AndroidX, which tracks the activity's start, pause and destroy.
 */
public class a_2 implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
