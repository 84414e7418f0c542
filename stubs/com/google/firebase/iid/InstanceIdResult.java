package com.google.firebase.iid;

/** Stand-in for Firebase Instance ID's result: the app instance's id. */
public interface InstanceIdResult {
    String getId();
}
