/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): what a read hands its
 * value to.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {

    void onDataChange(@NonNull DataSnapshot dataSnapshot);

    void onCancelled(@NonNull DatabaseError databaseError);
}
