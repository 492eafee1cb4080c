package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/** The replacement server's part for the common service's login, user and banner calls: POST forms, plain JSON envelopes. */
class CommonService extends Domain {

    CommonService(JsonObject db) {
        super(db);
    }

    @Override
    Object call(String host, String path, Map<String, Object> form) {
        switch (path) {
            case "/api/user/login":
                JsonObject account = account("mobile", (String) form.get("mobile"));
                if (account == null || !secretMd5(account, "password").equalsIgnoreCase((String) form.get("password"))) {
                    throw new StubServer.Refusal("手机号或密码错误");
                }
                return userInfo(account);
            case "/api/user/info":
                return userInfo(account("uId", (String) form.get("uId")));
            case "/api/banner/list":
                JsonArray banners = new JsonArray();
                for (JsonElement b : db.getAsJsonArray("banners")) {
                    JsonObject banner = b.getAsJsonObject();
                    if (banner.get("appKey").getAsString().equals(form.get("appKey"))
                            && banner.get("pageId").getAsString().equals(form.get("pageId"))) {
                        banners.add(banner);
                    }
                }
                return banners;
            default:
                return NOT_MINE;
        }
    }

    JsonObject account(String key, String value) {
        return find("accounts", key, value);
    }

    /** The account as the UserInfo the app keeps, without the secrets. */
    private static JsonObject userInfo(JsonObject account) {
        JsonObject info = account.deepCopy();
        info.remove("password");
        info.remove("passwordMd5");
        info.remove("payPassword");
        info.remove("payPasswordMd5");
        info.remove("balance");
        return info;
    }

    /** The MD5 the clients send for a secret: the plain seed value's, or the MD5 a change stored under key + "Md5". */
    static String secretMd5(JsonObject account, String key) {
        return account.has(key + "Md5") ? account.get(key + "Md5").getAsString() : md5(account.get(key).getAsString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
