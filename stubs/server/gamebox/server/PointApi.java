package gamebox.server;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for points: sign-in, points shop, addresses, records, conversions. */
final class PointApi {
    static void register() {
    }
}
