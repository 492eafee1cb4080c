package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The replacement server's part for the order lists, order detail, cancel, delete and rating, and the photo upload. */
class Orders extends Domain {

    Orders(JsonObject db) {
        super(db);
    }

    @Override
    Object command(int cmd, JsonObject req) {
        switch (cmd) {
            case 216:
                return list(req, 2, 3, 4, 5, 6, 7);
            case 217:
                return list(req, 5, 7);
            case 218:
                return list(req, 8);
            case 219:
                return list(req, 9);
            case 220:
                return cancel(req);
            case 265:
                return delete(str(req, "orderId"));
            case 279:
                return order(str(req, "orderId")).deepCopy();
            case 509:
                return rate(req);
            default:
                return NOT_MINE;
        }
    }

    @Override
    Object call(String host, String path, Map<String, Object> form) {
        if (!path.equals("/api/customer/uploadPhoto")
                || !(host.equals("common.service.example") || host.equals("common.api.example"))) {
            return NOT_MINE;
        }
        if (!(form.get("file") instanceof byte[]) || ((byte[]) form.get("file")).length == 0) {
            throw new StubServer.Refusal("请选择图片");
        }
        String url = "http://img.example/upload/" + UUID.randomUUID() + ".png";
        JsonObject upload = new JsonObject();
        upload.addProperty("uId", String.valueOf(form.get("uId")));
        upload.addProperty("url", url);
        upload.addProperty("bytes", Base64.getEncoder().encodeToString((byte[]) form.get("file")));
        table("uploads").add(upload);
        // The common service keeps the avatar: its upload becomes the account's photo.
        JsonObject account = host.equals("common.service.example") ? find("accounts", "uId", str(upload, "uId")) : null;
        if (account != null) {
            account.addProperty("photo", url);
        }
        JsonObject data = new JsonObject();
        data.addProperty("photo", url);
        return data;
    }

    /** The user's orders in the given statuses, newest first, one page. */
    private JsonArray list(JsonObject req, Integer... statuses) {
        int userId = num(req, "userId", -1);
        List<Integer> wanted = Arrays.asList(statuses);
        List<JsonObject> list = select("orders", o -> num(o, "userId", -2) == userId
                && wanted.contains(o.get("orderStatus").getAsInt()));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "orderTime")).reversed());
        return page(list, req);
    }

    private JsonObject order(String orderId) {
        JsonObject order = find("orders", "orderId", orderId);
        if (order == null) {
            throw new StubServer.Refusal("订单不存在");
        }
        return order;
    }

    /** 220: a waiting or accepted order becomes cancelled (-1); once the service started it can't be. */
    private String cancel(JsonObject req) {
        JsonObject order = order(str(req, "orderId"));
        if (num(order, "userId", -2) != num(req, "userId", -1)) {
            throw new StubServer.Refusal("订单不存在");
        }
        int status = order.get("orderStatus").getAsInt();
        if (status == -1) {
            throw new StubServer.Refusal("订单已取消");
        }
        if (status >= 4) {
            throw new StubServer.Refusal("服务已开始，不能取消订单");
        }
        order.addProperty("orderStatus", -1);
        return "";
    }

    /** 265: one order id or several joined by ","; massage orders that are still running stay. */
    private String delete(String ids) {
        for (String id : ids.split(",")) {
            JsonObject order = find("orders", "orderId", id);
            if (order != null) {
                int status = order.get("orderStatus").getAsInt();
                if (status >= 2 && status <= 7) {
                    throw new StubServer.Refusal("订单未完成，不能删除");
                }
                table("orders").remove(order);
            } else {
                JsonObject couponOrder = find("couponOrders", "orderId", id);
                if (couponOrder == null) {
                    throw new StubServer.Refusal("订单不存在");
                }
                table("couponOrders").remove(couponOrder);
            }
        }
        return "";
    }

    /** 509: rates an order awaiting rating (8 → 9) and adds the comment to the therapist's comments. */
    private String rate(JsonObject req) {
        JsonObject order = order(str(req, "orderId"));
        if (order.get("orderStatus").getAsInt() != 8) {
            throw new StubServer.Refusal("该订单不能评价");
        }
        int grade = num(req, "grade", 0);
        if (grade < 1 || grade > 5) {
            throw new StubServer.Refusal("请选择评分");
        }
        order.addProperty("orderStatus", 9);
        order.addProperty("score", grade);
        JsonObject user = find("accounts", "uId", String.valueOf(num(order, "userId", -1)));
        JsonObject comment = new JsonObject();
        comment.addProperty("name", user == null ? "" : str(user, "nickName"));
        comment.addProperty("grade", grade);
        comment.addProperty("mobile", user == null ? "" : str(user, "mobile"));
        comment.addProperty("comment", str(req, "comment"));
        comment.addProperty("icon", user == null ? "" : str(user, "photo"));
        JsonArray photos = new JsonArray();
        for (String url : str(req, "imageUrl").split(",")) {
            if (!url.isEmpty()) {
                photos.add(url);
            }
        }
        comment.add("photo", photos);
        comment.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comment.addProperty("tid", order.get("tid").getAsInt());
        comment.addProperty("orderId", str(order, "orderId"));
        table("comments").add(comment);
        return "";
    }
}
