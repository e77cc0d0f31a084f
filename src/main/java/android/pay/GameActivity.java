/*
 * Extends the game engine's activity to hook in payment and ad support. On creation it stores
 * itself and the launch intent's extras in static fields, then builds a PayGBox from them. On
 * destruction it releases the shared ad SDK object, and on resume and pause it reports page start
 * and end to analytics.
 */
package android.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.javascript.AppActivity;

public class GameActivity extends org.cocos2dx.javascript.AppActivity {
    private static AppActivity instance;

    public static Bundle bundle = null;
    private static Activity mActivity;
    private static PayGBox mPayGBox;
    public static RelativeLayout mExpressContainer; //信息流广告容器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("==============","GameActivity onCreate");
        instance = this;
        mActivity = this;
        Intent intent = getIntent();
        // This is null when the launching intent carried no extras.
        bundle = intent.getExtras();
        // Both static references are set first, so PayGBox receives an initialised activity.
        mPayGBox = new PayGBox(mActivity,instance);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //回收广告资源
        if (PayGBox.mTTSdk != null) {
            // This is guarded because mTTSdk may still be null at this point.
            PayGBox.mTTSdk.destroy();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面统计GameActivity 是Java代码中Activity的名称
        MobclickAgent.onPageEnd("GameActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //按页面name统计页面
        MobclickAgent.onPageStart("GameActivity");
    }


}
