package gamebox.server;

import java.util.LinkedHashMap;
import java.util.Map;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for downloads: the link to a game's package. */
final class DownApi {
    static void register() {
        // the package Files serves for the game (game_ID.apk); each link handed out counts a download
        ROUTES.put("down/down", req -> {
            Map<String, Object> g = row("games", "id", req.get("game_id"));
            if (g == null) return fail(1002, "游戏不存在");
            if (dbl(g.get("xia_status")) != 1) return fail(1005, "该游戏暂不支持下载");
            g.put("dow_num", dbl(g.get("dow_num")) + 1);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", req.file("game_" + str(g.get("id")) + ".apk"));
            return ok(d);
        });
    }
}
