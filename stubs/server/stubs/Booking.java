package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

/** The replacement server's part for reservations: free hours (503), orders made (504), sharing (519). */
class Booking extends Domain {

    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd HH");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** The bookable hours of a day: 08:00 to 23:00. */
    private static final int FIRST = 8, HOURS = 16;

    Booking(JsonObject db) {
        super(db);
    }

    @Override
    Object command(int cmd, JsonObject req) {
        switch (cmd) {
            case 503:
                return freeHours(num(req, "tid", -1));
            case 504:
                return reserve(req);
            case 519:
                return db.get("share");
            default:
                return NOT_MINE;
        }
    }

    /**
     * 503: seven days from the server's now (from tomorrow once today has no hour left, isRevise 1), each a list of
     * 16 flags for 08:00..23:00, "1" where an order of the therapist that is not cancelled covers the hour.
     */
    private JsonObject freeHours(int tid) {
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        boolean revise = now.getHour() >= FIRST + HOURS - 1;
        LocalDateTime start = revise ? now.toLocalDate().plusDays(1).atStartOfDay() : now;
        JsonObject info = new JsonObject();
        info.addProperty("date", start.format(HOUR));
        info.addProperty("isRevise", revise ? 1 : 0);
        for (int d = 0; d < 7; d++) {
            StringBuilder flags = new StringBuilder();
            for (int h = 0; h < HOURS; h++) {
                LocalDateTime hour = start.toLocalDate().plusDays(d).atTime(FIRST + h, 0);
                flags.append(h == 0 ? "" : ",").append(taken(tid, hour, hour.plusHours(1)) ? "1" : "0");
            }
            info.addProperty("day" + d, flags.toString());
        }
        return info;
    }

    /** True when an order of the therapist that is not cancelled overlaps [from, to). */
    private boolean taken(int tid, LocalDateTime from, LocalDateTime to) {
        for (JsonObject o : select("orders", o -> num(o, "tid", -1) == tid && num(o, "orderStatus", -1) != -1
                && !str(o, "resStartTime").isEmpty())) {
            LocalDateTime begin = LocalDateTime.parse(o.get("resStartTime").getAsString(), SECOND);
            if (begin.isBefore(to) && begin.plusMinutes(num(o, "phyDuration", 60)).isAfter(from)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 504: an order of type 2, waiting (2), for the price row physioProjId at resStartTime; a taken time is refused.
     * The older confirmation screen names the therapist's project (therapistProjectid) and the duration instead.
     */
    private JsonObject reserve(JsonObject req) {
        int physioId = num(req, "physioProjId", -1), duration = num(req, "physioDuration", -1);
        JsonObject therapist = null, offer = null, price = null;
        for (JsonElement t : table("therapists")) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("offers")) {
                for (JsonElement row : p.getAsJsonObject().getAsJsonArray("prices")) {
                    if (row.getAsJsonObject().get("physioId").getAsInt() == physioId
                            || p.getAsJsonObject().get("therapistProjectid").getAsInt() == physioId
                            && row.getAsJsonObject().get("duration").getAsInt() == duration) {
                        therapist = t.getAsJsonObject();
                        offer = p.getAsJsonObject();
                        price = row.getAsJsonObject();
                    }
                }
            }
        }
        if (price == null) {
            throw new StubServer.Refusal("预约的项目不存在");
        }
        LocalDateTime begin;
        try {
            begin = LocalDateTime.parse(str(req, "resStartTime"), SECOND);
        } catch (DateTimeParseException e) {
            throw new StubServer.Refusal("请选择上门服务时间");
        }
        int tid = therapist.get("tid").getAsInt();
        duration = price.get("duration").getAsInt();
        if (!begin.isAfter(LocalDateTime.now())) {
            throw new StubServer.Refusal("预约时间已过，请重新选择");
        }
        if (taken(tid, begin, begin.plusMinutes(duration))) {
            throw new StubServer.Refusal("该时间段理疗师已被预约，请重新选择");
        }
        int projId = offer.get("projId").getAsInt();
        JsonObject project = find("projects", "projId", String.valueOf(projId));
        JsonObject order = newOrder(req, 2, 2, project, therapist, begin, price.get("price").getAsInt(), duration);
        order.addProperty("physioId", physioId);
        order.addProperty("contacts", str(req, "contacts"));
        order.addProperty("telephone", str(req, "telephone"));
        order.addProperty("mark", str(req, "mark"));
        order.add("isCoupons", price.get("isCoupon"));
        JsonObject answer = new JsonObject();
        answer.add("orderId", order.get("orderId"));
        answer.addProperty("prompt", "您已预约" + therapist.get("name").getAsString() + "理疗师" + begin.format(MINUTE)
                + "的" + project.get("projName").getAsString() + "，请等待理疗师确认");
        return answer;
    }
}
