package gamebox.server;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for accounts: log in, register, SMS codes, passwords, phone, real name, Alipay. */
final class AccountApi {
    /** Refusals (ErrorCodeUtils has their texts for the screens that show only the code). */
    static final int NO_ACCOUNT = 1101, BAD_PASSWORD = 1102, TAKEN = 1103, BAD_CODE = 1104, PHONE_BOUND = 1105,
            BAD_INPUT = 1106, NOT_AVAILABLE = 1107;
    private static final Random RANDOM = new Random();

    static void register() {
        ROUTES.put("user/user_login", req -> {
            Map<String, Object> u = byAccount(req.get("account"));
            if (u == null) return fail(NO_ACCOUNT, "账号不存在");
            if (!same(u.get("password"), req.get("password"))) return fail(BAD_PASSWORD, "密码错误");
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            return reply(200, "登录成功", userInfo(req, u));
        });
        ROUTES.put("user/check_account", req -> {
            String account = req.get("account").trim();
            if (!account.matches("[A-Za-z0-9]{6,15}")) return fail(BAD_INPUT, "账号为6-15位字母或数字");
            return byAccount(account) != null ? fail(TAKEN, "账号已存在") : reply(200, "账号可以使用", "");
        });
        ROUTES.put("user/user_register", req -> {
            String account = req.get("account").trim();
            if (!account.matches("[A-Za-z0-9]{6,15}")) return fail(BAD_INPUT, "账号为6-15位字母或数字");
            if (byAccount(account) != null) return fail(TAKEN, "账号已存在");
            if (!req.get("password").matches("[A-Za-z0-9]{6,15}")) return fail(BAD_INPUT, "密码为6-15位字母或数字");
            if (req.form.containsKey("idcard") && badRealName(req)) return fail(BAD_INPUT, "姓名或身份证号有误");
            return reply(200, "注册成功", userInfo(req, newUser(req, account, "")));
        });

        // SMS codes: kept in table "sms" by phone and purpose, written to the log, good for one use
        ROUTES.put("user/send_msg", req -> {
            String phone = req.get("phone");
            if (!isPhone(phone)) return fail(BAD_INPUT, "手机号码格式有误");
            if (byAccount(phone) != null) return fail(TAKEN, "该手机号已注册");
            return send(phone, "register");
        });
        ROUTES.put("user/register_phone_verfiy", req -> {
            String phone = req.get("phone");
            if (byAccount(phone) != null) return fail(TAKEN, "该手机号已注册");
            if (!req.get("password").matches("[A-Za-z0-9]{6,15}")) return fail(BAD_INPUT, "密码为6-15位字母或数字");
            // only looks: the code is used up by the registration that follows
            return code(phone, "register", req.get("v_code")) == null ? fail(BAD_CODE, "验证码错误") : reply(200, "验证通过", "");
        });
        ROUTES.put("user/user_phone_register", req -> {
            String phone = req.get("phone");
            if (byAccount(phone) != null) return fail(TAKEN, "该手机号已注册");
            if (!req.get("password").matches("[A-Za-z0-9]{6,15}")) return fail(BAD_INPUT, "密码为6-15位字母或数字");
            if (req.form.containsKey("idcard") && badRealName(req)) return fail(BAD_INPUT, "姓名或身份证号有误");
            if (!use(phone, "register", req.get("v_code"))) return fail(BAD_CODE, "验证码错误");
            return reply(200, "注册成功", userInfo(req, newUser(req, phone, phone)));
        });

        // forgot password: both steps post account and password to forget_password; the first sends
        // the SMS code as password, the second (after a good code) the new password
        ROUTES.put("user/forget_send_msg", req -> {
            Map<String, Object> u = byAccount(req.get("account"));
            if (u == null || str(u.get("phone")).isEmpty()) return fail(NO_ACCOUNT, "该账号未绑定手机号");
            u.remove("reset_ok");
            return send(str(u.get("phone")), "forget");
        });
        ROUTES.put("user/forget_password", req -> {
            Map<String, Object> u = byAccount(req.get("account"));
            if (u == null) return fail(NO_ACCOUNT, "账号不存在");
            String phone = str(u.get("phone"));
            if (use(phone, "forget", req.get("password"))) {
                u.put("reset_ok", true);
                return reply(200, "验证成功", "");
            }
            if (u.remove("reset_ok") == null) return fail(BAD_CODE, "验证码错误");
            if (!req.get("password").matches("[A-Za-z0-9]{6,15}")) return fail(BAD_INPUT, "密码为6-15位字母或数字");
            u.put("password", req.get("password"));
            return reply(200, "密码修改成功", "");
        });

        // the logged-in user's own data; each answers the user as it now is
        ROUTES.put("user/update_user", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            if (req.form.containsKey("nickname")) {
                if (req.get("nickname").trim().isEmpty()) return fail(BAD_INPUT, "昵称不能为空");
                u.put("nickname", req.get("nickname").trim());
            }
            if (req.form.containsKey("sex")) u.put("sex", req.num("sex", 0));
            return reply(200, "修改成功", userInfo(req, u));
        });
        ROUTES.put("files/upload_head", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            if (req.get("file").isEmpty()) return fail(BAD_INPUT, "请选择图片");
            u.put("head_icon", req.get("file"));
            return reply(200, "上传成功", userInfo(req, u));
        });
        ROUTES.put("user/send_sms", req -> {
            String phone = req.get("phone");
            if (!isPhone(phone)) return fail(BAD_INPUT, "手机号码格式有误");
            boolean bind = !"2".equals(req.get("type"));
            if (bind && row("users", "phone", phone) != null) return fail(PHONE_BOUND, "该手机号已被绑定");
            return send(phone, bind ? "bind" : "unbind");
        });
        ROUTES.put("user/bind_phone", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            String phone = req.get("phone");
            if (row("users", "phone", phone) != null) return fail(PHONE_BOUND, "该手机号已被绑定");
            if (!use(phone, "bind", req.get("vcode"))) return fail(BAD_CODE, "验证码错误");
            u.put("phone", phone);
            return reply(200, "绑定成功", userInfo(req, u));
        });
        ROUTES.put("user/unbind_phone", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            if (str(u.get("phone")).isEmpty() || !same(u.get("phone"), req.get("phone"))) return fail(BAD_INPUT, "手机号不是当前绑定的手机号");
            if (!use(req.get("phone"), "unbind", req.get("vcode"))) return fail(BAD_CODE, "验证码错误");
            u.put("phone", "");
            return reply(200, "解绑成功", userInfo(req, u));
        });
        ROUTES.put("user/idcard_change", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            if (verified(u)) return fail(BAD_INPUT, "已完成实名认证");
            if (badRealName(req)) return fail(BAD_INPUT, "姓名或身份证号有误");
            u.put("real_name", req.get("real_name").trim());
            u.put("idcard", req.get("idcard").toUpperCase());
            u.put("age_status", ageStatus(req.get("idcard")));
            return reply(200, "认证成功", userInfo(req, u));
        });
        ROUTES.put("user/update_alipay", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            if (!same(u.get("password"), req.get("pwd"))) return fail(BAD_PASSWORD, "登录密码错误");
            if (req.get("alipay").trim().isEmpty() || req.get("alipay_real_name").trim().isEmpty()) return fail(BAD_INPUT, "请填写支付宝账号和姓名");
            u.put("alipay_account", req.get("alipay").trim());
            u.put("alipay_name", req.get("alipay_real_name").trim());
            return reply(200, "绑定成功", userInfo(req, u));
        });

        // switches
        ROUTES.put("user/get_real_auth_status", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("real_register_status", (int) dbl(table("settings").get(0).get("real_register_status")));
            return ok(d);
        });
        ROUTES.put("user/get_third_login_set", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("qq_switch", (int) dbl(table("settings").get(0).get("third_login_qq")));
            d.put("wx_switch", (int) dbl(table("settings").get(0).get("third_login_wx")));
            return ok(d);
        });
        // QQ/WeChat sign-in can't be checked here: no third-party account is ever accepted
        ROUTES.put("user/user_third_login", req -> fail(NOT_AVAILABLE, "第三方登录暂不可用"));
    }

    /**
     * The user as the app keeps it (UserInfo's field names): sent by log in, registration, the
     * account endpoints above, and user/get_user_info.
     */
    static Map<String, Object> userInfo(Req req, Map<String, Object> u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", (int) dbl(u.get("id")));
        d.put("token", str(u.get("token")));
        d.put("account", str(u.get("account")));
        d.put("nickname", str(u.get("nickname")));
        d.put("phone", str(u.get("phone")));
        d.put("sex", (int) dbl(u.get("sex")));
        d.put("tou", str(u.get("head_icon")).isEmpty() ? "" : req.file(str(u.get("head_icon"))));
        d.put("real_name", str(u.get("real_name")));
        d.put("idcard", str(u.get("idcard")));
        d.put("age_status", (int) dbl(u.get("age_status")));
        d.put("jifen", str(u.get("point")).isEmpty() ? "0" : str(u.get("point")));
        d.put("balance", str(u.get("balance")).isEmpty() ? "0" : str(u.get("balance")));
        d.put("vip_level", (int) dbl(u.get("vip_level")));
        d.put("alipay", str(u.get("alipay_account")));
        return d;
    }

    /** The user whose account, or else bound phone, is the given one. */
    static Map<String, Object> byAccount(String account) {
        if (account == null || account.trim().isEmpty()) return null;
        Map<String, Object> u = row("users", "account", account.trim());
        return u != null ? u : row("users", "phone", account.trim());
    }

    private static Map<String, Object> newUser(Req req, String account, String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", nextId("users"));
        u.put("account", account);
        u.put("password", req.get("password"));
        u.put("nickname", req.get("nickname").isEmpty() ? account : req.get("nickname"));
        u.put("phone", phone);
        u.put("balance", 0);
        u.put("bind_balance", 0);
        u.put("point", 0);
        u.put("head_icon", "");
        u.put("sex", req.num("sex", 0));
        int status = ageStatus(req.get("idcard"));
        u.put("real_name", status == 0 ? "" : req.get("real_name"));
        u.put("idcard", status == 0 ? "" : req.get("idcard").toUpperCase());
        u.put("age_status", status);
        u.put("vip_level", 0);
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        u.put("alipay_account", "");
        u.put("alipay_name", "");
        u.put("create_time", (double) now());
        table("users").add(u);
        return u;
    }

    static boolean isPhone(String phone) { return phone != null && phone.matches("1[3-9]\\d{9}"); }

    /** Makes a new six-digit code for phone and purpose (replacing an older one) and "sends" it. */
    private static Object send(String phone, String purpose) {
        Map<String, Object> old = code(phone, purpose, null);
        if (old != null) table("sms").remove(old);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("phone", phone);
        r.put("purpose", purpose);
        r.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        table("sms").add(r);
        log("SMS " + purpose + " code to " + phone + ": " + r.get("code"));
        return reply(200, "验证码已发送", "");
    }

    /** The kept code row for phone and purpose (that equals given, when given). */
    private static Map<String, Object> code(String phone, String purpose, String given) {
        for (Map<String, Object> r : rows("sms", "phone", phone))
            if (same(r.get("purpose"), purpose) && (given == null || same(r.get("code"), given.trim()))) return r;
        return null;
    }

    /** True when given is the kept code; the code is then used up. */
    private static boolean use(String phone, String purpose, String given) {
        Map<String, Object> r = given == null || given.trim().isEmpty() ? null : code(phone, purpose, given);
        return r != null && table("sms").remove(r);
    }

    static boolean verified(Map<String, Object> u) {
        int s = (int) dbl(u.get("age_status"));
        return s == 2 || s == 3;
    }

    /** A real name without a name or a good ID number (the real-name step, or registration with it). */
    private static boolean badRealName(Req req) {
        return ageStatus(req.get("idcard")) == 0 || req.get("real_name").trim().length() < 2;
    }

    /** 2 for an adult's ID number, 3 for a minor's, 0 when it is no ID number. */
    static int ageStatus(String idcard) {
        String id = idcard == null ? "" : idcard.trim().toUpperCase();
        String birth;
        if (id.matches("[1-9]\\d{16}[0-9X]")) birth = id.substring(6, 14);
        else if (id.matches("[1-9]\\d{14}")) birth = "19" + id.substring(6, 12);
        else return 0;
        LocalDate born;
        try {
            born = LocalDate.parse(birth, DateTimeFormatter.BASIC_ISO_DATE);     // strict: no month 13
        } catch (DateTimeParseException e) {
            return 0;
        }
        return Period.between(born, LocalDate.now()).getYears() >= 18 ? 2 : 3;
    }
}
