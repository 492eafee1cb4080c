package stubs;

import com.google.gson.JsonObject;

/** The replacement server's part for the screens that no menu reaches (book by item or therapist, massage now). */
class Legacy extends Domain {

    Legacy(JsonObject db) {
        super(db);
    }
}
