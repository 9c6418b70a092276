package gamebox.server;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for downloads: the link to a game's package. */
final class DownApi {
    static void register() {
    }
}
