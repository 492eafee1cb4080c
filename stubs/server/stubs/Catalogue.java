package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The replacement server's part for therapists' and service items' pages, reviews and favourites. */
class Catalogue extends Domain {

    Catalogue(JsonObject db) {
        super(db);
    }

    @Override
    Object command(int cmd, JsonObject req) {
        switch (cmd) {
            case 131:
                return ratingSummary(therapist(req));
            case 133:
                return comments(therapist(req), req);
            case 213:
                return offerDetail(req);
            case 226:
                return offersOfProject(req);
            case 229:
                return therapistsBy(req);
            case 242:
                toggle(req, therapist(req), 0);
                return "";
            case 243:
                toggle(req, therapist(req), offer(therapist(req), num(req, "projId", -1)).get("projId").getAsInt());
                return "";
            case 501:
                return items(therapist(req), req);
            case 502:
                return offer(therapist(req), num(req, "projId", -1)).getAsJsonArray("prices").deepCopy();
            case 505:
                JsonObject t = therapist(req);
                return item(t, offer(t, num(req, "projId", -1)), num(req, "userId", -1));
            case 507:
                return favouriteItems(req);
            case 508:
                return favouriteTherapists(req);
            case 515:
            case 516:
                JsonObject answer = new JsonObject();
                answer.addProperty("isCollection", favourite(num(req, "userId", -1), therapist(req).get("tid").getAsInt(),
                        cmd == 515 ? num(req, "projId", -1) : 0) ? 1 : 0);
                return answer;
            case 520:
                return view(therapist(req), num(req, "userId", -1));
            case 521:
                return price(therapist(req));
            default:
                return NOT_MINE;
        }
    }

    private JsonObject therapist(JsonObject req) {
        JsonObject t = find("therapists", "tid", String.valueOf(num(req, "tid", -1)));
        if (t == null) {
            throw new StubServer.Refusal("该理疗师不存在");
        }
        return t;
    }

