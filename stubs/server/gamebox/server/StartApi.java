package gamebox.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for start-up: splash picture, app info, start-up popup, service QQ, reserved games. */
final class StartApi {
    static void register() {
        // splash image: data is its address
        ROUTES.put("user/open_picture", req -> ok(req.file(str(settings().get("open_picture")))));

        // app info; "version" is the newest app version, compared by the app with its own
        ROUTES.put("base/about_us", req -> {
            Map<String, Object> s = settings();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("about_ico", req.file(str(s.get("about_ico"))));
            for (String k : new String[]{"app_name", "app_introduce", "weixin", "qq", "qq_group", "qq_group_key", "version", "version_name"})
                d.put(k, str(s.get(k)));
            d.put("network", req.file(str(s.get("network"))));
            d.put("app_download", req.file(str(s.get("app_download"))));
            return ok(d);
        });

        // start-up popup: shown only when settings.dialog_is is 1
        ROUTES.put("base/dialog", req -> {
            Map<String, Object> s = settings();
            Map<String, Object> d = new LinkedHashMap<>();
            boolean on = same(s.get("dialog_is"), 1);
            d.put("is", on ? "1" : "0");
            d.put("picurl", on ? req.file(str(s.get("dialog_picurl"))) : "");
            Map<String, Object> intent = new LinkedHashMap<>();
            intent.put("Component", str(s.get("dialog_component")));
            intent.put("Extra", s.get("dialog_extra") == null ? new LinkedHashMap<>() : s.get("dialog_extra"));
            d.put("intent", on ? intent : "");
            return ok(d);
        });

        // customer-service QQ
        ROUTES.put("user/get_promote_site", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("qq", str(settings().get("service_qq")));
            return ok(d);
        });

        // the user's reserved games that have opened and that the app has not yet downloaded
        ROUTES.put("game/already_appoint_game", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            List<Integer> ids = new ArrayList<>();
            for (Map<String, Object> a : rows("appointments", "user_id", u.get("id"))) {
                if (same(a.get("downloaded"), 1)) continue;
                Map<String, Object> g = row("games", "id", a.get("game_id"));
                if (g != null && opened(g)) ids.add((int) dbl(g.get("id")));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("game_ids", ids);
            return ok(d);
        });

        // the app downloaded a reserved game: it is not offered again
        ROUTES.put("game/is_downloaded", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            Map<String, Object> mine = null;
            for (Map<String, Object> a : rows("appointments", "user_id", u.get("id")))
                if (same(a.get("game_id"), req.get("game_id"))) mine = a;
            if (mine == null) return fail(1002, "未预约该游戏");
            mine.put("downloaded", 1);
            return ok("");
        });
    }

    /** A game is open when it is no open-test game or its open-test time has come. */
    static boolean opened(Map<String, Object> g) {
        return !same(g.get("is_open_test"), 1) || dbl(g.get("open_test_time")) <= now();
    }
}
