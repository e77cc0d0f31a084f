/*
 * Sends ad analytics events through MobclickAgent, mapping an action name and a numeric ad type to
 * an event name taken from one of three tables. The constructor stores the activity and sets the
 * game scenario type.
 */
package android.pay;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public class UMSdk {
	private static Activity mActivity;
	public UMSdk(Activity activity) {
		mActivity = activity;
		init();
	}

	private static void init(){
			//统计模式：1. 普通统计模式  2. 游戏统计模式
			MobclickAgent.setScenarioType(mActivity, MobclickAgent.EScenarioType.E_UM_GAME);
	}

	/**
	 * A null or unknown action sends nothing. id indexes the chosen table, so it must be 0 to 10:
	 * track("show", 1) sends show_video.
	 */
	public static void track(String event,int id) {
		if (event == null) {
			return;
		}
		String EVENT_NAME;
		switch (event) {
			case "show":
				EVENT_NAME = EVENT_SHOW[id];
				break;
			case "click":
				EVENT_NAME = EVENT_CLICK[id];
				break;
			case "close":
				EVENT_NAME = EVENT_CLOSE[id];
				break;
			default:
				return;
		}
		MobclickAgent.onEventObject(mActivity, EVENT_NAME, null);
	}

	private static String[] EVENT_SHOW = {
			"show_banner",
			"show_video",
			"show_splash",
			"close_banner",
			"close_splash",
			"show_native",
			"show_native",
			"login",
			"unknown",
			"unknown",
			"unknown",
	};

	private static String[] EVENT_CLICK = {
			"click_banner",
			"click_video",
			"click_splash",
			"close_banner",
			"close_splash",
			"click_native",
			"click_native",
			"login",
			"unknown",
			"unknown",
			"unknown",
	};

	private static String[] EVENT_CLOSE = {
			"close_banner",
			"close_video",
			"close_splash",
			"close_banner",
			"close_splash",
			"close_native",
			"close_native",
			"login",
			"unknown",
			"unknown",
			"unknown",
	};

}
