package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's AppActivity, a host that is not rebuilt here: a plain
 * Activity with the one member the app calls.
 */
public class AppActivity extends Activity {

    /** There is no GL thread here, so the task runs on the UI thread. */
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
