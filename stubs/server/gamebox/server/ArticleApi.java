package gamebox.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gamebox.server.StubServer.*;

/**
 * Server stand-in endpoints for articles: lists by category (1 资讯 2 公告 3 活动 4 攻略), newest first, 10 a
 * page, headed by the category's newest article as its advert; share info.
 */
final class ArticleApi {
    static void register() {
        ROUTES.put("article/get_article_lists", req -> {
            List<Map<String, Object>> all = rows("articles", "category", req.get("category"));
            all.sort(Comparator.comparingDouble(a -> -dbl(a.get("create_time"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : page(all, req.num("p", 1), 10)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(a.get("id")));
                m.put("title", str(a.get("title")));
                m.put("url", req.file("article_" + str(a.get("id")) + ".html"));
                m.put("icon", req.file(str(a.get("icon"))));
                m.put("introduce", str(a.get("introduce")));
                m.put("create_time", str(a.get("create_time")));
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            Map<String, Object> top = all.isEmpty() ? null : all.get(0);
            d.put("adv_img", top == null ? "" : req.file(str(top.get("icon"))));
            d.put("adv_url", top == null ? "" : req.file("article_" + str(top.get("id")) + ".html"));
            d.put("adv_title", top == null ? "" : str(top.get("title")));
            d.put("data", list);
            return ok(d);
        });

        ROUTES.put("article/get_share_info", req -> {
            Map<String, Object> a = row("articles", "id", req.get("article_id"));
            if (a == null) return fail(1002, "文章不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("logoUrl", req.file(str(a.get("icon"))));
            d.put("title", str(a.get("title")));
            d.put("text", str(a.get("introduce")));
            d.put("shareUrl", req.file("article_" + str(a.get("id")) + ".html"));
            return ok(d);
        });
    }
}
