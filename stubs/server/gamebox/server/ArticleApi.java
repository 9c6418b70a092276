package gamebox.server;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for articles: lists by category, share info. */
final class ArticleApi {
    static void register() {
    }
}
