package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** The main API's commands (POST /app/&lt;cmd&gt;), over the in-memory data. */
class MainApi {

    private final JsonObject db;

    MainApi(JsonObject db) {
        this.db = db;
    }

    Object command(int cmd, JsonObject req) {
        switch (cmd) {
            case 204:
                return new JsonObject();
            case 500:
                return therapists(req);
            case 510:
                return db.getAsJsonArray("areas");
            case 511:
                return db.getAsJsonArray("projects");
            case 512:
                db.getAsJsonArray("devices").add(req);
                return "";
            default:
                throw new StubServer.Refusal("未知的命令 " + cmd);
        }
    }

    /** 514: the third-party payment of an order. */
    Object thirdPay(JsonObject req) {
        throw new StubServer.Refusal("未知的命令 514");
    }

    /** 500: therapists filtered by project, area and name, sorted, one page. */
    private JsonArray therapists(JsonObject req) {
        int projId = num(req, "projId", -1), area = num(req, "area", -1), sort = num(req, "sort", -1);
        String name = str(req, "searchName");
        List<JsonObject> list = select("therapists", t ->
                (projId == -1 || offers(t, projId)) && (area == -1 || t.get("areaId").getAsInt() == area)
                        && t.get("name").getAsString().contains(name));
        String key = sort == 1 ? "srvCount" : sort == 2 ? "score" : sort == 9 ? "orders" : null;
        if (key != null) {
            list.sort(Comparator.comparingInt((JsonObject t) -> t.get(key).getAsInt()).reversed());
        }
        return page(list, req);
    }

    private static boolean offers(JsonObject therapist, int projId) {
        for (JsonElement p : therapist.getAsJsonArray("offers")) {
            if (p.getAsJsonObject().get("projId").getAsInt() == projId) {
                return true;
            }
        }
        return false;
    }

    List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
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
}
