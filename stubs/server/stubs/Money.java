package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The replacement server's part for payment, the wallet, meal cards and cash coupons.
 * Card orders and coupon orders share the status codes 0 unpaid, 9 done, -4 invalid. A card or coupon of the user is
 * expired once its end date has passed; a card with no uses left is used up; a coupon with status 2 was spent.
 */
class Money extends Domain {

    Money(JsonObject db) {
        super(db);
    }

    @Override
    Object command(int cmd, JsonObject req) {
        int userId = num(req, "userId", -1);
        switch (cmd) {
            case 222:
                return payInfo(req);
            case 225:
                checkPayPassword(account(userId), str(req, "payPassword"));
                return "";
            case 271:
                return payFromBalance(req);
            case 514:
                return thirdPay(req);
            case 245:
                JsonObject account = account(userId), wallet = new JsonObject();
                wallet.addProperty("money", String.format("%.2f", account.get("balance").getAsDouble()));
                wallet.addProperty("icon", str(account, "photo"));
                return wallet;
            case 247:
                int type = num(req, "type", 0);
                return newest(req, "transactions", "orderDate", t -> mine(t, userId) && (type == 0
                        || str(t, "orderTransactionType").equals(type == 1 ? "recharge" : "pay")));
            case 230:
                return catalogueCards(req, c -> num(c, "tid", -1) == num(req, "tid", -2));
            case 290:
                return catalogueCards(req, c -> true);
            case 258:
                return catalogueCards(req, c -> favourite(userId, num(c, "cardId", -1)) != null);
            case 253:
                JsonObject fav = favourite(userId, num(req, "cardId", -1));
                if (fav != null) {
                    table("cardFavourites").remove(fav);
                } else {
                    fav = new JsonObject();
                    fav.addProperty("userId", userId);
                    fav.addProperty("cardId", num(req, "cardId", -1));
                    table("cardFavourites").add(fav);
                }
                return "";
            case 231:
                return buyCard(req);
            case 238:
                return page(select("coupons", c -> true), req);
            case 274:
                return buyCoupon(req);
            case 291:
                return newest(req, "myCards", "lineStarTime", c -> mine(c, userId) && !expired(c, "lineEndTime")
                        && num(c, "remainingTime", 0) > 0);
            case 292:
                return newest(req, "myCards", "lineStarTime", c -> mine(c, userId) && !expired(c, "lineEndTime")
                        && num(c, "remainingTime", 0) == 0);
            case 293:
                return newest(req, "myCards", "lineStarTime", c -> mine(c, userId) && expired(c, "lineEndTime"));
            case 295:
                JsonObject order = find("orders", "orderId", str(req, "orderId"));
                return newest(req, "myCards", "lineStarTime", c -> order != null && mine(c, userId) && fits(c, order));
            case 259:
                return cardDetail(userId, num(req, "pkid", -1));
            case 260:
                JsonObject cardOrder = find("cardOrders", "orderId", str(req, "orderId"));
                if (cardOrder == null || !mine(cardOrder, userId)) {
                    throw new StubServer.Refusal("订单不存在");
                }
                JsonObject orderDetail = cardOrder.deepCopy();
                orderDetail.addProperty("proDesc", str(cardOrder, "projDesc"));
                return orderDetail;
            case 268:
                return delete("myCards", userId, str(req, "mutiId"), c -> expired(c, "lineEndTime"));
            case 294:
                return newest(req, "cardOrders", "orderTime", o -> mine(o, userId) && num(o, "orderStatus", 0) == 0);
            case 269:
                return newest(req, "cardOrders", "orderTime", o -> mine(o, userId) && num(o, "orderStatus", 0) == 9);
            case 270:
                return newest(req, "cardOrders", "orderTime", o -> mine(o, userId) && num(o, "orderStatus", 0) == -4);
            case 254:
                return newest(req, "myCoupons", "endDate", c -> mine(c, userId) && usable(c));
            case 261:
                return newest(req, "myCoupons", "endDate", c -> mine(c, userId) && num(c, "status", 1) != 2
                        && expired(c, "endDate"));
            case 267:
                return delete("myCoupons", userId, str(req, "mutiId"), c -> expired(c, "endDate"));
            case 262:
                return newest(req, "couponOrders", "orderTime", o -> mine(o, userId) && num(o, "orderStatus", 0) == 0);
            case 263:
                return newest(req, "couponOrders", "orderTime", o -> mine(o, userId) && num(o, "orderStatus", 0) == 9);
            case 264:
                return newest(req, "couponOrders", "orderTime", o -> mine(o, userId) && num(o, "orderStatus", 0) == -4);
            default:
                return NOT_MINE;
        }
    }

