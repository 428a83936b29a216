package com.singular.sdk;

import android.util.Log;

/**
 * Stand-in for the Singular SDK, which no registry here serves: only the members this app calls.
 * What it would send is written to the log under "Singular", until tracking is stopped.
 */
public class Singular {

    private static boolean stopped;

    public static void event(String name) {
        send("event " + name);
    }

    public static void adRevenue(SingularAdData data) {
        send("ad revenue " + data);
    }

    public static void stopAllTracking() {
        stopped = true;
    }

    private static void send(String what) {
        if (!stopped) Log.i("Singular", what);
    }
}
