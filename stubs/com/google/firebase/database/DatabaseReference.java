/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path into the
 * in-memory tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(database, childPath);
    }

    /**
     * A new child under a unique key; later pushes sort after earlier ones.
     */
    public DatabaseReference push() {
        return child(database.newKey());
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    /**
     * Reads the value once, as it stands when asked, and hands it over when the main thread is
     * next free, as an answer from the server comes later than the question.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Object value = database.read(path);
        database.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
