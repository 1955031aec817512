/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the value read at one
 * path, with its children in key order, mapped to classes on request.
 */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        return convert(value, type);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /**
     * Numbers become Integer, a node becomes an object whose fields are filled by key name,
     * anything else must already be of the asked type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type) {
        if (value == null) return null;
        if (value instanceof Number && (type == Integer.class || type == int.class)) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (value instanceof Map) {
            return toObject((Map<?, ?>) value, type);
        }
        if (!type.isInstance(value)) {
            throw new IllegalArgumentException("Can't convert " + value.getClass().getSimpleName() + " to " + type.getName());
        }
        return (T) value;
    }

    private static <T> T toObject(Map<?, ?> node, Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !node.containsKey(field.getName())) continue;
                field.setAccessible(true);
                field.set(object, convert(node.get(field.getName()), field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't map a node to " + type.getName() + ": " + e);
        }
    }
}
