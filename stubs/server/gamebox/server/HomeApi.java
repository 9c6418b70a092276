package gamebox.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gamebox.server.StubServer.*;

/**
 * Server stand-in endpoints of the home page: slides, game rankings, open-test games, the gift block and the
 * small-account trade switch.
 */
final class HomeApi {
    static void register() {
        // slides: data "home" ones, middle the one "middle" advert; url is a game id or a page
        ROUTES.put("adv/get_slider", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : rows("slides", "position", "home")) list.add(slide(req, s));
            Map<String, Object> middle = row("slides", "position", "middle");
            Map<String, Object> d = reply(200, "成功", list);
            d.put("middle", middle == null ? new LinkedHashMap<>() : slide(req, middle));
            return d;
        });

        // rankings: recommend 1 推荐 2 热门 3 最新 4 下载 5 开测, the games marked so in recommend_status, paged
        ROUTES.put("game/get_game_rank_lists", req -> {
            String key = req.get("recommend");
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> g : table("games"))
                if (same(g.get("status"), 1) && Arrays.asList(str(g.get("recommend_status")).split(",")).contains(key)) games.add(g);
            Comparator<Map<String, Object>> order;
            switch (key) {
                case "2":
                case "4": order = Comparator.comparingDouble(g -> -dbl(g.get("dow_num"))); break;
                case "3": order = Comparator.comparingDouble(g -> -dbl(g.get("create_time"))); break;
                case "5": order = Comparator.comparingDouble(g -> dbl(g.get("open_test_time"))); break;
                default: order = Comparator.comparingDouble(g -> -dbl(g.get("sort")));
            }
            games.sort(order);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : page(games, req.num("p", 1), 10)) list.add(game(req, g));
            return ok(list);
        });

        // open-test games, the soonest first
        ROUTES.put("game/get_open_test_games", req -> {
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> g : rows("games", "is_open_test", 1)) if (same(g.get("status"), 1)) games.add(g);
            games.sort(Comparator.comparingDouble(g -> dbl(g.get("open_test_time"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : games) list.add(game(req, g));
            return ok(list);
        });

        // gift block: the "middle" advert and the newest gifts with the codes they have left
        ROUTES.put("gift/index_gift", req -> {
            List<Map<String, Object>> gifts = new ArrayList<>(table("gifts"));
            gifts.sort(Comparator.comparingDouble(g -> -dbl(g.get("create_time"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : gifts) {
                Map<String, Object> game = row("games", "id", g.get("game_id"));
                if (game == null || list.size() == 8) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("game_id", str(g.get("game_id")));
                m.put("game_name", str(game.get("game_name")));
                m.put("icon", req.file(str(game.get("icon"))));
                m.put("giftbag_name", str(g.get("giftbag_name")));
                m.put("gift_num", g.get("novice") instanceof List ? ((List<?>) g.get("novice")).size() : 0);
                list.add(m);
            }
            Map<String, Object> adv = row("slides", "position", "middle");
            String url = adv == null ? "" : str(adv.get("url"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("adv_img", adv == null ? "" : req.file(str(adv.get("data"))));
            d.put("adv_url", adv == null ? "" : url.matches("\\d+") ? url : req.file(url));
            d.put("belong_game", adv == null ? "" : url.matches("\\d+") ? url : "0");
            d.put("title", adv == null ? "" : str(adv.get("title")));
            d.put("gift", list);
            return ok(d);
        });

        // small-account trade: switch and page from the settings
        ROUTES.put("user/get_small_trade", req -> {
            Map<String, Object> s = table("settings").get(0);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("small_switch", (int) dbl(s.get("small_switch")));
            d.put("small_url", str(s.get("small_url")).isEmpty() ? "" : req.file(str(s.get("small_url"))));
            return ok(d);
        });
    }

    private static Map<String, Object> slide(StubServer.Req req, Map<String, Object> s) {
        String url = str(s.get("url"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", req.file(str(s.get("data"))));
        m.put("url", url.isEmpty() || url.matches("\\d+") ? url : req.file(url));
        m.put("title", str(s.get("title")));
        return m;
    }

    /** A game as the lists send it: its fields as text, the icon as an address. */
    static Map<String, Object> game(StubServer.Req req, Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : g.entrySet()) m.put(e.getKey(), e.getValue() instanceof List ? e.getValue() : str(e.getValue()));
        m.put("icon", req.file(str(g.get("icon"))));
        return m;
    }
}
