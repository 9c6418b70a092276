package gamebox.server;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for recharge: orders (unpaid), withdrawals, discounts. */
final class PayApi {
    static void register() {
    }
}
