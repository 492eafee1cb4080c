package stubs;

import com.google.gson.JsonObject;

/** The replacement server's part for payment, the wallet, meal cards and cash coupons. */
class Money extends Domain {

    Money(JsonObject db) {
        super(db);
    }
}
