package stubs;

import com.google.gson.JsonObject;

/** The replacement server's part for therapists' and service items' pages, reviews and favourites. */
class Catalogue extends Domain {

    Catalogue(JsonObject db) {
        super(db);
    }
}
