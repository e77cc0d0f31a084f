/*
 * Connects a Cocos JavaScript game to several ad, login and analytics SDK wrappers, using static
 * state shared by the whole class. The constructor stores the activity and app and opens the saved
 * privacy-consent preferences. The SDK wrappers are created and a splash ad is requested only once
 * consent is stored. The game asks for ads through payjni or payGame with a numeric type, a width,
 * a channel and a position id. Results go back to JavaScript through the methods at the end of the
 * class, each of which evaluates a window.Utils call on the GL thread.
 */
package android.pay;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.pay.util.initSdk;
import android.util.Log;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PayGBox {
	private static Activity mActivity;
	private static ClipboardManager cm;
	private static ClipData mClipData;
	private static AppActivity instance;
	private static SharedPreferences PrivacyStateSp;
	private static int PrivacyState;
	private static boolean isFree;

	public static TTSdk mTTSdk;
	public static WXSdk mWXSdk;
	public static YLHSdk ylhSdk;
	public static UMSdk mUMSdk;
	public static KSSdk ksSdk;

	/**
	 * Type of the most recent payGame request, starting at -1. YLHSdk's reward callback reports
	 * this value through payOK, so a request made before a reward arrives changes what is
	 * reported.
	 */
	public static int NOWID = -1;
	public static int RewardVideoStep;
	/**
	 * Must run before the static methods that read mActivity or instance. A later construction
	 * overwrites both fields for the whole class.
	 */
	public PayGBox(Activity activity, AppActivity app) {
		Log.i("======", "payGbox" + this.getClass().getSimpleName());
		mActivity = activity;
		instance = app;
		// 用户同意权限
		PrivacyStateSp = mActivity.getSharedPreferences("youquan_yingsi", Context.MODE_PRIVATE);
		initSecondSdk();
	}

	/**
	 * Rereads the stored flag on each call, so it also works after agreePrivacy; with a stored 0
	 * nothing is set up. Each wrapper is created only while its field is null, but initSdk.init
	 * and the splash request (type 2, channel 0) run on every call that passes the check.
	 */
	public static void initSecondSdk() {
		// 用户同意权限
		PrivacyState = PrivacyStateSp.getInt("PrivacyState", 0);
		if (PrivacyState > 0) {
			initSdk.init(mActivity);
			if (mTTSdk == null) {
				mTTSdk = new TTSdk(mActivity);
			}
			if (mWXSdk == null) {
				mWXSdk = new WXSdk(mActivity);
			}
			if(ylhSdk == null){
				ylhSdk = new YLHSdk(mActivity);
			}
			if (mUMSdk == null) {
				mUMSdk = new UMSdk(mActivity);
			}
			if (ksSdk == null) {
				ksSdk = new KSSdk(mActivity);
			}
			payjni(2, 0, 0, "应用首次启动");
		}
	}

	public static void about(){


	}

	/**
	 * commit writes synchronously, so initSecondSdk already reads the stored 1 and goes on with
	 * setup.
	 */
	public static void agreePrivacy() {
		SharedPreferences.Editor editor = PrivacyStateSp.edit();
		editor.putInt("PrivacyState", 1);
		editor.commit();
		initSecondSdk();
	}

	/**
	 * 复制文本到剪贴板
	 * 
	 * @param msg
	 */
	public static void copy(final String msg) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
				mClipData = ClipData.newPlainText("Label", msg);
				cm.setPrimaryClip(mClipData);
				Toast.makeText(mActivity, "复制成功", Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * The Handler is created inside the UI-thread runnable, so the share runs on the UI thread
	 * 4000 ms after the copy. It needs mWXSdk, which exists only after consent.
	 */
	public static void shareWX(String msg) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
				mClipData = ClipData.newPlainText("Label", msg);
				cm.setPrimaryClip(mClipData);
				Toast.makeText(mActivity, "复制成功,打开微信黏贴", Toast.LENGTH_LONG).show();
				Handler handler = new Handler();
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						mWXSdk.share(msg);
					}
				};
				handler.postDelayed(runnable, 4000);
			}
		});

	}

	/**
	 * Returns the type as text, for example "5", when the request reaches a tracked case. It
	 * returns an empty string when a network check fails, when the type is 3, 4, 8 or unlisted, or
	 * when a throttle skips the request.
	 */
	public static String payGame(int type, int width, String adId, int channel) {
		NOWID = type;
		String outputData = "";
		// Types 3 and 4 only remove views, so they skip the connectivity and permission checks.
		// Any other type reports failure through payFail and stops if either check fails.
		if (NOWID != 3 && NOWID != 4) {
			if (Util.checkNet(mActivity)) {
				if (Util.lacksPermissions(mActivity)) {
					Toast.makeText(mActivity, "网络权限缺失，请打开手机设置授权", Toast.LENGTH_LONG).show();
					payFail(String.valueOf(type));
					return outputData;
				}
			} else {
				payFail(String.valueOf(type));
				Toast.makeText(mActivity, "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
				return outputData;
			}
		}
		Log.i("======", "payGame: " + type);
		switch (NOWID) {
			case 0:
				// Channel 0 clears the TT banner and loads the YLH one; channel 1 does the
				// reverse. Any other channel loads nothing but is still tracked. A request within
				// 800 ms of the last one is skipped.
				if (!checkADIsOpen()) {
					if (channel == 0) {
						mTTSdk.removeBannerView();
						ylhSdk.LoadBannerAD(adId);
					} else if (channel == 1) {
						ylhSdk.removeBannerView();
						mTTSdk.loadBannerExpressAd(AppConst.bannerId, adId);
					}
					Log.i("+++++++++++++++","Banner : "+type);
					mUMSdk.track("show", type);
					outputData = "" + type;
				}
				break;
            case 1:
                ylhSdk.removeBannerView();
                mTTSdk.removeBannerView();
                if (channel == 0) {
                    mTTSdk.loadVideoAd(AppConst.videoId, adId);
                }else if (channel == 1) {
                    ylhSdk.LoadRewardVideo(adId);
                } else if (channel == 2) {
                    mTTSdk.loadVideoAd(AppConst.videoId, adId);
                }
                Log.i("======", "videoId:" + AppConst.videoId);
                mUMSdk.track("show", type);
                outputData = "" + type;
                break;
			case 2:
				if (channel == 0) {
					mTTSdk.loadSplashAd(AppConst.splashId, adId);
				}
				mUMSdk.track("show", type);
				outputData = "" + type;
				break;
			case 3:
				ylhSdk.removeBannerView();
				mTTSdk.removeBannerView();
				break;
			case 4:
				mTTSdk.removeNativeView();
				break;
			case 5:
				// Widths under 50 become 160, so a width of 30 loads a native ad 160 wide.
				if (width < 50) {
					width = 160;
				}
				if (channel == 0) {
					mTTSdk.loadNativeExpressAd(AppConst.nativeId, adId, width);
				}
				mUMSdk.track("show", type);
				outputData = "" + type;
				break;
			case 6:
			    // Uses the same 800 ms throttle as banners, but with its own flag and timer, so a
			    // banner request does not block an interstitial.
			    if (!checkInterADIsOpen()){
                    if (channel == 0) {
                        ylhSdk.LoadInterAD(adId);
                    } else if (channel == 1) {
                        mTTSdk.loadInteractionAd(AppConst.InterActionAD, adId);
                    }
                    mUMSdk.track("show", type);
                    outputData = "" + type;
                }
				break;
			case 8:
				// Without WeChat, logs the attempt and passes a fixed code to the JavaScript auth
				// callback in place of a login result.
				if (Util.isWeixinAvailable(mActivity)) {
					mWXSdk.login();
				} else {
					Toast.makeText(mActivity, "请先安装微信客户端", Toast.LENGTH_LONG).show();
					UserAdClick("", "登陆页面", "没有安装微信", "安卓平台");
					wxAuthResp("1111111111111");
				}
				break;
			default:
				break;
		}
		return outputData;
	}


	/**
	 * 广告展示频次检测
	 *
	 * @return 是否仍处于上次展示后的间隔内
	 */
	private static boolean isADOpen = false;
	private static boolean isInterADOpen = false;
	private static Timer timer;
    private static Timer timers;

	/**
	 * The first call opens an 800 ms window and returns false. Calls inside the window return
	 * true. For example, calls at 0 ms and 500 ms give false and then true; a call at 900 ms gives
	 * false again once the timer thread has cleared the flag.
	 */
	private static boolean checkADIsOpen() {
		if (isADOpen){
			return true;
		}
		isADOpen = true;
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				timer.cancel();
				timer = null;
				isADOpen = false;
			}
		}, 800);
		return false;
	}

    private static boolean checkInterADIsOpen() {
        if (isInterADOpen){
            return true;
        }
        isInterADOpen = true;
        timers = new Timer();
        timers.schedule(new TimerTask() {

            @Override
            public void run() {
                timers.cancel();
                timers = null;
                isInterADOpen = false;
            }
        }, 800);
        return false;
    }

	public static String getDeviceId() {
		String[] device = GameApplication.getTestDeviceInfo();
		return device[0];
	}

	public static void openUrl(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		mActivity.startActivity(intent);
	}

	/**
	 * 退出游戏
	 */
	public static void exitGame() {
		System.exit(0);
	}

	/**
	 * Queues payGame on the UI thread and discards its return value.
	 */
	public static void payjni(final int type, final int width, final int channel, final String adId) {
		Log.i("======", "payjni: " + type + channel);
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				payGame(type, width, adId, channel);
			}
		});
	}

	/**
	 * err goes into the script unquoted, so it must be a valid JavaScript expression. payGame
	 * passes the numeric type as text, which gives for example javaToJsFail(1).
	 */
	public static void payFail(final String err) {
		instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.i("======", "payFail: " + err);
				Cocos2dxJavascriptJavaBridge.evalString("window.Utils.javaToJsFail(" + err + ")");
			}
		});
	}

	public static void payOK(final int type) {
		instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.i("======", "payOK: " + type);
				Cocos2dxJavascriptJavaBridge.evalString("window.Utils.javaToJs(" + type + ")");
			}
		});
	}

	/**
	 *
	 * @param adChannel	广告类型
	 * @param adPosition 广告位置
	 * @param actionType 广告动作
	 * @param adSource	广告源
	 */
	public static void UserAdClick( String adChannel,String adPosition, String actionType, String adSource) {
		// The values are joined with quote-comma-quote and wrapped in outer quotes below, so
		// JavaScript gets four string arguments: ("1","p","a","s") becomes
		// handInAdClickLog('1','p','a','s').
		final String log_info = adChannel+"','" + adPosition+"','"+ actionType+"','"+ adSource;
		instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.Utils.handInAdClickLog('" + log_info + "')");
			}
		});
	}

	/**
	 * 给jsevent事件监听, JS添加广告监听
	 * @param adType
	 */
	public static void videoListenEmit(final  String adType) {
		instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.Utils.addListenVideo('" + adType + "')");
			}
		});
	}


	public static void wxAuthResp(final String code) {
		instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("window.Utils.javaToJsWxAuth('" + code + "')");
			}
		});
	}

	public static void callJS(final String jsonArr, final String type) {
		instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.i("==========jave:", "callJS");
				Cocos2dxJavascriptJavaBridge.evalString("window.Utils.javaToJsPro('" + jsonArr + "','" + type + "')");
			}
		});
	}

}