    private static JsonObject offer(JsonObject therapist, int projId) {
        for (JsonElement o : therapist.getAsJsonArray("offers")) {
            if (o.getAsJsonObject().get("projId").getAsInt() == projId) {
                return o.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("该理疗师不提供此项目");
    }

    private boolean favourite(int userId, int tid, int projId) {
        return !select("favourites", f -> num(f, "userId", -2) == userId && num(f, "tid", -1) == tid
                && num(f, "projId", -1) == projId).isEmpty();
    }

    /** 242 and 243: the same request adds the favourite or removes it. */
    private void toggle(JsonObject req, JsonObject therapist, int projId) {
        int userId = num(req, "userId", -1), tid = therapist.get("tid").getAsInt();
        if (find("accounts", "uId", String.valueOf(userId)) == null) {
            throw new StubServer.Refusal("请先登录");
        }
        List<JsonObject> found = select("favourites", f -> num(f, "userId", -2) == userId && num(f, "tid", -1) == tid
                && num(f, "projId", -1) == projId);
        if (found.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty("tid", tid);
            f.addProperty("projId", projId);
            table("favourites").add(f);
        } else {
            table("favourites").remove(found.get(0));
        }
    }

    /** A therapist as the lists show one, with this user's favourite flag. */
    private JsonObject view(JsonObject therapist, int userId) {
        JsonObject t = therapist.deepCopy();
        t.remove("offers");
        t.remove("mobile");
        t.addProperty("isCollection", favourite(userId, t.get("tid").getAsInt(), 0) ? 1 : 0);
        return t;
    }

    /** 521: the average over all of the therapist's price rows, and the service count. */
    private static JsonObject price(JsonObject therapist) {
        double sum = 0;
        int rows = 0;
        for (JsonElement o : therapist.getAsJsonArray("offers")) {
            for (JsonElement p : o.getAsJsonObject().getAsJsonArray("prices")) {
                sum += p.getAsJsonObject().get("price").getAsInt();
                rows++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("srvCount", String.valueOf(therapist.get("srvCount").getAsInt()));
        answer.addProperty("avgPrice", rows == 0 ? 0 : Math.round(sum / rows * 100) / 100.0);
        return answer;
    }

    /** A service item of a therapist (501, 505, 507): the project, its notes, the first price row, the favourite flag. */
    private JsonObject item(JsonObject therapist, JsonObject offer, int userId) {
        int projId = offer.get("projId").getAsInt();
        JsonObject item = find("projects", "projId", String.valueOf(projId)).deepCopy();
        JsonObject notes = find("projectNotes", "projId", String.valueOf(projId));
        if (notes != null) {
            for (String key : notes.keySet()) {
                item.add(key, notes.get(key));
            }
        }
        JsonObject first = offer.getAsJsonArray("prices").get(0).getAsJsonObject();
        item.addProperty("projPrice", String.valueOf(first.get("price").getAsInt()));
        item.addProperty("projDuration", String.valueOf(first.get("duration").getAsInt()));
        item.addProperty("isCollection", favourite(userId, therapist.get("tid").getAsInt(), projId) ? 1 : 0);
        return item;
    }

    private JsonArray items(JsonObject therapist, JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonElement o : therapist.getAsJsonArray("offers")) {
            list.add(item(therapist, o.getAsJsonObject(), num(req, "userId", -1)));
        }
        return list;
    }

    /** 131: counts of the therapist's comments per grade, their number and their rounded average. */
    private JsonObject ratingSummary(JsonObject therapist) {
        int[] grades = new int[6];
        int sum = 0, count = 0;
        for (JsonObject c : commentsOf(therapist)) {
            int grade = c.get("grade").getAsInt();
            grades[grade]++;
            sum += grade;
            count++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("scoreSum", count);
        answer.addProperty("avgScore", count == 0 ? 0 : Math.round((float) sum / count));
        String[] names = {"", "one", "two", "three", "four", "five"};
        for (int g = 1; g <= 5; g++) {
            answer.addProperty(names[g], grades[g]);
        }
        return answer;
    }

    private List<JsonObject> commentsOf(JsonObject therapist) {
        int tid = therapist.get("tid").getAsInt();
        List<JsonObject> list = select("comments", c -> c.get("tid").getAsInt() == tid);
        list.sort(Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed());
        return list;
    }

    /** 133: the newest comments first, one page. */
    private JsonArray comments(JsonObject therapist, JsonObject req) {
        return page(commentsOf(therapist), req);
    }

    private JsonArray favouriteItems(JsonObject req) {
        int userId = num(req, "userId", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : select("favourites", f -> num(f, "userId", -2) == userId && num(f, "projId", 0) != 0)) {
            JsonObject t = find("therapists", "tid", String.valueOf(num(f, "tid", -1)));
            JsonObject item = item(t, offer(t, num(f, "projId", -1)), userId);
            item.add("therapist", view(t, userId));
            list.add(item);
        }
        Collections.reverse(list);
        return page(list, req);
    }

    private JsonArray favouriteTherapists(JsonObject req) {
        int userId = num(req, "userId", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : select("favourites", f -> num(f, "userId", -2) == userId && num(f, "projId", -1) == 0)) {
            list.add(view(find("therapists", "tid", String.valueOf(num(f, "tid", -1))), userId));
        }
        Collections.reverse(list);
        return page(list, req);
    }

    /** 226: every therapist's offer of a project (all projects when projId is empty or -1), sorted by sales. */
    private JsonArray offersOfProject(JsonObject req) {
        String p = str(req, "projId");
        int projId = p.isEmpty() ? -1 : Integer.parseInt(p);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table("therapists")) {
            for (JsonElement o : e.getAsJsonObject().getAsJsonArray("offers")) {
                JsonObject offer = o.getAsJsonObject();
                if (projId == -1 || offer.get("projId").getAsInt() == projId) {
                    list.add(offerRow(e.getAsJsonObject(), offer, num(req, "physioDuration", -1)));
                }
            }
        }
        list.sort(Comparator.comparingInt((JsonObject r) -> r.get("saleNum").getAsInt()).reversed());
        return page(list, req);
    }

    /** An offer as 226 and 213 give it; duration picks the price row (-1: the first). */
    private JsonObject offerRow(JsonObject therapist, JsonObject offer, int duration) {
        JsonObject row = item(therapist, offer, -1);
        JsonObject price = offer.getAsJsonArray("prices").get(0).getAsJsonObject();
        for (JsonElement p : offer.getAsJsonArray("prices")) {
            if (p.getAsJsonObject().get("duration").getAsInt() == duration) {
                price = p.getAsJsonObject();
            }
        }
        row.addProperty("therapistProjectid", offer.get("therapistProjectid").getAsInt());
        row.addProperty("phyProjId", price.get("physioId").getAsInt());
        row.addProperty("proPrice", price.get("price").getAsDouble());
        row.addProperty("price", price.get("price").getAsInt());
        row.addProperty("isCoupon", price.get("isCoupon").getAsInt());
        row.addProperty("isCoupons", price.get("isCoupon").getAsInt());
        row.addProperty("saleNum", offer.get("saleNum").getAsInt());
        row.addProperty("smallDescImage", str(row, "smallIcon"));
        return row;
    }

    /** 213: one therapist's offer by its therapistProjectid, with the therapist and this user's favourite flag. */
    private JsonObject offerDetail(JsonObject req) {
        int id = num(req, "physioProjId", -1), userId = num(req, "userId", -1);
        for (JsonElement e : table("therapists")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement o : t.getAsJsonArray("offers")) {
                if (o.getAsJsonObject().get("therapistProjectid").getAsInt() == id) {
                    JsonObject row = offerRow(t, o.getAsJsonObject(), num(req, "physioDuration", -1));
                    row.addProperty("isCollection", favourite(userId, t.get("tid").getAsInt(),
                            o.getAsJsonObject().get("projId").getAsInt()) ? 1 : 0);
                    row.addProperty("tid", t.get("tid").getAsInt());
                    row.addProperty("name", str(t, "name"));
                    row.addProperty("headImage", str(t, "icon"));
                    row.addProperty("score", t.get("score").getAsInt());
                    row.addProperty("desc", str(t, "introduction"));
                    return row;
                }
            }
        }
        throw new StubServer.Refusal("该项目不存在");
    }

    /** 229: therapists sorted by "sort" (1 service count, 2 and 4 rating, 9 orders; otherwise as stored), one page. */
    private JsonArray therapistsBy(JsonObject req) {
        String sort = str(req, "sort");
        String key = sort.equals("1") ? "srvCount" : sort.equals("2") || sort.equals("4") ? "score" : sort.equals("9") ? "orders" : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table("therapists")) {
            list.add(view(e.getAsJsonObject(), num(req, "userId", -1)));
        }
        if (key != null) {
            list.sort(Comparator.comparingInt((JsonObject t) -> t.get(key).getAsInt()).reversed());
        }
        return page(list, req);
    }
}
