/* Stand-in for React Native's WritableMap: keeps the strings put in it, readable by key. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class WritableMap {
    private final Map<String, String> values = new HashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key);
    }
}
