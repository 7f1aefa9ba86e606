/*
 * Checks that the login, quick-login, register and phone-change screens refuse bad input. The
 * first test covers input that the screens stop on their own. The second covers refusals that come
 * back from the backend. The third covers a third-party login that is cancelled or gets a reply
 * that cannot be read. Each test also confirms that nothing got through: no started activity, no
 * new user or code on the backend server where one applies, and an empty userId preference, read
 * through LoginTest.pref.
 */
package com.beltalia.mall.cn.login;

import android.view.View;

import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.Screens;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.ui.activity.login.LoginActivity;
import com.beltalia.mall.cn.ui.activity.login.RegisterActivity;
import com.beltalia.mall.cn.ui.activity.my.set.UpdateTelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.beltalia.mall.cn.login.LoginTest.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The input checks and the account rules the login jobs rest on. */
public class LoginRulesTest extends Screens {

    @Test
    public void emptyOrMismatchedFieldsAreRefusedBeforeAnyRequest() {
        // The number is filled but the password is left empty. The click has to be stopped on the
        // screen itself, so the toast is read right away with no wait, unlike the backend refusals
        // in the next test, which use awaitToast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, "13800000001");
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        // No number has been typed. The phone prompt must appear before any code is requested.
        fast.findViewById(R.id.getCode).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The button keeps its label, which shows the 60 s countdown seen in
        // LoginTest.smsQuickLogin never started.
        assertEquals("发送验证码", text(fast, R.id.getCode));

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.account, "13900000003");
        type(reg, R.id.pass, "abc123");
        // The confirmation differs from the password only in its last character (abc123 against
        // abc124). A code is filled in as well, so the mismatch is the only possible reason for
        // the refusal.
        type(reg, R.id.passAgain, "abc124");
        type(reg, R.id.codeNum, "1234");
        reg.findViewById(R.id.register).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        // After idle(), the backend shows no code sent to the new number and no user stored for
        // it, so none of the three clicks reached it.
        idle();
        assertNull(backend.server().lastCode("13900000003"));
        assertNull(backend.server().find("users", "userNo", "13900000003"));
        // Only the password screen's next activity is checked here; the other two screens are
        // checked in the same way in the next test.
        assertNull(shadowOf(login).getNextStartedActivity());
        // pref falls back to "" when the key is missing, so an empty value means no login was
        // saved.
        assertEquals("", pref("userId"));
    }

    @Test
    public void backendRefusesWrongPasswordWrongCodeTakenPhoneAndUnknownUser() {
        // This number logs in with 123456 in LoginTest.passwordLogin, so 654321 is a wrong
        // password for an existing account.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, "13800000001");
        type(login, R.id.pass, "654321");
        login.findViewById(R.id.login).performClick();
        awaitToast("账号或密码错误");

        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        type(fast, R.id.account, "13800000001");
        // The code 1234 is typed without asking for a code first. The backend must answer with the
        // wrong-code refusal.
        type(fast, R.id.codeNum, "1234");
        fast.findViewById(R.id.login).performClick();
        awaitToast("验证码错误");

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.account, "13900000004");
        type(reg, R.id.pass, "abc123");
        type(reg, R.id.passAgain, "abc123");
        reg.findViewById(R.id.getCode).performClick();
        backend.await(() -> backend.server().lastCode("13900000004") != null);
        // The typed code is always wrong. If the backend sent 1111 the test types 2222, and
        // otherwise it types 1111, whatever code was generated.
        type(reg, R.id.codeNum, "1111".equals(backend.server().lastCode("13900000004")) ? "2222" : "1111");
        reg.findViewById(R.id.register).performClick();
        awaitToast("验证码错误");

        // On the same screen the number becomes one that is already registered, while the code
        // field still holds the wrong code. The refusal expected is the taken-number one.
        type(reg, R.id.account, "13800000002");
        reg.findViewById(R.id.register).performClick();
        awaitToast("该手机号已注册");

        // The new number never became a user, although a code was sent to it.
        assertNull(backend.server().find("users", "userNo", "13900000004"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertNull(shadowOf(fast).getNextStartedActivity());
        assertEquals("", pref("userId"));

        // not logged in: the phone's own code passes step one, but binding a new phone needs a user
        UpdateTelActivity tel = Robolectric.buildActivity(UpdateTelActivity.class).setup().get();
        // A code is sent to user 1's number and typed back, so step one passes with no user logged
        // in.
        type(tel, R.id.account, "13800000001");
        tel.findViewById(R.id.getCode).performClick();
        backend.await(() -> backend.server().lastCode("13800000001") != null);
        type(tel, R.id.codeNum, backend.server().lastCode("13800000001"));
        tel.findViewById(R.id.Next).performClick();
        // Step two becomes visible only once the first code is accepted.
        backend.await(() -> tel.findViewById(R.id.stepTwoLayout).getVisibility() == View.VISIBLE);
        type(tel, R.id.newTel, "13900000005");
        tel.findViewById(R.id.getNewCode).performClick();
        backend.await(() -> backend.server().lastCode("13900000005") != null);
        type(tel, R.id.newCode, backend.server().lastCode("13900000005"));
        tel.findViewById(R.id.conform2).performClick();
        // Confirming the new number is refused with the login prompt.
        awaitToast("请先登录");
        // User 1 still has the old number, so the binding changed nothing.
        assertEquals("13800000001", backend.server().find("users", "userId", "1").getString("userNo"));
    }

    @Test
    public void thirdPartyLoginCancelledWithoutAnAccountOrAnUnreadableReply() {
        FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        // With no sharesdk.user property set, the QQ login ends in the cancelled-authorisation
        // toast.
        a.findViewById(R.id.loginQQ).performClick();
        awaitToast("取消登录授权");

        // From here the ThirdLogin reply is garbled, so the third-party step succeeds but the
        // backend's answer cannot be read.
        backend.garbled("RegLoginService.asmx/ThirdLogin");
        // The property gives a third-party user as unionid|nickname|picture, here with an empty
        // picture; LoginTest.thirdPartyLogin uses the same layout.
        System.setProperty("sharesdk.user", "open-9|昵称|");
        // The finally block clears the property even when the wait fails, so no later test gets a
        // third-party user by accident.
        try {
            a.findViewById(R.id.loginQQ).performClick();
            awaitToast("网络异常，请稍后再试");
        } finally {
            System.clearProperty("sharesdk.user");
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", pref("userId"));
    }
}
