package stubs;

import com.google.gson.JsonObject;

/** The replacement server's part for the common service's other-apps and shadow-assistant calls. */
class Shadow extends Domain {

    Shadow(JsonObject db) {
        super(db);
    }
}
