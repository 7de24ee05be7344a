// Stand-in for Cloud Firestore's query result: the documents of one collection.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.List;

/**
 * Not Iterable here, unlike Firestore's QuerySnapshot, so a for-each over it will not compile.
 */
public class QuerySnapshot {

    private final String collection;
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(String collection, List<DocumentSnapshot> documents) {
        this.collection = collection;
        this.documents = Collections.unmodifiableList(documents);
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    @Override
    public String toString() {
        return "QuerySnapshot{collection=" + collection + ", documents=" + documents + "}";
    }
}
