// A small working replacement of the app's backend server, written from ApiService and its callers: accounts, logins, profile, feedback.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.now;
import static stubserver.StubServer.o;

final class Accounts {
    final StubServer s;

    Accounts(StubServer s) {
        this.s = s;
        s.on("startPage", r -> {
            if (!s.cfg.getJSONObject("startPage").getBooleanValue("on")) throw fail("暂无广告");
            return o("title", s.cfg.getJSONObject("startPage").get("title"), "url", s.base + "fitness-web/webContent/startPage");
        });
        s.on("doLogin", this::doLogin);
        s.on("doWeChatLogin", this::weChatLogin);
        s.on("getWeChatRegisterCode", r -> {
            s.sendCode(r.s("phone"), "wechat");
            return s.byPhone(r.s("phone")) != null ? "1" : "2";
        });
        s.on("weChatRegister", this::weChatRegister);
        s.on("fastLoginCode", r -> code(r.s("phone"), "fastLogin"));
        s.on("fastLogin", this::fastLogin);
        s.on("getForgetCode", r -> {
            if (s.byPhone(r.s("phone")) == null) throw fail("该手机号未注册");
            return code(r.s("phone"), "forget");
        });
        s.on("editForgetPwd", this::forgetPwd);
        s.on("getRegisterCode", r -> {
            if (s.byPhone(r.s("phone")) != null) throw fail("该手机号已注册");
            return code(r.s("phone"), "register");
        });
        s.on("register", this::register);
        s.on("fitness/doAuth/user/getEditOldPhoneCode", r -> code(own(r), "oldPhone"));
        s.on("fitness/doAuth/user/verifyPhone", r -> {
            if (r.s("code").isEmpty()) return code(own(r), "oldPhone");
            s.checkCode(own(r), "oldPhone", r.s("code"));
            r.msg = "验证成功";
            return null;
        });
        s.on("fitness/doAuth/user/getEditPhoneCode", r -> {
            JSONObject other = s.byPhone(r.s("phone"));
            if (other != null && other != r.user) throw fail("该手机号已被注册");
            return code(r.s("phone"), "newPhone");
        });
        s.on("fitness/doAuth/user/editPhone", this::editPhone);
        s.on("fitness/doAuth/user/editPwd", this::editPwd);
        s.on("fitness/doAuth/user/getUserInfo", r -> o("userId", r.user.get("userId"), "phone", r.user.get("phone"), "header", r.user.get("header"),
                "nickName", r.user.get("nickName"), "sex", r.user.getIntValue("sex"), "birthday", r.user.get("birthday"), "regionStr", r.user.get("regionStr"),
                "quarters", r.user.get("quarters"), "height", r.user.get("height"), "weight", r.user.get("weight")));
        s.on("fitness/doAuth/user/editUserInfo", this::editUserInfo);
        s.on("fitness/user/feedback", this::feedback);
    }

    Object code(String phone, String purpose) {
        s.sendCode(phone, purpose);
        return null;
    }

    String own(StubServer.Req r) {
        if (!r.s("phone").equals(r.user.getString("phone"))) throw fail("手机号与当前账号不一致");
        return r.s("phone");
    }

    Object loggedIn(StubServer.Req r, JSONObject u, String msg) {
        if (!r.s("jpushId").isEmpty()) u.put("jpushId", r.s("jpushId"));
        r.msg = msg;
        return o("token", s.login(r, u), "userId", u.get("userId"), "phone", u.get("phone"));
    }

    Object doLogin(StubServer.Req r) {
        JSONObject u = s.byPhone(r.s("username"));
        if (u == null || u.getString("password").isEmpty() || !u.getString("password").equals(r.s("password"))) throw fail("账号或密码错误");
        return loggedIn(r, u, "登录成功");
    }

    Object weChatLogin(StubServer.Req r) {
        String id = r.s("appOpenId");
        for (JSONObject u : s.t("users"))
            if (!id.isEmpty() && id.equals(u.getString("appOpenId"))) return loggedIn(r, u, "登录成功");
        throw fail("该微信尚未绑定手机号");
    }

