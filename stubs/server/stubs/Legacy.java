package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The replacement server's part for the screens that no menu reaches: a therapist's free hours (299), massage now
 * (205, 206) and the usage notes (19).
 */
class Legacy extends Domain {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** The old screens price a project per 90 minutes. */
    private static final int UNIT = 90;

    Legacy(JsonObject db) {
        super(db);
    }

    @Override
    Object command(int cmd, JsonObject req) {
        switch (cmd) {
            case 19:
                return introduction(num(req, "type", 1));
            case 205:
                return massageNow(req);
            case 206:
                return ordersById(req);
            case 299:
                return useableTime(num(req, "tid", -1));
            default:
                return NOT_MINE;
        }
    }

    /** 19: the usage notes of meal cards (1) or coupons (2). */
    private JsonObject introduction(int type) {
        JsonObject note = find("useIntroductions", "type", String.valueOf(type));
        if (note == null) {
            throw new StubServer.Refusal("暂无使用说明");
        }
        return note;
    }

    /** The price row of an offer for a duration; with none of that length, the 90-minute row, else the first. */
    private static JsonObject row(JsonObject offer, int duration) {
        JsonObject unit = null;
        for (JsonElement e : offer.getAsJsonArray("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("duration").getAsInt() == duration) {
                return p;
            }
            if (unit == null || p.get("duration").getAsInt() == UNIT) {
                unit = p;
            }
        }
        return unit;
    }

    /** True when an order of the therapist that is not cancelled or done overlaps [from, to). */
    private boolean busy(int tid, LocalDateTime from, LocalDateTime to) {
        for (JsonObject o : select("orders", o -> o.get("tid").getAsInt() == tid)) {
            int status = o.get("orderStatus").getAsInt();
            if (status < 2 || status > 6) {
                continue;
            }
            LocalDateTime begin = LocalDateTime.parse(o.get("resStartTime").getAsString(), SECOND);
            if (begin.isBefore(to) && begin.plusMinutes(num(o, "phyDuration", 60)).isAfter(from)) {
                return true;
            }
        }
        return false;
    }

    /** 299: the hours taken (booked, or past today) on the therapist's next four days, "0".."3", with the days "day0".."day3". */
    private JsonObject useableTime(int tid) {
        JsonObject time = new JsonObject();
        for (int d = 0; d < 4; d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            JsonArray taken = new JsonArray();
            for (int h = 0; h < 24; h++) {
                if ((d == 0 && h <= LocalDateTime.now().getHour()) || busy(tid, day.atTime(h, 0), day.atTime(h, 0).plusHours(1))) {
                    taken.add(h);
                }
            }
            time.add(String.valueOf(d), taken);
            time.addProperty("day" + d, day.format(DAY));
        }
        return time;
    }

    /**
     * 205: an instant order for each of up to therapistNums free therapists (nearest first) who offer the project;
     * a free therapist takes it at once (status 3, accepted). None free: an empty list.
     */
    private JsonArray massageNow(JsonObject req) {
        int projId = num(req, "projId", -1), duration = num(req, "physioDuration", UNIT), wanted = num(req, "therapistNums", 1);
        if (duration < UNIT || duration % 45 != 0 || wanted < 1 || wanted > 2) {
            throw new StubServer.Refusal("请选择人数和服务时长");
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        List<JsonObject> free = new ArrayList<>();
        for (JsonElement e : table("therapists")) {
            JsonObject t = e.getAsJsonObject();
            if (!busy(t.get("tid").getAsInt(), now, now.plusMinutes(duration)) && offer(t, projId) != null) {
                free.add(t);
            }
        }
        free.sort(Comparator.comparingInt(t -> t.get("distance").getAsInt()));
        JsonObject project = find("projects", "projId", String.valueOf(projId));
        JsonArray ids = new JsonArray();
        for (JsonObject t : free.subList(0, Math.min(wanted, free.size()))) {
            JsonObject offer = offer(t, projId), unit = row(offer, duration);
            int amount = unit.get("duration").getAsInt() == duration ? unit.get("price").getAsInt()
                    : unit.get("price").getAsInt() * duration / unit.get("duration").getAsInt();
            JsonObject order = newOrder(req, 1, 3, project, t, now, amount, duration);
            order.add("physioId", unit.get("physioId"));
            order.addProperty("lgtd", req.has("lgtd") ? req.get("lgtd").getAsDouble() : 0);
            order.addProperty("lttd", req.has("lttd") ? req.get("lttd").getAsDouble() : 0);
            order.addProperty("expectedPrice", str(req, "expectedPrice"));
            order.addProperty("isCoupons", num(req, "isCoupons", 0) == 1 ? unit.get("isCoupon").getAsInt() : 0);
            ids.add(order.get("orderId"));
        }
        return ids;
    }

    private static JsonObject offer(JsonObject therapist, int projId) {
        for (JsonElement o : therapist.getAsJsonArray("offers")) {
            if (o.getAsJsonObject().get("projId").getAsInt() == projId) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /** 206: the user's orders with the given ids, in that order (a deleted one is left out). */
    private JsonArray ordersById(JsonObject req) {
        int userId = num(req, "userId", -1);
        JsonArray out = new JsonArray();
        if (req.has("mutiOrderId") && req.get("mutiOrderId").isJsonArray()) {
            for (JsonElement id : req.getAsJsonArray("mutiOrderId")) {
                JsonObject order = find("orders", "orderId", id.getAsString());
                if (order != null && order.get("userId").getAsInt() == userId) {
                    out.add(order.deepCopy());
                }
            }
        }
        return out;
    }
}
