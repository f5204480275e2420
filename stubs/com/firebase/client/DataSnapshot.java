// Stand-in for the Firebase client, whose server can't be had here: the value read at a path.
package com.firebase.client;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts, unlike Firebase, which converts the value to the class.
        return valueType.cast(value);
    }
}
