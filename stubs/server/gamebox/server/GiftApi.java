package gamebox.server;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for gifts: lists, detail, claiming codes, my gifts. */
final class GiftApi {
    static void register() {
    }
}
