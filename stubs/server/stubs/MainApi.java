package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** The replacement server's part for the home tab's and the start's main API commands. */
class MainApi extends Domain {

    MainApi(JsonObject db) {
        super(db);
    }

    @Override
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
                table("devices").add(req);
                return "";
            default:
                return NOT_MINE;
        }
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
}
