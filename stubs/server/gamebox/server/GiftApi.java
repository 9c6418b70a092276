package gamebox.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gamebox.server.StubServer.*;

/**
 * Server stand-in endpoints for gifts: lists, detail, claiming codes, my gifts. A gift's "novice" is its
 * pool of codes; a claim takes one out of it and keeps it in "gift_records" (user_id, gift_id, novice);
 * deleting one of my gifts only hides the record, so the same gift can't be claimed twice.
 * (Gift/get_gift_lists, one game's gifts, is GameApi's.)
 */
final class GiftApi {
    static void register() {
        // games with gifts for the gift tab's grid (one row of 4), recommended ones first; count = their gifts
        ROUTES.put("game/recommend", req -> {
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> g : table("games"))
                if (same(g.get("status"), 1) && !rows("gifts", "game_id", g.get("id")).isEmpty()) games.add(g);
            games.sort(Comparator.comparingInt((Map<String, Object> g) -> recommended(g) ? 0 : 1)
                    .thenComparingDouble(g -> -dbl(g.get("sort"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : page(games, 1, 4)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("game_id", str(g.get("id")));
                m.put("game_name", str(g.get("game_name")));
                m.put("icon_url", req.file(str(g.get("icon"))));
                m.put("count", String.valueOf(rows("gifts", "game_id", g.get("id")).size()));
                list.add(m);
            }
            return ok(list);
        });

        // today's (the last 24 hours), exclusive (type 2) and privilege (type 3) gifts, newest first, 10 a page
        ROUTES.put("gift/today", req -> giftPage(req, 0));
        ROUTES.put("gift/exclusive", req -> giftPage(req, 2));
        ROUTES.put("gift/privilege", req -> giftPage(req, 3));

        // user_status 0 = this user has claimed it
        ROUTES.put("gift/get_detail", req -> {
            Map<String, Object> gift = row("gifts", "id", req.get("gift_id"));
            if (gift == null) return fail(1002, "礼包不存在");
            Map<String, Object> game = row("games", "id", gift.get("game_id"));
            Map<String, Object> user = req.user();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("gift_id", (int) dbl(gift.get("id")));
            d.put("game_id", str(gift.get("game_id")));
            d.put("game_name", game == null ? "" : str(game.get("game_name")));
            d.put("icon", game == null ? "" : req.file(str(game.get("icon"))));
            d.put("giftbag_name", str(gift.get("giftbag_name")));
            d.put("desribe", str(gift.get("desribe")));
            d.put("digest", str(gift.get("digest")));
            d.put("num", String.valueOf(pool(gift).size()));
            d.put("score", (int) dbl(gift.get("score")));
            d.put("score_type", (int) dbl(gift.get("score_type")));
            d.put("start_time", str(gift.get("start_time")));
            d.put("end_time", str(gift.get("end_time")));
            d.put("user_status", user != null && record(user, gift) != null ? 0 : 1);
            return ok(d);
        });

        // claim: one code from the pool, paid in points or platform coins (score_type 1) where it costs
        ROUTES.put("gift/get_novice", req -> {
            Map<String, Object> user = req.user();
            if (user == null) return needLogin();
            synchronized (GiftApi.class) {
                Map<String, Object> gift = row("gifts", "id", req.get("gift_id"));
                if (gift == null) return fail(1002, "礼包不存在");
                if (record(user, gift) != null) return fail(1003, "您已领取过该礼包");
                if (dbl(gift.get("start_time")) > now()) return fail(1004, "礼包尚未开始领取");
                if (expired(gift)) return fail(1005, "礼包已过期");
                List<Object> pool = pool(gift);
                if (pool.isEmpty()) return fail(1006, "礼包已领完");
                double score = dbl(gift.get("score"));
                String purse = dbl(gift.get("score_type")) == 1 ? "balance" : "point";
                if (dbl(user.get(purse)) < score) return fail(1007, purse.equals("balance") ? "平台币不足" : "积分不足");
                user.put(purse, dbl(user.get(purse)) - score);
                String code = str(pool.remove(0));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", nextId("gift_records"));
                r.put("user_id", user.get("id"));
                r.put("gift_id", gift.get("id"));
                r.put("game_id", gift.get("game_id"));
                r.put("novice", code);
                r.put("create_time", (double) now());
                r.put("deleted", 0);
                table("gift_records").add(r);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("novice", code);
                return reply(200, "领取成功", d);
            }
        });

        // my claimed gifts with their codes, the newest first
        ROUTES.put("gift/get_my_gift_record", req -> {
            Map<String, Object> user = req.user();
            if (user == null) return needLogin();
            List<Map<String, Object>> records = rows("gift_records", "user_id", user.get("id"));
            records.sort(Comparator.comparingDouble(r -> -dbl(r.get("create_time"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : records) {
                Map<String, Object> gift = row("gifts", "id", r.get("gift_id"));
                if (same(r.get("deleted"), 1) || gift == null) continue;
                Map<String, Object> game = row("games", "id", gift.get("game_id"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", (int) dbl(r.get("id")));
                m.put("gift_id", (int) dbl(gift.get("id")));
                m.put("game_name", game == null ? "" : str(game.get("game_name")));
                m.put("icon", game == null ? "" : req.file(str(game.get("icon"))));
                m.put("giftbag_name", str(gift.get("giftbag_name")));
                m.put("jihuoma", str(r.get("novice")));
                m.put("time", str(r.get("create_time")));
                m.put("end_time", str(gift.get("end_time")));
                list.add(m);
            }
            return ok(list);
        });

        ROUTES.put("gift/delete_gift_record", req -> {
            Map<String, Object> user = req.user();
            if (user == null) return needLogin();
            Map<String, Object> gift = row("gifts", "id", req.get("gift_id"));
            Map<String, Object> r = gift == null ? null : record(user, gift);
            if (r == null || same(r.get("deleted"), 1)) return fail(1002, "礼包记录不存在");
            r.put("deleted", 1);
            return reply(200, "删除成功", "");
        });

        ROUTES.put("gift/get_share_info", req -> {
            Map<String, Object> gift = row("gifts", "id", req.get("gift_id"));
            if (gift == null) return fail(1002, "礼包不存在");
            Map<String, Object> game = row("games", "id", gift.get("game_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("title", (game == null ? "" : str(game.get("game_name"))) + " " + str(gift.get("giftbag_name")));
            d.put("text", str(gift.get("desribe")));
            d.put("logoUrl", game == null ? "" : req.file(str(game.get("icon"))));
            d.put("shareUrl", req.file("gift_" + str(gift.get("id")) + ".html"));
            return ok(d);
        });
    }

    /** One page of today's gifts (type 0) or of one giftbag_type, as the gift tab's lists read them. */
    private static Object giftPage(StubServer.Req req, int type) {
        Map<String, Object> user = req.user();
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Map<String, Object> g : table("gifts")) {
            if (expired(g)) continue;
            if (type == 0 ? dbl(g.get("create_time")) >= now() - 86400 : same(g.get("giftbag_type"), type)) gifts.add(g);
        }
        gifts.sort(Comparator.comparingDouble(g -> -dbl(g.get("create_time"))));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : page(gifts, req.num("p", 1), 10)) {
            Map<String, Object> game = row("games", "id", g.get("game_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("game_id", str(g.get("game_id")));
            m.put("game_name", game == null ? "" : str(game.get("game_name")));
            m.put("gift_id", str(g.get("id")));
            m.put("gift_name", str(g.get("giftbag_name")));
            m.put("novice_num", str(g.get("novice_num")));
            m.put("icon_url", game == null ? "" : req.file(str(game.get("icon"))));
            m.put("score", (int) dbl(g.get("score")));
            m.put("score_type", (int) dbl(g.get("score_type")));
            m.put("surplus", pool(g).size());
            m.put("already", rows("gift_records", "gift_id", g.get("id")).size());
            m.put("receive", user != null && record(user, g) != null ? 1 : 0);
            list.add(m);
        }
        Map<String, Object> d = ok(list);
        d.put("total", String.valueOf(gifts.size()));
        return d;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> pool(Map<String, Object> gift) {
        Object codes = gift.get("novice");
        if (!(codes instanceof List)) gift.put("novice", codes = new ArrayList<>());
        return (List<Object>) codes;
    }

    /** end_time "0" never ends. */
    private static boolean expired(Map<String, Object> gift) {
        double end = dbl(gift.get("end_time"));
        return end != 0 && end < now();
    }

    private static boolean recommended(Map<String, Object> game) {
        return Arrays.asList(str(game.get("recommend_status")).split(",")).contains("1");
    }

    /** The user's claim of the gift (deleted from my gifts or not), or null. */
    private static Map<String, Object> record(Map<String, Object> user, Map<String, Object> gift) {
        for (Map<String, Object> r : rows("gift_records", "gift_id", gift.get("id")))
            if (same(r.get("user_id"), user.get("id"))) return r;
        return null;
    }
}
