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
     * Reads the value once, when the main thread is next free.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        database.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(database.read(path)));
            }
        });
    }
}