    Object weChatRegister(StubServer.Req r) {
        String phone = r.s("phone");
        if (r.s("appOpenId").isEmpty()) throw fail("微信授权信息缺失");
        s.checkCode(phone, "wechat", r.s("code"));
        JSONObject u = s.byPhone(phone);
        if (u == null) {
            if (r.s("password").length() < 6) throw fail("请设置6-16位密码");
            u = s.newUser(phone, r.s("password"), r.s("nickName").isEmpty() ? "用户" + phone.substring(7) : r.s("nickName"), r.s("header"),
                    r.i("sex") == 2 ? 2 : 1, 0);
        }
        u.put("appOpenId", r.s("appOpenId"));
        loggedIn(r, u, "绑定成功");
        return r.token;
    }

    Object fastLogin(StubServer.Req r) {
        String phone = r.s("username");
        s.checkCode(phone, "fastLogin", r.s("code"));
        JSONObject u = s.byPhone(phone);
        if (u == null) u = s.newUser(phone, "", "用户" + phone.substring(7), "", 1, 0);
        return loggedIn(r, u, "登录成功");
    }

    Object forgetPwd(StubServer.Req r) {
        String phone = r.s("phone"), pwd = r.s("password");
        JSONObject u = s.byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (pwd.length() < 6 || pwd.length() > 16) throw fail("请输入6-16位密码");
        s.checkCode(phone, "forget", r.s("code"));
        u.put("password", pwd);
        r.msg = "密码已重置，请登录";
        return null;
    }

    Object register(StubServer.Req r) {
        String phone = r.s("phone"), pwd = r.s("password");
        if (s.byPhone(phone) != null) throw fail("该手机号已注册");
        if (pwd.length() < 6 || pwd.length() > 16) throw fail("请输入6-16位密码");
        s.checkCode(phone, "register", r.s("code"));
        JSONObject u = s.newUser(phone, pwd, "用户" + phone.substring(7), "", 1, 0);
        return loggedIn(r, u, "注册成功");
    }

    Object editPhone(StubServer.Req r) {
        String phone = r.s("phone");
        JSONObject other = s.byPhone(phone);
        if (other != null && other != r.user) throw fail("该手机号已被注册");
        s.checkCode(phone, "newPhone", r.s("code"));
        r.user.put("phone", phone);
        s.tokens.values().removeIf(id -> id == r.uid());
        r.msg = "手机号修改成功，请重新登录";
        return null;
    }

    Object editPwd(StubServer.Req r) {
        if (!r.user.getString("password").equals(r.s("oldPwd"))) throw fail("原密码错误");
        if (r.s("newPwd").length() < 6 || r.s("newPwd").length() > 16) throw fail("请输入6-16位新密码");
        r.user.put("password", r.s("newPwd"));
        s.tokens.values().removeIf(id -> id == r.uid());
        r.msg = "密码修改成功，请重新登录";
        return null;
    }

    Object editUserInfo(StubServer.Req r) {
        for (String k : new String[]{"nickName", "birthday", "regionStr", "quarters", "height", "weight"})
            if (r.p.containsKey(k)) r.user.put(k, r.s(k));
        if (r.p.containsKey("sex")) r.user.put("sex", r.i("sex"));
        if (r.files.containsKey("fl")) r.user.put("header", s.save(r.files.get("fl")));
        r.msg = "保存成功";
        return o("header", r.user.get("header"));
    }

    Object feedback(StubServer.Req r) {
        if (r.s("content").trim().isEmpty()) throw fail("请输入反馈内容");
        s.add("feedback", o("userId", r.user == null ? 0 : r.uid(), "phone", r.s("phone"), "content", r.s("content"),
                "img", r.files.containsKey("fl") ? s.save(r.files.get("fl")) : "", "addTime", now()));
        r.msg = "提交成功，感谢您的反馈";
        return null;
    }
}
