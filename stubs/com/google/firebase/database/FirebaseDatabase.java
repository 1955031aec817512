/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves: one in-memory
 * tree per process, seeded from database.json (in stubs/), that really reads, writes, adds to,
 * pushes and maps values to classes. Listeners are called on the main thread after the call
 * returns.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root;
    private long pushCount;

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        // Loads a bundled JSON resource and checks for no FirebaseApp, whereas Firebase's
        // getInstance needs an initialized default app.
        if (instance == null) instance = new FirebaseDatabase(load("/database.json"));
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new TreeMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        String key = path.get(path.size() - 1);
        // Null is stored as a value here, whereas Firebase deletes the node when null is set.
        node.put(key, value instanceof ServerValue.Increment
                ? ((ServerValue.Increment) value).addTo(node.get(key)) : value);
    }

    /**
     * Keys that sort in the order they were made, as pushed children do.
     */
    synchronized String newKey() {
        // Gives a dash plus 19 digits, whereas Firebase push keys are 20 characters ending in
        // random ones.
        return String.format("-%013d%06d", System.currentTimeMillis(), pushCount++);
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static Map<String, Object> load(String resource) {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream(resource)) {
            return toTree(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }

    private static Map<String, Object> toTree(JSONObject json) throws JSONException {
        Map<String, Object> node = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            node.put(key, value instanceof JSONObject ? toTree((JSONObject) value) : value);
        }
        return node;
    }
}
