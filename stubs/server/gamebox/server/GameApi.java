package gamebox.server;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for games: lists, categories, rankings, search, detail, comments, favourites, reservations, server openings. */
final class GameApi {
    static void register() {
    }
}
