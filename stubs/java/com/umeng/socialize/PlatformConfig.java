// Stand-in for Umeng share (outside service): keeps the WeChat keys the app sets; no WeChat here.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
