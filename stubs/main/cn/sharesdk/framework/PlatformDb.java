// Stands in for ShareSDK's PlatformDb: the account a platform has authorised.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String mPlatformName;
    private String mToken;
    private String mUserId;
    private String mUserName;
    private String mUserIcon;

    PlatformDb(String platformName) {
        mPlatformName = platformName;
    }

    void authorize(String token, String userId, String userName, String userIcon) {
        mToken = token;
        mUserId = userId;
        mUserName = userName;
        mUserIcon = userIcon;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    /** "m" or "f"; every stand-in account is "m". */
    public String getUserGender() {
        return mToken == null ? null : "m";
    }

    public String getUserIcon() {
        return mUserIcon;
    }

    public String getPlatformNname() {
        return mPlatformName;
    }
}
