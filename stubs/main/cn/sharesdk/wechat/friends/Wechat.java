// Stands in for ShareSDK's WeChat platform: only its name, which picks it in ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