    @Override
    Object call(String host, String path, Map<String, Object> form) {
        // The wallet recharges through the pay service, ChargePayFragment through the common service.
        if (path.equals("/api/transaction/recharge")) {
            JsonObject account = account(Integer.parseInt(String.valueOf(form.get("uId"))));
            double money = Double.parseDouble(String.valueOf(form.get("payMoney")));
            if (money <= 0 || money > 10000) {
                throw new StubServer.Refusal("单笔充值金额须大于0元且不超过10000元");
            }
            return payOrder(nextId("RC", "payOrders"), money, "recharge", account.get("uId").getAsInt(), null);
        }
        if (path.equals("/api/user/setPayPassword")) {
            JsonObject account = account(Integer.parseInt(String.valueOf(form.get("uId"))));
            if (!CommonService.secretMd5(account, "password").equalsIgnoreCase(String.valueOf(form.get("password")))) {
                throw new StubServer.Refusal("登录密码错误");
            }
            account.addProperty("payPasswordMd5", String.valueOf(form.get("payPassword")).toLowerCase());
            return new JsonObject();
        }
        return NOT_MINE;
    }

    // ---------------------------------------------------------------------------------------------- payment

    /** An order the user may pay: a massage order (5 or 7), or an unpaid card or coupon order. */
    private static final class Payable {
        final String kind;
        final JsonObject order;

        Payable(String kind, JsonObject order) {
            this.kind = kind;
            this.order = order;
        }

        double total() {
            return order.get("amount").getAsDouble();
        }
    }

    private Payable payable(String orderId, int userId) {
        JsonObject order = find("orders", "orderId", orderId);
        if (order != null && mine(order, userId)) {
            int status = order.get("orderStatus").getAsInt();
            if (status != 5 && status != 7) {
                throw new StubServer.Refusal("该订单当前不能支付");
            }
            return new Payable("massage", order);
        }
        for (String table : new String[]{"cardOrders", "couponOrders"}) {
            order = find(table, "orderId", orderId);
            if (order != null && mine(order, userId)) {
                if (num(order, "orderStatus", 0) != 0) {
                    throw new StubServer.Refusal("该订单当前不能支付");
                }
                return new Payable(table, order);
            }
        }
        throw new StubServer.Refusal("订单不存在");
    }

    /** 222: the order's total before any discount and the user's balance. */
    private JsonObject payInfo(JsonObject req) {
        int userId = num(req, "userId", -1);
        Payable p = payable(str(req, "orderId"), userId);
        JsonObject info = new JsonObject();
        info.addProperty("totalPrice", p.total());
        info.addProperty("userBalance", account(userId).get("balance").getAsDouble());
        info.addProperty("isCanUseLove", p.kind.equals("massage") ? num(p.order, "isCoupons", 0) : 0);
        info.addProperty("isCanUseTaocan", p.kind.equals("massage")
                && !select("myCards", c -> mine(c, userId) && fits(c, p.order)).isEmpty() ? 1 : 0);
        return info;
    }

