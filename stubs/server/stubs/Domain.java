package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** One part of the replacement server's work, over the shared in-memory data. */
abstract class Domain {

    /** Answered by a part for a command or path that is not its own. */
    static final Object NOT_MINE = new Object();

    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject db;

    Domain(JsonObject db) {
        this.db = db;
    }

    /** A main API command (POST /app/&lt;cmd&gt;, decrypted JSON body). */
    Object command(int cmd, JsonObject req) {
        return NOT_MINE;
    }

    /** A call to the common service, the pay service or another host (form fields; files as byte[]). */
    Object call(String host, String path, Map<String, Object> form) {
        return NOT_MINE;
    }

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject o : select(table, o -> o.has(key) && o.get(key).getAsString().equals(value))) {
            return o;
        }
        return null;
    }

    /** Pages start at 0. */
    static JsonArray page(List<JsonObject> list, JsonObject req) {
        int size = num(req, "size", list.size()), from = num(req, "page", 0) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            out.add(list.get(i).deepCopy());
        }
        return out;
    }

    static int num(JsonObject req, String key, int fallback) {
        return req.has(key) && !req.get(key).isJsonNull() ? req.get(key).getAsInt() : fallback;
    }

    static String str(JsonObject req, String key) {
        return req.has(key) && !req.get(key).isJsonNull() ? req.get(key).getAsString() : "";
    }

    /**
     * A new order of the requesting user in the orders table, numbered on from the last one; the therapist may be
     * null (an open request). The caller adds what is its own.
     */
    JsonObject newOrder(JsonObject req, int type, int status, JsonObject project, JsonObject therapist,
                        LocalDateTime start, int amount, int duration) {
        LocalDateTime now = LocalDateTime.now();
        int last = 0;
        for (JsonObject o : select("orders", o -> true)) {
            String id = str(o, "orderId");
            last = Math.max(last, Integer.parseInt(id.substring(id.length() - 4)));
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "LL" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", last + 1));
        order.addProperty("userId", num(req, "userId", -1));
        order.addProperty("orderStatus", status);
        order.addProperty("orderType", type);
        order.add("projName", project.get("projName"));
        order.add("projImage", project.get("projIcon"));
        order.add("phyProjId", project.get("projId"));
        order.addProperty("resStartTime", start.format(SECOND));
        order.addProperty("orderTime", now.format(SECOND));
        order.addProperty("amount", amount);
        order.addProperty("phyAmount", amount);
        order.addProperty("phyDuration", duration);
        order.addProperty("tid", therapist == null ? 0 : therapist.get("tid").getAsInt());
        for (String[] key : new String[][]{{"therapistName", "name"}, {"therapistIconURL", "icon"}, {"therapistSN", "sn"},
                {"therapistMobile", "mobile"}}) {
            order.addProperty(key[0], therapist == null ? "" : str(therapist, key[1]));
        }
        order.addProperty("therapistScore", therapist == null ? 0 : num(therapist, "score", 0));
        order.addProperty("score", 0);
        order.addProperty("address", str(req, "address"));
        order.addProperty("mark", "");
        order.addProperty("createBy", 0);
        order.addProperty("isContinued", 0);
        order.addProperty("conAmount", 0);
        order.addProperty("conDuration", 0);
        table("orders").add(order);
        return order;
    }
}
