package gamebox.server;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for start-up: splash picture, app info, start-up popup, service QQ, reserved games. */
final class StartApi {
    static void register() {
    }
}