    /**
     * The discount of the chosen card (type 2, extend = my card's id) or coupon (type 3, extend = my coupon's id) on a
     * massage order; a card or coupon order itself takes none (its extend names the bought item).
     */
    private JsonObject discountItem(Payable p, int userId, int type, String extend) {
        if (!p.kind.equals("massage") || (type != 2 && type != 3)) {
            return null;
        }
        if (type == 2) {
            JsonObject card = find("myCards", "id", extend);
            if (card == null || !mine(card, userId) || !fits(card, p.order)) {
                throw new StubServer.Refusal("该套餐卡不能用于此订单");
            }
            return card;
        }
        if (num(p.order, "isCoupons", 0) != 1) {
            throw new StubServer.Refusal("该订单不能使用代金券");
        }
        JsonObject coupon = find("myCoupons", "id", extend);
        if (coupon == null || !mine(coupon, userId) || !usable(coupon)) {
            throw new StubServer.Refusal("该代金券不可用");
        }
        return coupon;
    }

    private static double discount(JsonObject item, Payable p) {
        if (item == null) {
            return 0;
        }
        double value = item.has("faceValue") ? item.get("faceValue").getAsDouble() : item.get("projPrice").getAsDouble();
        return Math.min(value, p.total());
    }

    /** 271: pay from the balance with the MD5 pay password. */
    private String payFromBalance(JsonObject req) {
        int userId = num(req, "userId", -1);
        JsonObject account = account(userId);
        checkPayPassword(account, str(req, "payPassword"));
        Payable p = payable(str(req, "orderId"), userId);
        JsonObject item = discountItem(p, userId, num(req, "type", 1), str(req, "extend"));
        double amount = p.total() - discount(item, p);
        double balance = account.get("balance").getAsDouble();
        if (balance < amount) {
            throw new StubServer.Refusal("账户余额不足，请充值");
        }
        account.addProperty("balance", balance - amount);
        settle(p, item, userId, amount);
        return "";
    }

    /** 514: a third-party payment; code 0 when nothing is left to pay, else code 1 with the pay order. */
    private JsonObject thirdPay(JsonObject req) {
        int userId = num(req, "userId", -1);
        account(userId);
        Payable p = payable(str(req, "orderId"), userId);
        JsonObject item = discountItem(p, userId, num(req, "type", 1), str(req, "extend"));
        double amount = p.total() - discount(item, p);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result", true);
        envelope.addProperty("message", "");
        if (amount == 0) {
            settle(p, item, userId, 0);
            envelope.addProperty("code", 0);
            envelope.addProperty("data", "");
        } else {
            envelope.addProperty("code", 1);
            envelope.add("data", payOrder(nextId("TP", "payOrders"), amount, "order", userId, str(p.order, "orderId")));
        }
        return envelope;
    }

    /** An order on the billing service, paid only when that service reports it; the app gets {orderId, amount}. */
    private JsonObject payOrder(String orderId, double amount, String kind, int userId, String forOrderId) {
        JsonObject payOrder = new JsonObject();
        payOrder.addProperty("orderId", orderId);
        payOrder.addProperty("amount", amount);
        payOrder.addProperty("kind", kind);
        payOrder.addProperty("userId", userId);
        payOrder.addProperty("forOrderId", forOrderId);
        payOrder.addProperty("paid", false);
        table("payOrders").add(payOrder);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("amount", amount);
        return data;
    }

