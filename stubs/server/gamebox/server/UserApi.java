package gamebox.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gamebox.server.StubServer.*;

/**
 * Server stand-in endpoints for my centre: the user with their figures, favourites ("favourites", added by
 * Game/collect_game), own comments, reservations ("appointments"), spending ("spends"), bound coins per game
 * ("bind_coins"), invitations ("invites") and the user's invite link. Lists come 10 a page, newest first.
 */
final class UserApi {
    static void register() {
        // the user as log in sends it, plus the bound coins of all games together
        ROUTES.put("user/get_user_info", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> d = AccountApi.userInfo(req, u);
            double bind = 0;
            for (Map<String, Object> r : rows("bind_coins", "user_id", u.get("id"))) bind += dbl(r.get("bind_balance"));
            d.put("bind_balance", str(bind));
            return ok(d);
        });
        ROUTES.put("game/my_collect_game", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            return ok(games(req, mine(req, "favourites", u, "create_time")));
        });
        ROUTES.put("game/already_appoint_game_list", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            return ok(games(req, mine(req, "appointments", u, "create_time")));
        });
        ROUTES.put("comment/my_comment_all", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : mine(req, "comments", u, "create_time")) {
                Map<String, Object> g = row("games", "id", c.get("game_id"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("icon", g == null ? "" : req.file(str(g.get("icon"))));
                m.put("name", g == null ? "" : str(g.get("game_name")));
                m.put("time", str(c.get("create_time")));
                m.put("conte", str(c.get("content")));
                m.put("gameid", str(c.get("game_id")));
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", rows("comments", "user_id", u.get("id")).size());
            d.put("list", list);
            return ok(d);
        });
        ROUTES.put("user/get_user_spend", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : mine(req, "spends", u, "pay_time")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", (int) dbl(s.get("type")));
                m.put("pay_amount", str(s.get("pay_amount")));
                m.put("game_name", str(s.get("game_name")));
                m.put("pay_time", (long) dbl(s.get("pay_time")));
                list.add(m);
            }
            return ok(list);
        });
        ROUTES.put("user/get_user_bind_coin", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> b : mine(req, "bind_coins", u, "id")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", str(b.get("game_name")));
                m.put("yue", str(b.get("bind_balance")));
                list.add(m);
            }
            return ok(list);
        });
        ROUTES.put("share/get_user_invite_info", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            double award = 0;
            List<Map<String, Object>> invites = rows("invites", "user_id", u.get("id"));
            for (Map<String, Object> r : invites) award += dbl(r.get("award"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("invite_num", invites.size());
            d.put("award_coin", str(award));
            return ok(d);
        });
        ROUTES.put("share/get_my_invite_record", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : mine(req, "invites", u, "create_time")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("account", str(r.get("account")));
                m.put("qian", str(r.get("award")));
                m.put("time", str(r.get("create_time")));
                list.add(m);
            }
            return ok(list);
        });
        // the user's own invite link: a page the stand-in serves
        ROUTES.put("share/get_share_url", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", req.file("invite_" + str(u.get("id")) + ".html"));
            return ok(d);
        });
    }

    /** Page p of the user's rows of a table, the largest order field first. */
    private static List<Map<String, Object>> mine(Req req, String table, Map<String, Object> u, String order) {
        List<Map<String, Object>> all = rows(table, "user_id", u.get("id"));
        all.sort(Comparator.comparingDouble(r -> -dbl(r.get(order))));
        return page(all, req.num("p", 1), 10);
    }

    /** The games of rows holding game_id, as the my-centre lists read them. */
    private static List<Object> games(Req req, List<Map<String, Object>> rows) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> g = row("games", "id", r.get("game_id"));
            if (g == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", (int) dbl(g.get("id")));
            m.put("game_name", str(g.get("game_name")));
            m.put("icon", req.file(str(g.get("icon"))));
            for (String k : new String[]{"game_size", "game_score", "features", "ratio"}) m.put(k, str(g.get(k)));
            m.put("dow_num", (int) dbl(g.get("dow_num")));
            m.put("xia_status", (int) dbl(g.get("xia_status")));
            // the game can be played now: no open test ahead
            boolean ahead = dbl(g.get("is_open_test")) == 1 && dbl(g.get("open_test_time")) > now();
            m.put("already_test", ahead ? 0 : 1);
            list.add(m);
        }
        return list;
    }
}
