package gamebox.server;

import static gamebox.server.StubServer.*;

/** Server stand-in endpoints for accounts: log in, register, SMS codes, passwords, phone, real name, Alipay. */
final class AccountApi {
    static void register() {
    }
}
