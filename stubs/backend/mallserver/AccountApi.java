// Part of the stand-in backend: RegLoginService (SMS codes, register, the logins, phone change, agreement).
package mallserver;

import com.alibaba.fastjson.JSONObject;

class AccountApi {
    static void register(MallBackend b) {
        MallBackend.Handler send = p -> {
            if (!p.has("tel")) throw new Refusal("手机号不能为空");
            b.sendCode(p.str("tel"));
            return MallBackend.ok(null, "发送成功");
        };
        b.on("RegLoginService.asmx/SendCode", send);
        b.on("RegLoginService.asmx/SendRegCode", send);

        b.on("RegLoginService.asmx/Register", p -> {
            String tel = p.str("Tel");
            if (tel.isEmpty() || !p.has("Password")) throw new Refusal("手机号和密码不能为空");
            if (b.find("users", "userNo", tel) != null) throw new Refusal("该手机号已注册");
            b.checkCode(tel, p.str("Code"));
            JSONObject u = newUser(b, tel, "用户" + tel.substring(Math.max(0, tel.length() - 4)), "");
            u.put("password", p.str("Password"));
            u.put("yaoQingCode", p.str("YaoQingCode"));
            return MallBackend.ok(login(u), "注册成功");
        });

        b.on("RegLoginService.asmx/Login", p -> {
            JSONObject u = b.find("users", "userNo", p.str("userNo"));
            if (u == null || !p.str("Password").equals(u.getString("password"))) throw new Refusal("账号或密码错误");
            return MallBackend.ok(login(u), "登录成功");
        });

        b.on("RegLoginService.asmx/QuickLogin", p -> {
            String tel = p.str("Tel");
            b.checkCode(tel, p.str("Code"));
            JSONObject u = b.find("users", "userNo", tel);
            if (u == null) u = newUser(b, tel, "用户" + tel.substring(Math.max(0, tel.length() - 4)), "");
            return MallBackend.ok(login(u), "登录成功");
        });

        b.on("RegLoginService.asmx/ThirdLogin", p -> {
            String unionid = p.str("unionid");
            if (unionid.isEmpty()) throw new Refusal("授权信息有误");
            JSONObject u = b.find("users", "unionid", unionid);
            if (u == null) {
                u = newUser(b, "", p.str("nickName"), p.str("picUrl"));
                u.put("unionid", unionid);
                u.put("source", p.str("source"));
            }
            return MallBackend.ok(login(u), "登录成功");
        });

        // step one of a phone change: the code sent to the current phone
        b.on("RegLoginService.asmx/EditTelVerify", p -> {
            String tel = p.str("Tel");
            JSONObject u = b.find("users", "userNo", tel);
            if (u == null || p.has("UserID") && !u.getString("userId").equals(p.str("UserID"))) {
                throw new Refusal("手机号与账号不符");
            }
            b.checkCode(tel, p.str("Code"));
            return MallBackend.ok(null, "验证成功");
        });

        // step two: the code sent to the new phone; the user's phone changes
        b.on("RegLoginService.asmx/EditTelBindNew", p -> {
            JSONObject u = b.user(p);
            String tel = p.str("Tel");
            if (tel.isEmpty()) throw new Refusal("手机号不能为空");
            if (b.find("users", "userNo", tel) != null) throw new Refusal("该手机号已注册");
            b.checkCode(tel, p.str("Code"));
            u.put("userNo", tel);
            return MallBackend.ok(null, "绑定成功");
        });

        b.on("RegLoginService.asmx/ZhuCeXieYi", p -> b.db().getString("agreement"));
    }

    private static JSONObject newUser(MallBackend b, String tel, String nickName, String pic) {
        JSONObject u = new JSONObject(true);
        u.put("userId", String.valueOf(b.nextId()));
        u.put("userNo", tel);
        u.put("password", "");
        u.put("nickName", nickName);
        u.put("pic", pic);
        u.put("sex", 1);
        b.list("users").add(u);
        return u;
    }

    /** What the login screens read (org.json): userId, userNo, nickName. */
    private static JSONObject login(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.getString("userId"));
        o.put("userNo", u.getString("userNo"));
        o.put("nickName", u.getString("nickName"));
        return o;
    }
}
