package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * Small working replacement for Umeng's MobclickAgent, which no registry serves: events and page
 * starts and ends are recorded to the Android log under TAG, with the app key and channel that
 * UMConfigure.init kept and the scenario.
 */
public class MobclickAgent {
    public static final String TAG = "MobclickAgent";
    private static EScenarioType scenario;

    public enum EScenarioType {
        E_UM_GAME
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        scenario = type;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        if (context == null) {
            Log.e(TAG, "event " + eventId + " dropped: no context");
            return;
        }
        record("event " + eventId + " " + map + " from " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        record("page start " + page);
    }

    public static void onPageEnd(String page) {
        record("page end " + page);
    }

    private static void record(String what) {
        Log.i(TAG, what + " [" + UMConfigure.source() + " " + scenario + "]");
    }
}