    /** The paid order moves on, the card or coupon used is spent, a bought card or coupon is given, a record added. */
    private void settle(Payable p, JsonObject item, int userId, double amount) {
        if (item != null && item.has("faceValue")) {
            item.addProperty("status", 2);
        } else if (item != null) {
            item.addProperty("remainingTime", num(item, "remainingTime", 0) - 1);
        }
        if (p.kind.equals("massage")) {
            p.order.addProperty("orderStatus", 8);
        } else {
            p.order.addProperty("orderStatus", 9);
            for (int i = 0; i < num(p.order, "number", 1); i++) {
                table(p.kind.equals("cardOrders") ? "myCards" : "myCoupons").add(p.kind.equals("cardOrders")
                        ? newCard(p.order, userId) : newCoupon(p.order, userId));
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("orderId", str(p.order, "orderId"));
        record.addProperty("orderMoney", new DecimalFormat("0.##").format(amount));
        record.addProperty("orderTransactionType", "pay");
        record.addProperty("orderDate", now("yyyy-MM-dd HH:mm:ss", 0));
        record.addProperty("status", 1);
        record.addProperty("userId", userId);
        table("transactions").add(record);
    }

    private JsonObject newCard(JsonObject order, int userId) {
        JsonObject card = find("mealCards", "cardId", String.valueOf(num(order, "cardId", -1))).deepCopy();
        card.addProperty("id", nextNumber("myCards"));
        card.addProperty("userId", userId);
        card.addProperty("remainingTime", num(card, "times", 10));
        card.addProperty("lineStarTime", now("yyyy-MM-dd HH:mm:ss", 0));
        card.addProperty("lineEndTime", now("yyyy-MM-dd", num(card, "validDays", 365)) + " 23:59:59");
        card.addProperty("orderId", str(order, "orderId"));
        card.addProperty("orderTime", str(order, "orderTime"));
        return card;
    }

    private JsonObject newCoupon(JsonObject order, int userId) {
        JsonObject kind = find("coupons", "id", String.valueOf(num(order, "id", -1)));
        JsonObject coupon = new JsonObject();
        int id = nextNumber("myCoupons");
        coupon.addProperty("id", id);
        coupon.addProperty("couponSn", String.format("CP%06d", id));
        coupon.addProperty("name", str(kind, "name"));
        coupon.addProperty("faceValue", num(kind, "faceValue", 0));
        coupon.addProperty("endDate", now("yyyy-MM-dd", num(kind, "validDays", 90)) + " 23:59:59");
        coupon.addProperty("status", 1);
        coupon.addProperty("userId", userId);
        coupon.addProperty("orderId", str(order, "orderId"));
        return coupon;
    }

    // ---------------------------------------------------------------------------------------------- purchases

    /** 231: an unpaid order for meal cards of the catalogue. */
    private JsonObject buyCard(JsonObject req) {
        JsonObject card = find("mealCards", "cardId", String.valueOf(num(req, "cardId", -1)));
        if (card == null) {
            throw new StubServer.Refusal("套餐卡不存在");
        }
        int number = Math.max(1, num(req, "number", 1));
        JsonObject order = card.deepCopy();
        order.addProperty("orderId", nextId("MC", "cardOrders"));
        order.addProperty("orderTime", now("yyyy-MM-dd HH:mm:ss", 0));
        order.addProperty("projDesc", str(card, "proDesc"));
        order.addProperty("number", number);
        order.addProperty("amount", num(card, "price", 0) * number);
        order.addProperty("orderStatus", 0);
        order.addProperty("userId", num(req, "userId", -1));
        table("cardOrders").add(order);
        return order.deepCopy();
    }

    /** 274: an unpaid order for cash coupons of the catalogue. */
    private JsonObject buyCoupon(JsonObject req) {
        JsonObject kind = find("coupons", "id", String.valueOf(num(req, "couponsId", -1)));
        if (kind == null) {
            throw new StubServer.Refusal("代金券不存在");
        }
        int number = num(req, "number", 1);
        if (number < 1) {
            throw new StubServer.Refusal("请选择购买数量");
        }
        JsonObject order = kind.deepCopy();
        order.addProperty("orderId", nextId("CC", "couponOrders"));
        order.addProperty("orderTime", now("yyyy-MM-dd HH:mm:ss", 0));
        order.addProperty("number", number);
        order.addProperty("amount", num(kind, "salePrice", 0) * number);
        order.addProperty("orderStatus", 0);
        order.addProperty("userId", num(req, "userId", -1));
        table("couponOrders").add(order);
        return order.deepCopy();
    }

    // ---------------------------------------------------------------------------------------------- cards and coupons

    private JsonArray catalogueCards(JsonObject req, Predicate<JsonObject> filter) {
        int userId = num(req, "userId", -1);
        JsonArray out = page(select("mealCards", filter), req);
        for (JsonElement e : out) {
            JsonObject card = e.getAsJsonObject();
            card.addProperty("isCollection", favourite(userId, num(card, "cardId", -1)) != null ? 1 : 0);
        }
        return out;
    }

    private JsonObject favourite(int userId, int cardId) {
        for (JsonObject f : select("cardFavourites", f -> mine(f, userId) && num(f, "cardId", -2) == cardId)) {
            return f;
        }
        return null;
    }

    /** A card pays for an order of its therapist and service item while it has uses left and has not expired. */
    private static boolean fits(JsonObject card, JsonObject order) {
        return num(card, "tid", -1) == num(order, "tid", -2) && num(card, "projId", -1) == num(order, "phyProjId", -2)
                && num(card, "remainingTime", 0) > 0 && !expired(card, "lineEndTime");
    }

    private static boolean usable(JsonObject coupon) {
        return num(coupon, "status", 1) == 1 && !expired(coupon, "endDate");
    }

    private static boolean expired(JsonObject o, String key) {
        return str(o, key).substring(0, 10).compareTo(now("yyyy-MM-dd", 0)) < 0;
    }

    /** 259: one of the user's cards, with the order it was bought by. */
    private JsonObject cardDetail(int userId, int id) {
        JsonObject card = find("myCards", "id", String.valueOf(id));
        if (card == null || !mine(card, userId)) {
            throw new StubServer.Refusal("套餐卡不存在");
        }
        JsonObject detail = card.deepCopy();
        JsonObject order = find("cardOrders", "orderId", str(card, "orderId"));
        detail.addProperty("number", order == null ? 1 : num(order, "number", 1));
        return detail;
    }

    /** 267, 268: removes the user's expired cards or coupons among the ids joined by ","; others stay. */
    private String delete(String table, int userId, String ids, Predicate<JsonObject> deletable) {
        List<String> wanted = Arrays.asList(ids.split(","));
        for (JsonObject o : select(table, o -> mine(o, userId) && wanted.contains(str(o, "id")) && deletable.test(o))) {
            table(table).remove(o);
        }
        return "";
    }

    // ---------------------------------------------------------------------------------------------- helpers

    private JsonObject account(int userId) {
        JsonObject account = find("accounts", "uId", String.valueOf(userId));
        if (account == null) {
            throw new StubServer.Refusal("用户不存在");
        }
        return account;
    }

    /** The pay password as set through the common service, else the seed's plain one; clients send MD5. */
    private static void checkPayPassword(JsonObject account, String md5) {
        if (!CommonService.secretMd5(account, "payPassword").equalsIgnoreCase(md5)) {
            throw new StubServer.Refusal("支付密码错误");
        }
    }

    private static boolean mine(JsonObject o, int userId) {
        return num(o, "userId", -2) == userId;
    }

    private JsonArray newest(JsonObject req, String table, String key, Predicate<JsonObject> filter) {
        List<JsonObject> list = select(table, filter);
        list.sort(Comparator.comparing((JsonObject o) -> str(o, key)).reversed());
        return page(list, req);
    }

    private int nextNumber(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id", 0));
        }
        return max + 1;
    }

    /** A new order id, unique over every order table: prefix, date and a running number. */
    private String nextId(String prefix, String table) {
        String id;
        int n = table(table).size();
        do {
            id = prefix + now("yyyyMMdd", 0) + String.format("%04d", ++n);
        } while (find("orders", "orderId", id) != null || find("cardOrders", "orderId", id) != null
                || find("couponOrders", "orderId", id) != null || find("payOrders", "orderId", id) != null);
        return id;
    }

    private static String now(String format, int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat(format).format(c.getTime());
    }
}
