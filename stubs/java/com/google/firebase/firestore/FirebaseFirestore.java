// Stand-in for Cloud Firestore: a small document store read from the local JSON file that the
// system property "firestore.data" names ({"<collection>": {"<docId>": {"field": "value"}}}).
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * Any string works here, unlike Firestore, which throws on a path with an even number of
     * segments.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
