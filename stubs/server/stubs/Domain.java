package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** One part of the replacement server's work, over the shared in-memory data. */
abstract class Domain {

    /** Answered by a part for a command or path that is not its own. */
    static final Object NOT_MINE = new Object();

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
}
