// Stand-in for the WeChat open SDK's ConstantsAPI (a billing service, not rebuilt): only the
// command type the app reads.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
