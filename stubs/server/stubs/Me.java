package stubs;

import com.google.gson.JsonObject;

/** The replacement server's part for the profile, messages, addresses, open requests and uploads. */
class Me extends Domain {

    Me(JsonObject db) {
        super(db);
    }
}
