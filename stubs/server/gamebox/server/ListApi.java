package gamebox.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static gamebox.server.StubServer.*;

/**
 * Server stand-in endpoints of the game lists: categories and their games, discounted games, search by name,
 * the server-opening table and the games that have gifts. Lists are paged by p (10 a page); a page past the
 * end is an empty data array.
 */
final class ListApi {
    static final int SIZE = 10;

    static void register() {
        // categories with the number of their games, in the seed's sort order (highest first)
        ROUTES.put("game/get_game_type_lists", req -> {
            List<Map<String, Object>> types = new ArrayList<>(table("types"));
            types.sort(Comparator.comparingDouble(t -> -dbl(t.get("sort"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : types) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", (int) dbl(t.get("id")));
                m.put("name", str(t.get("name")));
                m.put("icon", req.file(str(t.get("icon"))));
                m.put("num", games(g -> same(g.get("game_type_id"), t.get("id"))).size());
                list.add(m);
            }
            return ok(list);
        });

        // the games of category "type", optionally narrowed by "name"
        ROUTES.put("game/get_game_lists_by_type", req ->
                ok(sendGames(req, games(g -> same(g.get("game_type_id"), req.get("type")) && named(g, req.get("name"))))));

        // discounted games (discount under 10), the deepest discount first, optionally narrowed by "name"
        ROUTES.put("game/get_discount_game_lists", req -> {
            List<Map<String, Object>> games = games(g -> dbl(g.get("discount")) > 0 && dbl(g.get("discount")) < 10 && named(g, req.get("name")));
            games.sort(Comparator.comparingDouble(g -> dbl(g.get("discount"))));
            return ok(sendGames(req, games));
        });

        // search: games whose name holds "name" (an empty name finds nothing)
        ROUTES.put("game/get_game_lists_by_name", req -> {
            String name = req.get("name").trim();
            return ok(sendGames(req, name.isEmpty() ? new ArrayList<>() : games(g -> named(g, name))));
        });

        // server openings: status 1 opened (latest first), 2 coming (soonest first); each row carries its game
        ROUTES.put("server/get_lists", req -> {
            boolean coming = req.num("status", 1) == 2;
            long now = now();
            List<Map<String, Object>> servers = new ArrayList<>();
            for (Map<String, Object> s : table("servers")) {
                Map<String, Object> g = row("games", "id", s.get("game_id"));
                if (g != null && same(g.get("status"), 1) && (dbl(s.get("start_time")) > now) == coming) servers.add(s);
            }
            servers.sort(Comparator.comparingDouble(s -> coming ? dbl(s.get("start_time")) : -dbl(s.get("start_time"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : page(servers, req.num("p", 1), SIZE)) {
                Map<String, Object> m = HomeApi.game(req, row("games", "id", s.get("game_id")));
                m.put("server_id", str(s.get("id")));
                m.put("server_name", str(s.get("server_name")));
                m.put("start_time", str(s.get("start_time")));
                list.add(m);
            }
            return ok(list);
        });

        // games that have gifts, with how many gift kinds each has; optionally narrowed by "game_name"
        ROUTES.put("gift/gift_lists_num", req -> {
            List<Map<String, Object>> games = games(g -> !rows("gifts", "game_id", g.get("id")).isEmpty() && named(g, req.get("game_name")));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : page(games, req.num("p", 1), SIZE)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("game_id", str(g.get("id")));
                m.put("game_name", str(g.get("game_name")));
                m.put("icon", req.file(str(g.get("icon"))));
                m.put("features", str(g.get("features")));
                m.put("gift_num", rows("gifts", "game_id", g.get("id")).size());
                list.add(m);
            }
            return ok(list);
        });
    }

    /** The games on sale that match, in the seed's sort order (highest first). */
    private static List<Map<String, Object>> games(Predicate<Map<String, Object>> match) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : table("games")) if (same(g.get("status"), 1) && match.test(g)) out.add(g);
        out.sort(Comparator.comparingDouble(g -> -dbl(g.get("sort"))));
        return out;
    }

    /** True when name is empty or the game's name holds it (case-insensitive). */
    private static boolean named(Map<String, Object> g, String name) {
        String n = name.trim().toLowerCase(Locale.ROOT);
        return n.isEmpty() || str(g.get("game_name")).toLowerCase(Locale.ROOT).contains(n);
    }

    private static List<Object> sendGames(StubServer.Req req, List<Map<String, Object>> games) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : page(games, req.num("p", 1), SIZE)) list.add(HomeApi.game(req, g));
        return list;
    }
}
