package stubs;

import com.google.gson.JsonObject;

/** The replacement server's part for the order lists, order detail, cancel, delete and rating. */
class Orders extends Domain {

    Orders(JsonObject db) {
        super(db);
    }
}
