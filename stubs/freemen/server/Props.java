// Backend replacement (stand-in for the app's server): chat and SMS card packages, orders and
// requests for a custom package. An order is created unpaid: nothing here can take a payment.
package freemen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import static freemen.server.Server.*;

final class Props {

    private Props() {
    }

    private static JsonObject product(Server sv, int id) {
        for (JsonElement product : sv.data.getAsJsonArray("product")) {
            if (i(product.getAsJsonObject(), "id") == id) {
                return product.getAsJsonObject();
            }
        }
        throw fail("套餐不存在");
    }

    /** A new unpaid order of the company user for a package. */
    private static JsonObject order(Server sv, Call c, String channel) {
        JsonObject hr = sv.hr(c);
        JsonObject product = product(sv, c.i("productId"));
        return sv.orders.add(o("companyId", i(Companies.company(sv, hr), "id"), "companyUserId", i(hr, "id"),
                "displayName", s(hr, "displayName"), "productId", i(product, "id"), "type", i(product, "type"),
                "count", i(product, "count"), "money", d(product, "money"), "channel", channel, "paid", 0,
                "orderNo", "FM" + System.currentTimeMillis() + "-" + sv.orders.all().count(), "createDate", now()));
    }

    static void register(Server sv) {
        sv.on("company/product/list", c -> {
            sv.hr(c);
            int type = c.qi("type", 0);
            return array(StreamSupport.stream(sv.data.getAsJsonArray("product").spliterator(), false)
                    .map(JsonElement::getAsJsonObject).filter(p -> i(p, "type") == type)
                    .map(p -> pick(p, "id", "money", "description")));
        });
        // The order string for the Alipay SDK: the order's number, amount and subject.
        sv.on("company/order/aliPay", c -> {
            JsonObject order = order(sv, c, "alipay");
            return "out_trade_no=" + s(order, "orderNo") + "&total_amount=" + s(order, "money")
                    + "&subject=" + s(product(sv, i(order, "productId")), "description");
        });
        // The WeChat Pay parameters of the order (no merchant account stands behind them).
        sv.on("company/order/wxPay", c -> {
            JsonObject order = order(sv, c, "wechat");
            return o("appid", "", "partnerid", "", "prepayid", s(order, "orderNo"), "mpackage", "Sign=WXPay",
                    "noncestr", Integer.toHexString(s(order, "orderNo").hashCode()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
        });
        // Purchases are the paid orders.
        sv.on("company/product/order", c -> {
            int companyId = i(Companies.company(sv, sv.hr(c)), "id");
            return page(c, sv.orders.all().filter(r -> i(r, "companyId") == companyId && i(r, "paid") == 1)
                    .sorted(Comparator.comparingInt((JsonObject r) -> -i(r, "id")))
                    .map(r -> pick(r, "type", "count", "money", "createDate", "displayName")).collect(Collectors.toList()));
        });
        sv.on("company/product/customization", c -> {
            JsonObject hr = sv.hr(c);
            sv.applications.add(o("kind", "customization", "companyId", i(Companies.company(sv, hr), "id"),
                    "companyUserId", i(hr, "id"), "phone", c.s("phone"), "type", c.i("type"), "createDate", now()));
            return null;
        });
    }
}
