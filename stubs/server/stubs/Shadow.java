package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's part for the common service's other-apps and shadow-assistant calls, the app downloads and
 * the shadow pay and agreement pages. A bind is an unpaid order until the pay page is paid; the pay page is a billing
 * stand-in that answers not paid. The paid binding lives in the account record as "shadowBind".
 */
class Shadow extends Domain {

    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** After a change (freeze) the user may not bind for this many hours. */
    private static final int LOCK_HOURS = 48;

    Shadow(JsonObject db) {
        super(db);
    }

    @Override
    Object call(String host, String path, Map<String, Object> form) {
        if (host.startsWith("download.")) {
            return download(host, path);
        }
        switch (path) {
            case "/api/app/list":
                return page(select("shadowApps", a -> true), new JsonObject());
            case "/api/shadow/list":
                return list(form);
            case "/api/shadow/comment/list":
                List<JsonObject> comments = select("shadowComments", c -> same(c, "shadowAssistantId", form));
                comments.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed());
                return page(comments, paging(form));
            case "/api/shadow/comment/add":
                return comment(form);
            case "/api/shadow/complain":
                return complain(form);
            case "/api/shadow/label/list":
                return labels(form);
            case "/api/shadow/label/all":
                return allLabels();
            case "/api/shadow/label/add":
                return addLabels(form);
            case "/api/shadow/bind/freeze":
                return freeze(form);
            case "/api/shadow/cost/list":
                return page(select("shadowCosts", c -> same(c, "serviceTime", form)), new JsonObject());
            case "/api/shadow/bind":
                return bind(form);
            case "/api/pay/baofu/shadow":
                return payPage(form);
            case "/api/agreement":
                JsonObject agreement = find("shadowAgreements", "type", String.valueOf(form.get("type")));
                if (agreement == null) {
                    throw new StubServer.Refusal("协议不存在");
                }
                return html(str(agreement, "html"));
            default:
                return NOT_MINE;
        }
    }

    /** The file body of an app's download address. */
    private Object download(String host, String path) {
        JsonObject app = find("shadowApps", "downloadAddress", "http://" + host + path);
        if (app == null) {
            throw new StubServer.Refusal("文件不存在");
        }
        byte[] body = new byte[num(app, "size", 1024)];
        byte[] name = str(app, "pkgName").getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < body.length; i++) {
            body[i] = name[i % name.length];
        }
        return new StubServer.Page("application/vnd.android.package-archive", body);
    }

    /** Type 1 newest first, type 2 most bound first; an empty filter value does not filter. */
    private JsonArray list(Map<String, Object> form) {
        String city = text(form, "city"), day = text(form, "serviceDay"), time = text(form, "serviceTime"),
                sex = text(form, "sex"), language = text(form, "language");
        List<JsonObject> shadows = select("shadowAssistants", s -> str(s, "city").equals(city)
                && (day.isEmpty() || str(s, "serviceDay").equals(day))
                && (time.isEmpty() || str(s, "serviceTime").equals(time))
                && (sex.isEmpty() || str(s, "sex").equals(sex))
                && (language.isEmpty() || List.of(str(s, "language").split(",")).contains(language)));
        shadows.sort("1".equals(text(form, "type"))
                ? Comparator.comparing((JsonObject s) -> str(s, "createTime")).reversed()
                : Comparator.comparing((JsonObject s) -> num(s, "bindCount", 0)).reversed());
        return page(shadows, paging(form));
    }

    private String comment(Map<String, Object> form) {
        JsonObject account = boundAccount(form, "uId");
        if (text(form, "content").trim().isEmpty()) {
            throw new StubServer.Refusal("请输入评论");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId("shadowComments"));
        comment.addProperty("shadowAssistantId", Long.parseLong(text(form, "shadowAssistantId")));
        comment.add("uId", account.get("uId"));
        comment.add("nickName", account.get("nickName"));
        comment.add("photo", account.get("photo"));
        comment.addProperty("content", text(form, "content"));
        comment.addProperty("createTime", LocalDateTime.now().format(SECOND));
        table("shadowComments").add(comment);
        return "";
    }

    private String complain(Map<String, Object> form) {
        JsonObject account = boundAccount(form, "uId");
        if (text(form, "description").trim().isEmpty()) {
            throw new StubServer.Refusal("请输入内容");
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", nextId("shadowComplaints"));
        complaint.addProperty("shadowAssistantId", Long.parseLong(text(form, "shadowAssistantId")));
        complaint.add("uId", account.get("uId"));
        complaint.addProperty("description", text(form, "description"));
        complaint.addProperty("createTime", LocalDateTime.now().format(SECOND));
        table("shadowComplaints").add(complaint);
        return "";
    }

    /** The labels an assistant was given, most often given first. */
    private JsonArray labels(Map<String, Object> form) {
        List<JsonObject> counts = select("shadowLabelCounts", c -> same(c, "shadowAssistantId", form) && num(c, "labelCount", 0) > 0);
        counts.sort(Comparator.comparing((JsonObject c) -> num(c, "labelCount", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : counts) {
            JsonObject label = new JsonObject();
            label.add("labelCode", find("shadowLabels", "id", str(c, "labelId")).get("labelCode"));
            label.add("labelCount", c.get("labelCount"));
            out.add(label);
        }
        return out;
    }

    /** Every label with the number of times it was given to any assistant. */
    private JsonArray allLabels() {
        JsonArray out = new JsonArray();
        for (JsonObject label : select("shadowLabels", l -> true)) {
            JsonObject copy = label.deepCopy();
            copy.addProperty("labelCount", select("shadowLabelCounts", c -> str(c, "labelId").equals(str(label, "id")))
                    .stream().mapToLong(c -> num(c, "labelCount", 0)).sum());
            out.add(copy);
        }
        return out;
    }

    private String addLabels(Map<String, Object> form) {
        String shadowId = text(form, "shadowAssistantId");
        if (find("shadowAssistants", "id", shadowId) == null) {
            throw new StubServer.Refusal("影子助手不存在");
        }
        String[] ids = text(form, "labelIds").split(",");
        if (ids.length > 3) {
            throw new StubServer.Refusal("最多选择3个标签");
        }
        for (String id : ids) {
            if (find("shadowLabels", "id", id) == null) {
                throw new StubServer.Refusal("标签不存在");
            }
        }
        for (String id : ids) {
            List<JsonObject> found = select("shadowLabelCounts", c -> str(c, "shadowAssistantId").equals(shadowId) && str(c, "labelId").equals(id));
            if (found.isEmpty()) {
                JsonObject count = new JsonObject();
                count.addProperty("shadowAssistantId", Long.parseLong(shadowId));
                count.addProperty("labelId", Long.parseLong(id));
                count.addProperty("labelCount", 1);
                table("shadowLabelCounts").add(count);
            } else {
                found.get(0).addProperty("labelCount", num(found.get(0), "labelCount", 0) + 1);
            }
        }
        return "";
    }

    /** Ends the user's binding now (a change of assistant) and starts the lock-out. */
    private JsonObject freeze(Map<String, Object> form) {
        JsonObject account = account(text(form, "userId"));
        if (!account.has("shadowBind")) {
            throw new StubServer.Refusal("您还没有绑定影子助手");
        }
        JsonObject bound = account.remove("shadowBind").getAsJsonObject();
        String now = LocalDateTime.now().format(SECOND);
        JsonObject bind = find("shadowBinds", "id", str(bound, "id"));
        if (bind == null) {
            bind = new JsonObject();
            bind.add("id", bound.get("id"));
            bind.add("uId", account.get("uId"));
            bind.add("shadowAssistantId", bound.getAsJsonObject("shadowAssistant").get("id"));
            table("shadowBinds").add(bind);
        }
        bind.addProperty("status", "frozen");
        bind.addProperty("frozenTime", now);
        JsonObject data = new JsonObject();
        data.addProperty("currentDateTime", now);
        return data;
    }

    /**
     * A new binding or a renewal of the bound assistant, as an unpaid order for the chosen package. The answer is the
     * binding as it will be once paid.
     */
    private JsonObject bind(Map<String, Object> form) {
        JsonObject account = account(text(form, "uId"));
        JsonObject shadow = find("shadowAssistants", "id", text(form, "shadowAssistantId"));
        if (shadow == null) {
            throw new StubServer.Refusal("影子助手不存在");
        }
        JsonObject cost = find("shadowCosts", "costId", text(form, "costId"));
        if (cost == null || !str(cost, "serviceTime").equals(str(shadow, "serviceTime"))) {
            throw new StubServer.Refusal("套餐不存在");
        }
        JsonObject bound = account.has("shadowBind") ? account.getAsJsonObject("shadowBind") : null;
        if (bound != null && !str(bound.getAsJsonObject("shadowAssistant"), "id").equals(str(shadow, "id"))) {
            throw new StubServer.Refusal("请先更换当前的影子助手");
        }
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject frozen : select("shadowBinds", b -> str(b, "uId").equals(str(account, "uId")) && b.has("frozenTime"))) {
            if (LocalDateTime.parse(str(frozen, "frozenTime"), SECOND).plusHours(LOCK_HOURS).isAfter(now)) {
                throw new StubServer.Refusal("更换影子助手后" + LOCK_HOURS + "小时内不能绑定新的影子助手");
            }
        }
        LocalDateTime from = now;
        if (bound != null && LocalDateTime.parse(str(bound, "expiredTime"), SECOND).isAfter(now)) {
            from = LocalDateTime.parse(str(bound, "expiredTime"), SECOND);
        }
        JsonObject bind = new JsonObject();
        bind.addProperty("id", nextId("shadowBinds"));
        bind.add("uId", account.get("uId"));
        bind.add("shadowAssistantId", shadow.get("id"));
        bind.add("costId", cost.get("costId"));
        bind.add("cost", cost.get("cost"));
        bind.addProperty("appName", text(form, "appName"));
        bind.addProperty("status", "unpaid");
        bind.addProperty("createTime", now.format(SECOND));
        bind.addProperty("expiredTime", from.plusDays(num(cost, "days", 0)).format(SECOND));
        table("shadowBinds").add(bind);
        JsonObject data = new JsonObject();
        data.add("id", bind.get("id"));
        data.add("expiredTime", bind.get("expiredTime"));
        data.add("shadowAssistant", shadow.deepCopy());
        return data;
    }

    /** The third-party pay page for a bind order. Billing stand-in: it answers not paid and the order stays unpaid. */
    private StubServer.Page payPage(Map<String, Object> form) {
        JsonObject bind = find("shadowBinds", "id", text(form, "pay_shadowBindId"));
        if (bind == null || !str(bind, "uId").equals(text(form, "pay_uId"))) {
            return html("<html><body><p>订单不存在</p></body></html>");
        }
        JsonObject shadow = find("shadowAssistants", "id", str(bind, "shadowAssistantId"));
        return html("<html><head><meta charset=\"utf-8\"></head><body><h3>支付</h3><p>影子助手 " + str(shadow, "nickname")
                + ", 金额 " + str(bind, "cost") + " 元</p><p>未支付</p></body></html>");
    }

    private static StubServer.Page html(String html) {
        return new StubServer.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject account(String uId) {
        JsonObject account = find("accounts", "uId", uId);
        if (account == null) {
            throw new StubServer.Refusal("用户不存在");
        }
        return account;
    }

    /** The account, which must be bound to the assistant named in the form. */
    private JsonObject boundAccount(Map<String, Object> form, String userKey) {
        JsonObject account = account(text(form, userKey));
        if (!account.has("shadowBind") || !str(account.getAsJsonObject("shadowBind").getAsJsonObject("shadowAssistant"), "id")
                .equals(text(form, "shadowAssistantId"))) {
            throw new StubServer.Refusal("您没有绑定该影子助手");
        }
        return account;
    }

    /** The common service's pages start at 1. */
    private static JsonObject paging(Map<String, Object> form) {
        JsonObject req = new JsonObject();
        req.addProperty("page", Integer.parseInt(text(form, "page").isEmpty() ? "1" : text(form, "page")) - 1);
        if (!text(form, "size").isEmpty()) {
            req.addProperty("size", Integer.parseInt(text(form, "size")));
        }
        return req;
    }

    private long nextId(String table) {
        return select(table, o -> true).stream().mapToLong(o -> num(o, "id", 0)).max().orElse(0) + 1;
    }

    private static boolean same(JsonObject o, String key, Map<String, Object> form) {
        return str(o, key).equals(text(form, key));
    }

    private static String text(Map<String, Object> form, String key) {
        Object value = form.get(key);
        return value instanceof String ? (String) value : "";
    }
}
