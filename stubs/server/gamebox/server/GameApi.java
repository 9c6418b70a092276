package gamebox.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for games: lists, categories, rankings, search, detail, comments, favourites, reservations, server openings. */
final class GameApi {
    static void register() {
        detail();
    }

    // ---------- game detail: the game, favourites ("favourites"), share, reservations ("appointments"),
    // its gifts, its server openings, comments ("comments"); all per user where a token is sent ----------

    private static void detail() {
        ROUTES.put("game/get_game_detail", req -> {
            Map<String, Object> g = row("games", "id", req.get("game_id"));
            if (g == null) return fail(1002, "游戏不存在");
            Map<String, Object> user = req.user();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", (int) dbl(g.get("id")));
            for (String k : new String[]{"game_name", "game_type_name", "features", "introduction", "game_size", "game_score",
                    "discount", "shouchong", "game_tags", "pack_name", "version"}) d.put(k, str(g.get(k)));
            d.put("icon", req.file(str(g.get("icon"))));
            d.put("dow_num", (int) dbl(g.get("dow_num")));
            d.put("ratio", String.format("%.2f", dbl(g.get("ratio"))));
            d.put("xia_status", (int) dbl(g.get("xia_status")));
            boolean openTest = dbl(g.get("is_open_test")) == 1;
            d.put("is_open_test", openTest ? 1 : 0);
            d.put("open_test_time", str(g.get("open_test_time")));
            d.put("already_test", openTest && dbl(g.get("open_test_time")) <= now() ? 1 : 0);
            d.put("collect_status", user != null && mine("favourites", user, g.get("id")) != null ? 1 : 2);
            d.put("appoint_status", user != null && mine("appointments", user, g.get("id")) != null ? 1 : 0);
            List<String> shots = new ArrayList<>();
            if (g.get("screenshots") instanceof List) for (Object s : (List<?>) g.get("screenshots")) shots.add(req.file(str(s)));
            d.put("screenshots", shots);
            List<Map<String, Object>> articles = rows("articles", "game_id", g.get("id"));
            articles.sort(Comparator.comparingDouble(a -> -dbl(a.get("create_time"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : articles) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(a.get("id")));
                m.put("title", str(a.get("title")));
                m.put("url", req.file("article_" + str(a.get("id")) + ".html"));
                // article categories 1 资讯 2 公告 3 活动 4 攻略 as the detail's ids 43 / 41 / 42 / 102
                m.put("category_id", new int[]{43, 43, 41, 42, 102}[Math.min(4, Math.max(0, (int) dbl(a.get("category"))))]);
                list.add(m);
            }
            d.put("article", list);
            return ok(d);
        });

        // status 1 adds the game to the user's favourites, 2 removes it
        ROUTES.put("game/collect_game", req -> {
            Map<String, Object> user = req.user();
            if (user == null) return needLogin();
            Map<String, Object> g = row("games", "id", req.get("game_id"));
            if (g == null) return fail(1002, "游戏不存在");
            Map<String, Object> fav = mine("favourites", user, g.get("id"));
            if ("1".equals(req.get("status"))) {
                if (fav == null) add("favourites", user, g.get("id"));
                return reply(200, "收藏成功", "");
            }
            if ("2".equals(req.get("status"))) {
                if (fav != null) table("favourites").remove(fav);
                return reply(200, "取消收藏", "");
            }
            return fail(1003, "参数错误");
        });

        ROUTES.put("game/get_share_info", req -> {
            Map<String, Object> g = row("games", "id", req.get("game_id"));
            if (g == null) return fail(1002, "游戏不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("logoUrl", req.file(str(g.get("icon"))));
            d.put("title", str(g.get("game_name")));
            d.put("text", str(g.get("features")));
            d.put("shareUrl", req.file("game_" + str(g.get("id")) + ".apk"));
            return ok(d);
        });

        // a reservation of an open-test game: asking again cancels it
        ROUTES.put("game/add_to_appoint_game", req -> {
            Map<String, Object> user = req.user();
            if (user == null) return needLogin();
            Map<String, Object> g = row("games", "id", req.get("game_id"));
            if (g == null) return fail(1002, "游戏不存在");
            Map<String, Object> a = mine("appointments", user, g.get("id"));
            Map<String, Object> d = new LinkedHashMap<>();
            if (a != null) {
                table("appointments").remove(a);
                d.put("status", 0);
                return reply(200, "已取消预约", d);
            }
            add("appointments", user, g.get("id"));
            d.put("status", 1);
            return reply(200, "预约成功", d);
        });

        // the game's gifts; isCollect 1 = the user can still claim it (gift_records holds claims)
        ROUTES.put("gift/get_gift_lists", req -> {
            Map<String, Object> g = row("games", "id", req.get("game_id"));
            if (g == null) return fail(1002, "游戏不存在");
            Map<String, Object> user = req.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> gift : rows("gifts", "game_id", g.get("id"))) {
                boolean claimed = false;
                if (user != null) for (Map<String, Object> r : rows("gift_records", "gift_id", gift.get("id")))
                    if (same(r.get("user_id"), user.get("id"))) claimed = true;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("gift_id", (int) dbl(gift.get("id")));
                m.put("game_name", str(g.get("game_name")));
                m.put("giftbag_name", str(gift.get("giftbag_name")));
                m.put("icon", req.file(str(g.get("icon"))));
                m.put("jieshao", str(gift.get("desribe")));
                m.put("num", String.valueOf(gift.get("novice") instanceof List ? ((List<?>) gift.get("novice")).size() : 0));
                m.put("isCollect", claimed ? 2 : 1);
                m.put("score", str(gift.get("score")));
                m.put("score_type", (int) dbl(gift.get("score_type")));
                m.put("start_time", str(gift.get("start_time")));
                m.put("end_time", str(gift.get("end_time")));
                list.add(m);
            }
            return ok(list);
        });

        // the game's server openings, the soonest first
        ROUTES.put("server/get_server_lists", req -> {
            List<Map<String, Object>> servers = rows("servers", "game_id", req.get("game_id"));
            servers.sort(Comparator.comparingDouble(s -> dbl(s.get("start_time"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : servers) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("qu", str(s.get("server_name")));
                m.put("time", str(s.get("start_time")));
                m.put("zhuangtai", dbl(s.get("start_time")) <= now() ? 1 : 0);
                list.add(m);
            }
            return ok(list);
        });

        // comments on a game, the newest first, 10 a page
        ROUTES.put("comment/get_comment", req -> {
            List<Map<String, Object>> comments = rows("comments", "game_id", req.get("game_id"));
            comments.sort(Comparator.comparingDouble(c -> -dbl(c.get("create_time"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : page(comments, req.num("p", 1), 10)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("icon", req.file(str(c.get("head_icon"))));
                m.put("name", str(c.get("nickname")));
                m.put("time", str(c.get("create_time")));
                m.put("conte", str(c.get("content")));
                m.put("gameid", str(c.get("game_id")));
                list.add(m);
            }
            return ok(list);
        });

        ROUTES.put("comment/add_comment", req -> {
            Map<String, Object> user = req.user();
            if (user == null) return needLogin();
            Map<String, Object> g = row("games", "id", req.get("game_id"));
            if (g == null) return fail(1002, "游戏不存在");
            String text = req.get("comment").trim();
            if (text.isEmpty()) return fail(1004, "请输入评论内容");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", nextId("comments"));
            c.put("game_id", g.get("id"));
            c.put("user_id", user.get("id"));
            c.put("nickname", str(user.get("nickname")).isEmpty() ? str(user.get("account")) : str(user.get("nickname")));
            c.put("head_icon", str(user.get("head_icon")));
            c.put("content", text);
            c.put("create_time", (double) now());
            table("comments").add(c);
            return reply(200, "评论成功", "");
        });
    }

    /** The user's row of a per-user game table (favourites, appointments), or null. */
    private static Map<String, Object> mine(String table, Map<String, Object> user, Object gameId) {
        for (Map<String, Object> r : rows(table, "user_id", user.get("id"))) if (same(r.get("game_id"), gameId)) return r;
        return null;
    }

    private static void add(String table, Map<String, Object> user, Object gameId) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId(table));
        r.put("user_id", user.get("id"));
        r.put("game_id", gameId);
        r.put("create_time", (double) now());
        table(table).add(r);
    }
}
