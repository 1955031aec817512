/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a value that the
 * database works out itself at the moment it stores it.
 */
package com.google.firebase.database;

public class ServerValue {

    public static Object increment(long delta) {
        return new Increment(delta);
    }

    /**
     * Adds delta to the number stored when the write lands; a missing value counts as 0.
     */
    static final class Increment {

        private final long delta;

        Increment(long delta) {
            this.delta = delta;
        }

        Object addTo(Object stored) {
            return (stored instanceof Number ? ((Number) stored).longValue() : 0) + delta;
        }
    }
}
