// Stands in for ShareSDK's Sina Weibo platform: only its name, which picks it in ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
