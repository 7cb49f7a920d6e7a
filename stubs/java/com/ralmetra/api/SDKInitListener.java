// Stand-in for the bank H5 SDK (outside service): the callbacks the app's HLLoanActivity implements.
package com.ralmetra.api;

import java.util.Map;

public interface SDKInitListener {
    void onSuccess(String result);

    void onFailed(String result);

    void onReceiveH5Result(String result);

    void invokeOtherSDKWithHandle(String type, String params, ResponseThirdSDKListener listener);

    void invokeOtherSDKWithHandle(String type, String params, String extra, Map map);
}
