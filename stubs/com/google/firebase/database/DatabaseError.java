/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): why a read failed.
 * The in-memory tree never refuses a read, so none is made.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
