// Stand-in for Cloud Firestore's collection: get() reads the file named by "firestore.data" on a
// background thread; listeners added without an executor run on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CollectionReference {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firestore");
        t.setDaemon(true);
        return t;
    });

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        final TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                source.setResult(read());
            } catch (Exception e) {
                // Failures arrive as IOException or Gson exceptions, not
                // FirebaseFirestoreException as in Firestore.
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private QuerySnapshot read() throws IOException {
        String file = System.getProperty("firestore.data");
        if (file == null) {
            throw new IOException("System property firestore.data is not set");
        }
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<DocumentSnapshot> documents = new ArrayList<>();
        // Only a top-level key matches here, so a nested path like "a/b/c" gives an empty snapshot
        // where Firestore would read the subcollection.
        JsonElement collection = root.get(path);
        if (collection != null && collection.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : collection.getAsJsonObject().entrySet()) {
                documents.add(new DocumentSnapshot(e.getKey(), e.getValue().getAsJsonObject()));
            }
        }
        return new QuerySnapshot(path, documents);
    }
}
