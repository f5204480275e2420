// Stand-in for the Firebase client, whose server can't be had here: a reference reads the value at
// its url's path from the JSON file named by the system property "firebase.data" (none: an empty
// database, so the value is null) and posts it to the listener on the main thread. A file that
// can't be read posts onCancelled. A listener removed before then gets nothing.
package com.firebase.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.net.URI;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

public class Firebase {
    private final String url;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    public Firebase(String url) {
        this.url = url;
    }

    public static void setAndroidContext(Context context) {
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listeners.add(listener);
        try {
            // Read once: unlike the real client, later changes never reach the listener.
            final Object value = read();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners.contains(listener)) {
                        listener.onDataChange(new DataSnapshot(value));
                    }
                }
            });
        } catch (Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners.contains(listener)) {
                        listener.onCancelled(new FirebaseError());
                    }
                }
            });
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private Object read() throws Exception {
        String file = System.getProperty("firebase.data");
        if (file == null) {
            return null;
        }
        Object node;
        try (Scanner scanner = new Scanner(new File(file), "UTF-8")) {
            node = new JSONObject(scanner.useDelimiter("\\A").next());
        }
        for (String key : new URI(url).getPath().split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(key);
        }
        return node == JSONObject.NULL ? null : node;
    }
}
