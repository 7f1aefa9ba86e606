/*
 * Runs each sign-in path from start to finish: password login, SMS quick login, the three
 * third-party buttons, registration, the agreement page, and the WeChat button on the password
 * screen. A success is shown by the main screen starting, the userId saved in the app's
 * SharePrefUtil preferences and, where a user is created, the backend's record for it. The
 * third-party user is passed in through the sharesdk.user system property, which the @After method
 * clears. pref is package-visible and static so that LoginRulesTest reads the same preferences.
 */
package com.beltalia.mall.cn.login;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.Screens;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.login.ComplementUserInfoActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.ui.activity.login.LoginActivity;
import com.beltalia.mall.cn.ui.activity.login.RegisterActivity;
import com.beltalia.mall.cn.ui.activity.login.RegisterAgreementActivity;
import com.beltalia.mall.cn.util.SharePrefUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login, register and agreement screens against the stand-in backend. */
public class LoginTest extends Screens {

    /**
     * Runs after every test, including one that fails partway through thirdPartyLogin's loop,
     * which sets the property with no try/finally.
     */
    @After
    public void noThirdPartyUser() {
        System.clearProperty("sharesdk.user");
    }

    /**
     * The "" default makes a missing key and an empty one read the same, which is how the tests
     * treat a logged-out state.
     */
    static String pref(String key) {
        return SharePrefUtil.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void passwordLogin() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.account, "13800000001");
        type(a, R.id.pass, "123456");
        a.findViewById(R.id.login).performClick();

        // A correct password starts the main screen and closes the login screen.
        started(a, HaiTaoMainActivity.class);
        assertTrue(a.isFinishing());
        // The number belongs to user 1, whose nickname is saved alongside the id.
        assertEquals("1", pref("userId"));
        assertEquals("测试用户", pref("nickName"));
    }

    @Test
    public void smsQuickLogin() {
        FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        type(a, R.id.account, "13900000001");
        View getCode = a.findViewById(R.id.getCode);
        getCode.performClick();
        // The countdown label and the disabled button are in place straight after the click,
        // before the send-success toast arrives.
        assertEquals("60s", text(a, R.id.getCode));
        assertFalse(getCode.isClickable());
        awaitToast("发送成功，请注意查收");

        // The backend keeps the last code sent to each number, so the test types the exact code
        // that was issued.
        type(a, R.id.codeNum, backend.server().lastCode("13900000001"));
        a.findViewById(R.id.login).performClick();
        started(a, HaiTaoMainActivity.class);
        JSONObject user = backend.server().find("users", "userNo", "13900000001");
        // An unknown number logs in by code, and the new user's id is the one saved in the
        // preferences.
        assertEquals(user.getString("userId"), pref("userId"));

        // the countdown ends after 60 s and the button works again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // After the 60 s have passed on the main looper, the label is restored and the button
        // works again.
        assertEquals("发送验证码", text(a, R.id.getCode));
        assertTrue(getCode.isClickable());
    }

    @Test
    public void thirdPartyLogin() {
        // Buttons and expected source values are matched by index: WeChat to wx, QQ to qq, Weibo
        // to wb.
        int[] buttons = {R.id.loginWeiXin, R.id.loginQQ, R.id.loginWeiBo};
        String[] sources = {"wx", "qq", "wb"};
        for (int i = 0; i < 3; i++) {
            // Round i hands in unionid open-i with its own nickname and picture path, so each
            // round creates a separate user.
            System.setProperty("sharesdk.user", "open-" + i + "|昵称" + i + "|/img/open" + i + ".png");
            // A fresh login screen is used for each round, because the previous one has already
            // started the main screen.
            FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
            a.findViewById(buttons[i]).performClick();

            started(a, HaiTaoMainActivity.class);
            // The user is looked up by unionid; the source, nickname and picture must match what
            // the property supplied.
            JSONObject user = backend.server().find("users", "unionid", "open-" + i);
            assertEquals(sources[i], user.getString("source"));
            assertEquals("昵称" + i, user.getString("nickName"));
            assertEquals("/img/open" + i + ".png", user.getString("pic"));
            assertEquals(user.getString("userId"), pref("userId"));
        }

        // at the My tab's gate, a returning WeChat user: the tab shows the user's points once logged in
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "userId", "");
        // Linking user 1 to the WeChat unionid makes this WeChat login resolve to user 1, which
        // the first wait checks.
        backend.server().find("users", "userId", "1").put("unionid", "open-wx");
        System.setProperty("sharesdk.user", "open-wx|测试用户|");
        // The lambda runs on the login screen that the gate opens and taps its WeChat button.
        HaiTaoMainActivity tab = loginAtTheGate(login -> click(login.findViewById(R.id.loginWeiXin)));
        backend.await(() -> "1".equals(pref("userId")));
        // 130 is user 1's point total, which the My tab shows only after it reloads as the
        // logged-in user.
        backend.await(() -> "130".equals(text(tab, R.id.score)));
    }

    @Test
    public void registerAnAccount() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.account, "13900000002");
        type(a, R.id.pass, "abc123");
        type(a, R.id.passAgain, "abc123");
        a.findViewById(R.id.getCode).performClick();
        // As on the quick-login screen, the countdown starts as soon as the code is requested.
        assertEquals("60s", text(a, R.id.getCode));
        awaitToast("发送成功，请注意查收");

        type(a, R.id.codeNum, backend.server().lastCode("13900000002"));
        // The invitation code is stored on the new user as yaoQingCode.
        type(a, R.id.invitationCode, "YQ88");
        a.findViewById(R.id.register).performClick();
        started(a, HaiTaoMainActivity.class);
        JSONObject user = backend.server().find("users", "userNo", "13900000002");
        // The password is stored exactly as typed, and the phone number is also saved in the
        // userTel preference.
        assertEquals("abc123", user.getString("password"));
        assertEquals("YQ88", user.getString("yaoQingCode"));
        assertEquals(user.getString("userId"), pref("userId"));
        assertEquals("13900000002", pref("userTel"));
    }

    @Test
    public void agreementPage() {
        FastLoginActivity login = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        // The agreement link on the quick-login screen opens the agreement screen.
        RegisterAgreementActivity a = open(login, login.findViewById(R.id.userAgreement), RegisterAgreementActivity.class);
        WebView web = a.findViewById(R.id.WebView);
        // The page arrives through loadDataWithBaseURL, so the test waits until the WebView shadow
        // has recorded such a call.
        backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The HTML shown is exactly the agreement text in the backend's data.
        assertEquals(backend.server().db().getString("agreement"), shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("用户注册协议", text(a, R.id.title));
    }

    @Test
    public void weChatButtonOpensUserInfo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // On the password screen the WeChat button opens ComplementUserInfoActivity instead of a
        // third-party login.
        ComplementUserInfoActivity a = open(login, login.findViewById(R.id.loginWeiXin), ComplementUserInfoActivity.class);
        assertEquals("个人中心", text(a, R.id.title));
        // still logged out: the profile is refused and stays empty
        awaitToast("请先登录");
        // The account field stays empty because the profile request was refused.
        assertEquals("", text(a, R.id.userAccount));
    }
}
