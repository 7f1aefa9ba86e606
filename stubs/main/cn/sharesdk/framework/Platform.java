// Stands in for ShareSDK's Platform: signs in the account named by the system property sharesdk.user.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final PlatformDb mDb;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
        mDb = new PlatformDb(name);
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public boolean isAuthValid() {
        return mDb.getToken() != null;
    }

    /** Sign-in never goes through a client app here, so the setting changes nothing. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    /**
     * Authorises the account "userId|nickname|iconUrl" in the property sharesdk.user and posts onComplete with
     * its QQ-style user map; with no such property the user declined, and onCancel is posted.
     */
    private void signIn(final int action) {
        final PlatformActionListener listener = mListener;
        Handler main = new Handler(Looper.getMainLooper());
        String user = System.getProperty("sharesdk.user", "");
        if (user.isEmpty()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(Platform.this, action);
                }
            });
            return;
        }
        String[] fields = (user + "||").split("\\|", -1);
        mDb.authorize(UUID.randomUUID().toString(), fields[0], fields[1], fields[2]);
        final HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", fields[1]);
        res.put("gender", "男");
        res.put("figureurl_qq_2", fields[2]);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Platform.this, action, res);
            }
        });
    }
}
