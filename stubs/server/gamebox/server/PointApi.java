package gamebox.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gamebox.server.StubServer.*;

/**
 * Server stand-in endpoints for points: sign-in, points shop, addresses, records, conversions.
 * Tables: "signs" (user_id, day yyyyMMdd), "point_records" (points earned: user_id, name, point,
 * create_time), "buy_records" (shop purchases and conversions), "addresses" (one default per user).
 */
final class PointApi {
    static final int NOT_ENOUGH = 1002, BAD_INPUT = 1003, NONE = 1004, DONE = 1005;
    /** Record kinds as the app's record rows read good_type: 1 shop good paid in points, 5 physical good
     *  paid in coins, 2 virtual good (its code is in the detail), 9 coins to points, 3 points to coins. */
    static final String PHYSICAL_POINTS = "1", VIRTUAL = "2", PHYSICAL_COINS = "5", TO_POINTS = "9", TO_COINS = "3";

    static void register() {
        // ---- sign-in: this week's days (Monday first), today marked zhuagntai 1 ----
        ROUTES.put("point/get_sign_in", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Calendar c = Calendar.getInstance();
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            if (c.getTimeInMillis() > System.currentTimeMillis()) c.add(Calendar.DATE, -7);
            String today = day(new Date());
            List<Map<String, Object>> days = new ArrayList<>();
            for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) {
                String d = day(c.getTime());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sign", signed(u, d) ? 1 : 0);
                m.put("jifen", (int) dbl(settings().get("sign_point")));
                m.put("zhuagntai", d.equals(today) ? 1 : d.compareTo(today) < 0 ? 0 : 2);
                days.add(m);
            }
            return ok(days);
        });
        ROUTES.put("point/sign_in", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            String today = day(new Date());
            if (signed(u, today)) return fail(DONE, "今日已签到，明天再来吧");
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("user_id", u.get("id"));
            s.put("day", today);
            table("signs").add(s);
            int point = (int) dbl(settings().get("sign_point"));
            earn(u, "每日签到", point);
            return reply(200, "签到成功，获得" + point + "积分", "");
        });

        // ---- the shop ----
        ROUTES.put("pointshop/get_lists", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : page(table("goods"), req.num("p", 1), 10)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.get("id"));
                m.put("good_name", str(g.get("good_name")));
                m.put("cover", req.file(str(g.get("cover"))));
                m.put("price", str(g.get("price")));
                m.put("pay_type", g.get("pay_type"));
                list.add(m);
            }
            return ok(list);
        });
        ROUTES.put("pointshop/get_data", req -> {
            Map<String, Object> g = row("goods", "id", req.get("id"));
            if (g == null) return fail(NONE, "商品不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "good_name", "price", "pay_type", "good_type", "number", "good_info", "good_usage"})
                m.put(k, g.get(k));
            m.put("cover", req.file(str(g.get("cover"))));
            return ok(m);
        });
        ROUTES.put("pointshop/buy", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> g = row("goods", "id", req.get("good_id"));
            if (g == null) return fail(NONE, "商品不存在");
            int num = req.num("num", 0);
            if (num < 1) return fail(BAD_INPUT, "兑换数量不正确");
            boolean virtual = same(g.get("good_type"), 2);
            @SuppressWarnings("unchecked")
            List<Object> keys = g.get("good_key") instanceof List ? (List<Object>) g.get("good_key") : new ArrayList<>();
            if (dbl(g.get("number")) < num || virtual && keys.size() < num) return fail(NOT_ENOUGH, "库存不足");
            Map<String, Object> a = null;
            if (!virtual) {
                a = row("addresses", "id", req.get("address_id"));
                if (a == null || !same(a.get("user_id"), u.get("id"))) return fail(BAD_INPUT, "请选择收货地址");
            }
            boolean points = same(g.get("pay_type"), 1);
            double cost = dbl(g.get("price")) * num;
            String purse = points ? "point" : "balance";
            if (dbl(u.get(purse)) < cost) return fail(NOT_ENOUGH, points ? "积分不足" : "平台币不足");
            u.put(purse, dbl(u.get(purse)) - cost);
            g.put("number", dbl(g.get("number")) - num);
            Map<String, Object> r = record(u, str(g.get("good_name")), virtual ? VIRTUAL : points ? PHYSICAL_POINTS : PHYSICAL_COINS,
                    points ? cost : 0, points ? 0 : cost, "");
            r.put("good_id", g.get("id"));
            r.put("good_type", g.get("good_type"));
            r.put("cover", g.get("cover"));
            r.put("good_usage", g.get("good_usage"));
            List<Object> given = new ArrayList<>();
            for (int i = 0; virtual && i < num; i++) given.add(keys.remove(0));
            r.put("good_key", given);
            r.put("user_name", a == null ? "" : a.get("name"));
            r.put("phone", a == null ? "" : a.get("phone"));
            r.put("address", a == null ? "" : str(a.get("shiqu")) + str(a.get("address")));
            return reply(200, "兑换成功", "");
        });

        // ---- records: shop purchases and conversions (type 1 all, 2 shop goods, 3 coin exchanges) ----
        ROUTES.put("pointshop/get_user_buy_record", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            int type = req.num("type", 1);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : rows("buy_records", "user_id", u.get("id"))) {
                boolean exchange = same(r.get("kind"), TO_POINTS) || same(r.get("kind"), TO_COINS);
                if (type == 1 || type == 2 && !exchange || type == 3 && exchange) mine.add(0, r);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : page(mine, req.num("p", 1), 10)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.get("id"));
                m.put("name", r.get("name"));
                m.put("jifen", str(dbl(r.get("spent_point")) + dbl(r.get("spent_coin"))));
                m.put("shu", str(r.get("got")));
                m.put("time", str(r.get("create_time")));
                m.put("good_type", r.get("kind"));
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("total", spent(u, "spent_point"));
            d.put("ptb_total", spent(u, "spent_coin"));
            return ok(d);
        });
        ROUTES.put("pointshop/get_buy_record_detail", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> r = row("buy_records", "id", req.get("id"));
            if (r == null || !same(r.get("user_id"), u.get("id")) || r.get("good_id") == null) return fail(NONE, "记录不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("good_name", r.get("name"));
            d.put("cover", req.file(str(r.get("cover"))));
            d.put("good_usage", r.get("good_usage"));
            d.put("good_type", str(r.get("good_type")));
            for (String k : new String[]{"user_name", "phone", "address", "good_key"}) d.put(k, r.get(k));
            return ok(d);
        });
        ROUTES.put("point/get_user_spend_point", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> m = ok(spent(u, "spent_point"));
            m.put("ptb_data", spent(u, "spent_coin"));
            return m;
        });
        // points earned (type 1), newest first
        ROUTES.put("point/get_user_data", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> r : rows("point_records", "user_id", u.get("id"))) mine.add(0, r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : page(mine, req.num("p", 1), 10)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.get("id"));
                m.put("name", r.get("name"));
                m.put("jifen", str(r.get("point")));
                m.put("time", str(r.get("create_time")));
                list.add(m);
            }
            return ok(list);
        });

        // ---- conversions; the ratios are points per platform coin ----
        ROUTES.put("user/get_jifen_ratio", req -> ok(ratio("jifen_ratio")));
        ROUTES.put("user/get_point_ratio", req -> ok(ratio("point_ratio")));
        // coins to points: num = the coins spent, jifen_ratio coins buy one point
        ROUTES.put("pointshop/point_convert_jifen", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            int num = req.num("num", 0), r = (int) dbl(settings().get("jifen_ratio"));
            if (num < r || num % r != 0) return fail(BAD_INPUT, "兑换数量不正确");
            if (dbl(u.get("balance")) < num) return fail(NOT_ENOUGH, "平台币不足");
            u.put("balance", dbl(u.get("balance")) - num);
            earn(u, "平台币兑换积分", num / r);
            record(u, "平台币兑换积分", TO_POINTS, 0, num, str(num / r));
            return reply(200, "兑换成功", "");
        });
        // points to coins: num = the coins wanted, each costs point_ratio points
        ROUTES.put("pointshop/point_convert_coin", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            int num = req.num("num", 0);
            double cost = num * dbl(settings().get("point_ratio"));
            if (num < 1) return fail(BAD_INPUT, "兑换数量不正确");
            if (dbl(u.get("point")) < cost) return fail(NOT_ENOUGH, "积分不足");
            u.put("point", dbl(u.get("point")) - cost);
            u.put("balance", dbl(u.get("balance")) + num);
            record(u, "积分兑换平台币", TO_COINS, cost, 0, str(num));
            return reply(200, "兑换成功", "");
        });

        // the points rules, written from the settings
        ROUTES.put("point/point_guide", req -> {
            Map<String, Object> s = settings();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("content", "<h3>积分获取规则</h3><p>每日签到可获得" + str(s.get("sign_point")) + "积分，每天一次。</p>"
                    + "<p>分享游戏或资讯可获得" + str(s.get("share_point")) + "积分。</p>"
                    + "<p>邀请好友注册可获得" + str(s.get("invite_award")) + "积分。</p>"
                    + "<h3>积分使用规则</h3><p>积分可在积分商城兑换商品。</p>"
                    + "<p>" + str(s.get("point_ratio")) + "积分可兑换1平台币；" + str(s.get("jifen_ratio")) + "平台币可兑换1积分。</p>");
            return ok(d);
        });

        // ---- addresses: the default one first ----
        ROUTES.put("useraddress/get_lists", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : rows("addresses", "user_id", u.get("id")))
                if (same(a.get("is_default"), 1)) list.add(0, address(a)); else list.add(address(a));
            return ok(list);
        });
        ROUTES.put("useraddress/get_default", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            for (Map<String, Object> a : rows("addresses", "user_id", u.get("id")))
                if (same(a.get("is_default"), 1)) return ok(address(a));
            return fail(NONE, "没有默认地址");
        });
        ROUTES.put("useraddress/add", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", nextId("addresses"));
            a.put("user_id", u.get("id"));
            Object bad = fill(req, a);
            if (bad != null) return bad;
            boolean first = rows("addresses", "user_id", u.get("id")).isEmpty();
            table("addresses").add(a);
            if (first || same(req.get("is_default"), 1)) makeDefault(u, a);
            return reply(200, "添加成功", address(a));
        });
        ROUTES.put("useraddress/edit", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> a = mine(u, req.get("id"));
            if (a == null) return fail(NONE, "地址不存在");
            Object bad = fill(req, a);
            if (bad != null) return bad;
            if (same(req.get("is_default"), 1)) makeDefault(u, a);
            return reply(200, "修改成功", address(a));
        });
        ROUTES.put("useraddress/delete", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> a = mine(u, req.get("id"));
            if (a == null) return fail(NONE, "地址不存在");
            table("addresses").remove(a);
            List<Map<String, Object>> rest = rows("addresses", "user_id", u.get("id"));
            if (same(a.get("is_default"), 1) && !rest.isEmpty()) makeDefault(u, rest.get(rest.size() - 1));
            return reply(200, "删除成功", "");
        });
        ROUTES.put("useraddress/set_default", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> a = mine(u, req.get("id"));
            if (a == null) return fail(NONE, "地址不存在");
            makeDefault(u, a);
            return reply(200, "设置成功", "");
        });
    }

    static String day(Date d) { return new SimpleDateFormat("yyyyMMdd").format(d); }

    static boolean signed(Map<String, Object> u, String day) {
        for (Map<String, Object> s : rows("signs", "user_id", u.get("id"))) if (same(s.get("day"), day)) return true;
        return false;
    }

    /** Adds points to the user and a row to the points-earned records. */
    static void earn(Map<String, Object> u, String name, int point) {
        u.put("point", dbl(u.get("point")) + point);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId("point_records"));
        r.put("user_id", u.get("id"));
        r.put("name", name);
        r.put("point", point);
        r.put("create_time", (double) now());
        table("point_records").add(r);
    }

    /** A row of the user's purchase and exchange records. */
    static Map<String, Object> record(Map<String, Object> u, String name, String kind, double point, double coin, String got) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId("buy_records"));
        r.put("user_id", u.get("id"));
        r.put("name", name);
        r.put("kind", kind);
        r.put("spent_point", point);
        r.put("spent_coin", coin);
        r.put("got", got);
        r.put("create_time", (double) now());
        table("buy_records").add(r);
        return r;
    }

    /** Total points or coins (field spent_point / spent_coin) the user has spent, as text. */
    static String spent(Map<String, Object> u, String field) {
        double sum = 0;
        for (Map<String, Object> r : rows("buy_records", "user_id", u.get("id"))) sum += dbl(r.get(field));
        return str(sum);
    }

    static Map<String, Object> ratio(String key) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ratio", (int) dbl(settings().get(key)));
        return d;
    }

    static Map<String, Object> mine(Map<String, Object> u, String id) {
        Map<String, Object> a = row("addresses", "id", id);
        return a != null && same(a.get("user_id"), u.get("id")) ? a : null;
    }

    /** Copies the address fields of the request into a; a reply to send back when one is missing. */
    static Object fill(Req req, Map<String, Object> a) {
        if (req.get("name").trim().isEmpty()) return fail(BAD_INPUT, "请填写收货人");
        if (!req.get("phone").trim().matches("1\\d{10}")) return fail(BAD_INPUT, "手机号码格式有误");
        if (req.get("shiqu").trim().isEmpty() || req.get("address").trim().isEmpty()) return fail(BAD_INPUT, "请填写收货地址");
        for (String k : new String[]{"name", "phone", "shiqu", "address"}) a.put(k, req.get(k).trim());
        return null;
    }

    static void makeDefault(Map<String, Object> u, Map<String, Object> a) {
        for (Map<String, Object> b : rows("addresses", "user_id", u.get("id"))) b.put("is_default", b == a ? 1 : 0);
    }

    static Map<String, Object> address(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "phone", "shiqu", "address", "is_default"}) m.put(k, a.get(k));
        return m;
    }
}
