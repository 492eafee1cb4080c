package stubs;

import com.google.gson.JsonObject;

/** The replacement server's part for reservations: addresses, free hours, orders made, sharing. */
class Booking extends Domain {

    Booking(JsonObject db) {
        super(db);
    }
}
