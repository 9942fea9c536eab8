// Stand-in for the Alipay SDK (a billing and sign-in service, not rebuilt): registering the app
// id does nothing.
package com.alipay.sdk.app;

import android.content.Context;

public class AlipayApi {
    public static void registerApp(Context context, String appId) {
    }
}
