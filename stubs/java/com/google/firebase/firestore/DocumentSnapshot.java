// Stand-in for Cloud Firestore's document: its id and its fields.
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentSnapshot {

    private final String id;
    private final JsonObject data;

    DocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    /** The field's value as text, or null when the field is absent or null. */
    public String getString(String field) {
        JsonElement value = data.get(field);
        // Numbers and booleans come back as text here, where Firestore throws for a non-string
        // field.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{id=" + id + ", data=" + data + "}";
    }
}
