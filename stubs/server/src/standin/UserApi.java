// Stand-in for the app's backend: sign-in, SMS codes, WeChat binding, the user's profile, settings,
// agreements and the app version.
package standin;

import com.google.gson.JsonObject;

import static standin.Store.b;
import static standin.Store.s;

class UserApi {
    static void register(StandInServer srv) {
        Store st = srv.store;

        srv.on("UserLogin/Login", false, f -> {
            JsonObject u = st.account(f.need("username", "请输入账号"));
            if (u == null || !s(u, "Password").equals(f.str("password"))) throw fail("账号或密码错误");
            return signIn(st, f, u);
        });

        srv.on("VerificationCode/SendCode", false, f -> {
            String phone = f.need("mobilePhone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (!Store.ticketOk("mobilePhone", phone, "randnumber", f.need("randnumber", "参数错误"), f.str("ticket")))
                throw fail("签名校验失败");
            String code = String.format("%06d", st.random.nextInt(1000000));
            st.smsCodes.put(phone, code);
            st.smsSent.put(phone, code);
            // The code is only written to standard output, and no SMS is sent, so whoever tests
            // reads it from the server console; it stays valid for LoginForCode, ForgotPassword or
            // BindWx until one of them uses it up or a newer code for the same phone replaces it.
            System.out.println("SMS code for " + phone + ": " + code);
            return "";
        });

        srv.on("UserLogin/LoginForCode", false, f -> {
            String phone = f.need("mobilePhone", "请输入手机号");
            JsonObject u = st.accountByPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            takeCode(st, phone, f.need("code", "请输入验证码"));
            return signIn(st, f, u);
        });

        srv.on("UserLogin/ForgotPassword", false, f -> {
            JsonObject u = st.account(f.need("username", "请输入账号"));
            if (u == null || b(u, "Cancelled")) throw fail("账号不存在");
            if (!s(u, "PhoneNo").equals(f.str("mobilePhone"))) throw fail("手机号与账号不匹配");
            String pwd = newPassword(f);
            takeCode(st, f.str("mobilePhone"), f.need("code", "请输入验证码"));
            u.addProperty("Password", pwd);
            return "";
        });

        srv.on("UserLogin/LoginForWx", false, f -> {
            String union = f.need("unionid", "参数错误");
            JsonObject data = new JsonObject();
            JsonObject u = null;
            for (JsonObject e : st.employees) if (union.equals(s(e, "WxUnionId")) && !b(e, "Cancelled")) u = e;
            data.addProperty("IsBind", u != null);
            data.addProperty("Token", u == null ? "" : signInToken(st, f, u));
            return data;
        });

        srv.on("UserLogin/BindWx", false, f -> {
            JsonObject u = st.account(f.need("username", "请输入账号"));
            if (u == null || b(u, "Cancelled") || !s(u, "Password").equals(f.str("password"))) throw fail("账号或密码错误");
            if (!s(u, "PhoneNo").equals(f.str("mobilePhone"))) throw fail("预留手机号与账号不匹配");
            String union = f.need("unionid", "微信授权信息缺失");
            for (JsonObject e : st.employees)
                if (union.equals(s(e, "WxUnionId")) && e != u) throw fail("该微信已绑定其他账号");
            takeCode(st, f.str("mobilePhone"), f.need("code", "请输入验证码"));
            u.addProperty("WxUnionId", union);
            return "";
        });

        srv.on("User/Get", true, f -> {
            JsonObject u = f.user, m = new JsonObject();
            String id = s(u, "Id");
            m.addProperty("Id", id);
            m.addProperty("UserName", s(u, "UserName"));
            m.addProperty("HeadImage", s(u, "HeadImage"));
            m.addProperty("Name", s(u, "Name"));
            m.addProperty("TenantName", st.tenantName(s(u, "TenantId")));
            int repairs = 0, patrols = 0, bugs = 0;
            for (JsonObject r : st.repairs) if (RepairApi.takesPart(r, id)) repairs++;
            for (JsonObject p : st.patrols) if (PatrolApi.takesPart(p, id)) patrols++;
            for (JsonObject x : st.bugs) if (AssetsBugApi.takesPart(x, id)) bugs++;
            m.addProperty("RepairTotal", repairs);
            m.addProperty("PatrolTotal", patrols);
            m.addProperty("AssetsBugTotal", bugs);
            m.addProperty("Telephone", s(st.seed, "ServicePhone"));
            return m;
        });

        srv.on("User/ModifyForPassword", true, f -> {
            if (!s(f.user, "Password").equals(f.str("oldpassword"))) throw fail("原密码错误");
            f.user.addProperty("Password", newPassword(f));
            return "";
        });

        srv.on("User/ModifyForHeadImage", true, f -> {
            f.user.addProperty("HeadImage", f.need("url", "请先上传头像"));
            f.user.addProperty("HeadImageKey", f.str("attachmentkey"));
            return "";
        });

        srv.on("User/UnbindWx", true, f -> {
            if (s(f.user, "WxUnionId").isEmpty()) throw fail("当前账号未绑定微信");
            f.user.addProperty("WxUnionId", "");
            return "";
        });

        srv.on("User/SignOut", true, f -> {
            st.tokens.remove(f.token);
            return "";
        });

        srv.on("User/Cancellation", true, f -> {
            f.user.addProperty("Cancelled", true);
            f.user.addProperty("WxUnionId", "");
            st.tokens.values().removeIf(id -> id.equals(f.uid()));
            return "";
        });

        srv.on("Setting/GetValue", false, f -> {
            JsonObject group = st.seed.getAsJsonObject("Settings").getAsJsonObject(f.str("settingKey"));
            String item = f.str("settingitemkey");
            if (group == null || !group.has(item)) throw fail("配置项不存在");
            JsonObject o = new JsonObject();
            o.addProperty("Settingitemkey", group.get(item).getAsBoolean());
            return o;
        });

        srv.on("Agreement/Get", false, f -> st.seed.getAsJsonObject("Agreement").deepCopy());

        srv.on("AppVersionInfo/Get", false, f -> st.seed.getAsJsonObject("AppVersion").deepCopy());
    }

    static StandInServer.Fail fail(String msg) {
        return new StandInServer.Fail(1, msg);
    }

    private static Object signIn(Store st, Form f, JsonObject u) {
        JsonObject data = new JsonObject();
        data.addProperty("Token", signInToken(st, f, u));
        data.addProperty("UserId", s(u, "Id"));
        data.addProperty("Name", s(u, "Name"));
        return data;
    }

    private static String signInToken(Store st, Form f, JsonObject u) {
        if (b(u, "Cancelled")) throw fail("该账号已注销");
        f.issuedToken = st.newToken(u);
        return f.issuedToken;
    }

    /** Checks and uses up the SMS code last sent to this phone. */
    private static void takeCode(Store st, String phone, String code) {
        if (!code.equals(st.smsCodes.get(phone))) throw fail("验证码错误");
        st.smsCodes.remove(phone);
    }

    /** The new password from password/confirmpassword: at least 8 characters, both the same. */
    private static String newPassword(Form f) {
        String pwd = f.need("password", "请输入新密码");
        if (pwd.length() < 8) throw fail("密码长度不能少于8位");
        if (!pwd.equals(f.str("confirmpassword"))) throw fail("两次输入的密码不一致");
        return pwd;
    }
}
