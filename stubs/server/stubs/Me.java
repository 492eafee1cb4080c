package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The replacement server's part for the profile, feedback, messages, addresses, open requests and the login password. */
class Me extends Domain {


    Me(JsonObject db) {
        super(db);
    }

    @Override
    Object command(int cmd, JsonObject req) {
        int userId = num(req, "userId", -1);
        switch (cmd) {
            case 400:
                return updateProfile(req);
            case 227:
                if (str(req, "content").trim().isEmpty()) {
                    throw new StubServer.Refusal("反馈信息不能为空");
                }
                JsonObject feedback = req.deepCopy();
                feedback.addProperty("createTime", LocalDateTime.now().format(SECOND));
                table("feedback").add(feedback);
                return "";
            case 235:
                List<JsonObject> messages = select("messages", m -> num(m, "userId", -2) == userId);
                messages.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
                return page(messages, req);
            case 236:
                List<String> ids = Arrays.asList(str(req, "userMessages").split(","));
                table("messages").asList().removeIf(m -> ids.contains(str(m.getAsJsonObject(), "id")));
                return "";
            case 300:
                message(str(req, "mid")).addProperty("status", 1);
                return "";
            case 207:
                return addAddress(req, userId);
            case 208:
                return page(select("addresses", a -> num(a, "userId", -2) == userId), new JsonObject());
            case 209:
                JsonObject chosen = address(str(req, "addressId"));
                boolean wasDefault = str(chosen, "isdefult").equals("1");
                for (JsonObject a : select("addresses", a -> num(a, "userId", -2) == userId)) {
                    a.addProperty("isdefult", "0");
                }
                chosen.addProperty("isdefult", wasDefault ? "0" : "1");
                return "";
            case 210:
                table("addresses").remove(address(str(req, "addressId")));
                return "";
            case 277:
                return openRequest(req, userId);
            case 278:
                List<JsonObject> open = select("orders", o -> num(o, "userId", -2) == userId
                        && num(o, "orderType", 0) == 3 && num(o, "orderStatus", 0) == 2);
                open.sort(Comparator.comparing((JsonObject o) -> str(o, "orderTime")).reversed());
                return page(open, req);
            default:
                return NOT_MINE;
        }
    }

    @Override
    Object call(String host, String path, Map<String, Object> form) {
        if (!path.equals("/api/user/updatePassword")) {
            return NOT_MINE;
        }
        JsonObject account = find("accounts", "uId", String.valueOf(form.get("uId")));
        if (account == null || !CommonService.secretMd5(account, "password").equalsIgnoreCase((String) form.get("oldPassword"))) {
            throw new StubServer.Refusal("原密码错误");
        }
        account.remove("password");
        account.addProperty("passwordMd5", ((String) form.get("newPassword")).toLowerCase());
        return "";
    }

    /** 400: the profile fields; the key appearPlace is the current city, address the hometown. */
    private String updateProfile(JsonObject req) {
        JsonObject account = find("accounts", "uId", str(req, "userId"));
        if (account == null) {
            throw new StubServer.Refusal("用户不存在");
        }
        if (str(req, "nickName").trim().isEmpty()) {
            throw new StubServer.Refusal("昵称不能为空");
        }
        account.addProperty("nickName", str(req, "nickName"));
        account.addProperty("sex", str(req, "sex"));
        if (!str(req, "proxyBirthday").isEmpty()) {
            account.addProperty("birthday", str(req, "proxyBirthday"));
        }
        account.addProperty("weixin", str(req, "weixin"));
        account.addProperty("email", str(req, "email"));
        account.addProperty("nowcity", str(req, "appearPlace"));
        account.addProperty("homecity", str(req, "address"));
        return "";
    }

    private JsonObject message(String id) {
        JsonObject message = find("messages", "id", id);
        if (message == null) {
            throw new StubServer.Refusal("消息不存在");
        }
        return message;
    }

    private JsonObject address(String id) {
        JsonObject address = find("addresses", "addressId", id);
        if (address == null) {
            throw new StubServer.Refusal("地址不存在");
        }
        return address;
    }

    /** 207: a saved address with its coordinates; the user's first one is the default. */
    private String addAddress(JsonObject req, int userId) {
        if (str(req, "address").trim().isEmpty()) {
            throw new StubServer.Refusal("请选择服务地址");
        }
        int last = 0;
        for (JsonElement a : table("addresses")) {
            last = Math.max(last, Integer.parseInt(str(a.getAsJsonObject(), "addressId")));
        }
        JsonObject address = new JsonObject();
        address.addProperty("addressId", String.valueOf(last + 1));
        address.addProperty("userId", userId);
        address.addProperty("longitude", str(req, "longitude"));
        address.addProperty("latitude", str(req, "latitude"));
        address.addProperty("address", str(req, "address"));
        address.addProperty("isdefult", select("addresses", a -> num(a, "userId", -2) == userId).isEmpty() ? "1" : "0");
        table("addresses").add(address);
        return "";
    }

    /** 277: an open request (orderType 3) waiting (2) for a therapist to take it at the price the user offers. */
    private String openRequest(JsonObject req, int userId) {
        JsonObject project = find("projects", "projId", str(req, "projId"));
        if (project == null) {
            throw new StubServer.Refusal("请选择理疗项目");
        }
        LocalDateTime begin;
        try {
            begin = LocalDateTime.parse(str(req, "resStartTime"), SECOND);
        } catch (RuntimeException e) {
            throw new StubServer.Refusal("请选择预约时间");
        }
        if (!begin.isAfter(LocalDateTime.now())) {
            throw new StubServer.Refusal("预约时间已过，请重新选择");
        }
        JsonObject order = newOrder(req, 3, 2, project, null, begin, num(req, "expectedPrice", 0), num(req, "physioDuration", 0));
        order.addProperty("lttd", str(req, "lttd"));
        order.addProperty("lgtd", str(req, "lgtd"));
        order.addProperty("isCoupons", num(req, "isCoupon", 0));
        return "";
    }
}
