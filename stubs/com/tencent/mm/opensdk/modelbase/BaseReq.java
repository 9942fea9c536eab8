// Stand-in for the WeChat open SDK's BaseReq (a billing service, not rebuilt).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
