package gamebox.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gamebox.server.StubServer.*;

/**
 * Server stand-in endpoints for recharge: orders (kept unpaid: billing is not rebuilt), withdrawals to
 * the bound Alipay account, discount recharge per game.
 */
final class PayApi {
    static final int BAD_INPUT = 1003, NOT_ENOUGH = 1002, NO_ALIPAY = 1006;

    static void register() {
        // an order from the pay kit: recorded in "orders" and left unpaid, no coins credited
        ROUTES.put("pay/recharge", req -> {
            Map<String, Object> u = row("users", "token", req.get("user_sign").isEmpty() ? req.get("token") : req.get("user_sign"));
            if (u == null || str(u.get("token")).isEmpty()) return needLogin();
            double amount = dbl(req.get("pay_amount"));
            if (amount <= 0) return fail(BAD_INPUT, "充值金额不正确");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", nextId("orders"));
            o.put("order_number", "PT" + now() + o.get("id"));
            o.put("user_id", u.get("id"));
            o.put("pay_amount", amount);
            o.put("good_type", req.num("good_type", 1));
            o.put("game_id", req.get("game_id"));
            o.put("pay_way", req.get("payType"));
            o.put("pay_status", 0);
            o.put("create_time", (double) now());
            table("orders").add(o);
            log("recharge order " + o.get("order_number") + " of " + str(amount) + " left unpaid (no payment channel)");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("order_number", o.get("order_number"));
            d.put("pay_status", 0);
            return reply(200, "订单已创建，未支付", d);
        });

        // withdraw platform coins to the bound Alipay account; kept as a spend of type 5, not yet settled
        ROUTES.put("pointshop/tixian", req -> {
            Map<String, Object> u = req.user();
            if (u == null) return needLogin();
            int num = req.num("num", 0);
            if (num < 10) return fail(BAD_INPUT, "提现金额不得小于10");
            if (str(u.get("alipay_account")).isEmpty()) return fail(NO_ALIPAY, "请先绑定支付宝账号");
            if (!same(u.get("alipay_account"), req.get("aliuser").trim()) || !same(u.get("alipay_name"), req.get("aliname").trim()))
                return fail(NO_ALIPAY, "支付宝账号或姓名与绑定的不一致");
            if (dbl(u.get("balance")) < num) return fail(NOT_ENOUGH, "提现金额不得超过现有平台币");
            u.put("balance", dbl(u.get("balance")) - num);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", nextId("spends"));
            s.put("user_id", u.get("id"));
            s.put("game_id", 0);
            s.put("game_name", "0");
            s.put("pay_amount", String.format("%.2f", (double) num));
            s.put("type", 5);
            s.put("pay_time", (double) now());
            table("spends").add(s);
            return reply(200, "提现申请已提交", "");
        });

        // games that recharge at a discount, and one game's discount (折, 10 = none)
        ROUTES.put("game/get_user_recharge_game", req -> {
            if (req.user() == null) return needLogin();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : table("games")) {
                if (dbl(g.get("discount")) <= 0 || dbl(g.get("discount")) >= 10) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.get("id"));
                m.put("game_name", g.get("game_name"));
                list.add(m);
            }
            return ok(list);
        });
        ROUTES.put("game/get_game_recharge_discount", req -> {
            Map<String, Object> g = row("games", "id", req.get("game_id"));
            if (g == null) return fail(BAD_INPUT, "游戏不存在");
            return ok(str(g.get("discount")));
        });
    }
}
