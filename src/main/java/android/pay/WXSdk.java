/*
 * Wraps the WeChat open SDK for login and text sharing. The constructor creates and registers one
 * IWXAPI with AppConst.APP_ID, and both request methods send through it, so an instance must be
 * built before login or share is called.
 */
package android.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a login by starting wxapi.WXEntryActivity, which hands the code to
 * PayGBox.wxAuthResp.
 */
public class WXSdk {
    private IWXAPI api;

    public WXSdk(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, AppConst.APP_ID, true);
        api.registerApp(AppConst.APP_ID);
    }

    //微信登录
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    //分享文本给微信好友
    public void share(String msg) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = msg;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = msg;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags each request with "text" plus the send time in milliseconds.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends the text into a chat with a friend.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
