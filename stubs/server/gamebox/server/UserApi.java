package gamebox.server;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for my centre: user info, records, invitations, share. */
final class UserApi {
    static void register() {
    }
}
