package com.beltalia.mall.cn.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beltalia.mall.cn.Backend;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.ui.HaiTaoMainActivity;
import com.beltalia.mall.cn.ui.activity.login.ComplementUserInfoActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.ui.activity.login.LoginActivity;
import com.beltalia.mall.cn.ui.activity.login.RegisterActivity;
import com.beltalia.mall.cn.ui.activity.login.RegisterAgreementActivity;
import com.beltalia.mall.cn.util.SharePrefUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs L1-L6: the login, register and agreement screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public Backend backend = new Backend();

    @After
    public void noThirdPartyUser() {
        System.clearProperty("sharesdk.user");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String pref(String key) {
        return SharePrefUtil.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Waits for the screen to start the next one and returns its class name. */
    static String started(Backend backend, Activity a) {
        backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void awaitToast(Backend backend, String text) {
        backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void L1_passwordLogin() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.account, "13800000001");
        type(a, R.id.pass, "123456");
        a.findViewById(R.id.login).performClick();

        assertEquals(HaiTaoMainActivity.class.getName(), started(backend, a));
        assertTrue(a.isFinishing());
        assertEquals("1", pref("userId"));
        assertEquals("测试用户", pref("nickName"));
    }

    @Test
    public void L2_smsQuickLogin() {
        FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        type(a, R.id.account, "13900000001");
        View getCode = a.findViewById(R.id.getCode);
        getCode.performClick();
        assertEquals("60s", text(a, R.id.getCode));
        assertFalse(getCode.isClickable());
        awaitToast(backend, "发送成功，请注意查收");

        type(a, R.id.codeNum, backend.server().lastCode("13900000001"));
        a.findViewById(R.id.login).performClick();
        assertEquals(HaiTaoMainActivity.class.getName(), started(backend, a));
        JSONObject user = backend.server().find("users", "userNo", "13900000001");
        assertEquals(user.getString("userId"), pref("userId"));

        // the countdown ends after 60 s and the button works again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", text(a, R.id.getCode));
        assertTrue(getCode.isClickable());
    }

    @Test
    public void L3_thirdPartyLogin() {
        int[] buttons = {R.id.loginWeiXin, R.id.loginQQ, R.id.loginWeiBo};
        String[] sources = {"wx", "qq", "wb"};
        for (int i = 0; i < 3; i++) {
            System.setProperty("sharesdk.user", "open-" + i + "|昵称" + i + "|/img/open" + i + ".png");
            FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
            a.findViewById(buttons[i]).performClick();

            assertEquals(HaiTaoMainActivity.class.getName(), started(backend, a));
            JSONObject user = backend.server().find("users", "unionid", "open-" + i);
            assertEquals(sources[i], user.getString("source"));
            assertEquals("昵称" + i, user.getString("nickName"));
            assertEquals("/img/open" + i + ".png", user.getString("pic"));
            assertEquals(user.getString("userId"), pref("userId"));
        }
    }

    @Test
    public void L4_register() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.account, "13900000002");
        type(a, R.id.pass, "abc123");
        type(a, R.id.passAgain, "abc123");
        a.findViewById(R.id.getCode).performClick();
        assertEquals("60s", text(a, R.id.getCode));
        awaitToast(backend, "发送成功，请注意查收");

        type(a, R.id.codeNum, backend.server().lastCode("13900000002"));
        type(a, R.id.invitationCode, "YQ88");
        a.findViewById(R.id.register).performClick();
        assertEquals(HaiTaoMainActivity.class.getName(), started(backend, a));
        JSONObject user = backend.server().find("users", "userNo", "13900000002");
        assertEquals("abc123", user.getString("password"));
        assertEquals("YQ88", user.getString("yaoQingCode"));
        assertEquals(user.getString("userId"), pref("userId"));
        assertEquals("13900000002", pref("userTel"));
    }

    @Test
    public void L5_agreementPage() {
        FastLoginActivity login = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        login.findViewById(R.id.userAgreement).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterAgreementActivity.class.getName(), intent.getComponent().getClassName());

        RegisterAgreementActivity a = Robolectric.buildActivity(RegisterAgreementActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.WebView);
        backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(backend.server().db().getString("agreement"), shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("用户注册协议", text(a, R.id.title));
    }

    @Test
    public void L6_weChatButtonOpensUserInfo() {
        backend.loginAs("1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginWeiXin).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ComplementUserInfoActivity.class.getName(), intent.getComponent().getClassName());

        ComplementUserInfoActivity a = Robolectric.buildActivity(ComplementUserInfoActivity.class, intent).setup().get();
        assertNotNull(a.findViewById(R.id.title));
        assertEquals("个人中心", text(a, R.id.title));
    }
}
