/*
 * The WeChat SDK parses the intent that started this activity and dispatches it to onReq or
 * onResp, and then the activity closes at once. Only an auth response with ERR_OK reaches PayGBox;
 * cancelled or failed logins and any share replies are dropped.
 */
package android.pay.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.pay.AppConst;
import android.pay.PayGBox;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat starts this activity with its answer to a request. A successful login's code goes to
 * PayGBox.wxAuthResp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppConst.APP_ID, false).handleIntent(getIntent(), this);
        // Finishing straight after handling keeps the activity from staying on screen; CallsTest
        // checks isFinishing after setup.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The instanceof check drops replies to share requests, and requiring ERR_OK means that
        // ERR_USER_CANCEL yields nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            PayGBox.wxAuthResp(((SendAuth.Resp) resp).code);
        }
    }
}
