// Stand-in for the WeChat open SDK's WXAPIFactory (a billing service, not rebuilt). The IWXAPI it
// makes answers unpaid: WeChat is not installed, sendReq sends nothing, and handleIntent hands
// the handler a cancelled PayResp. Only a test's own call to setNextPayResp sets another answer:
// then WeChat counts as installed, sendReq starts the app's wxapi.WXPayEntryActivity as WeChat
// would, and the next handleIntent hands that PayResp to the handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static PayResp nextPayResp;

    public static synchronized void setNextPayResp(PayResp resp) {
        nextPayResp = resp;
    }

    private static synchronized PayResp peekPayResp() {
        return nextPayResp;
    }

    private static synchronized PayResp takePayResp() {
        PayResp resp = nextPayResp;
        nextPayResp = null;
        return resp;
    }

    /**
     * The appId is ignored, and only the application context is kept. Every API made here shares
     * the one pending PayResp, whereas the WeChat SDK's factory builds its API for the given app
     * id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context.getApplicationContext());
    }

    private static class StandInWXAPI implements IWXAPI {
        private final Context context;

        StandInWXAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return peekPayResp() != null;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (peekPayResp() == null) {
                return false;
            }
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            PayResp resp = takePayResp();
            if (resp == null) {
                resp = new PayResp();
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
