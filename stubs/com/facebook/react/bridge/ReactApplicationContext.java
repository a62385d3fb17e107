/*
 * Stand-in for React Native's ReactApplicationContext: holds the native modules by name and, since no
 * JavaScript runs, keeps each event emitted to JavaScript (its name and data) in order.
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Pair;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {
    public final List<Pair<String, Object>> emitted = new ArrayList<>();
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public <T> T getJSModule(Class<T> type) {
        RCTDeviceEventEmitter emitter = (eventName, data) -> emitted.add(Pair.create(eventName, data));
        return type.cast(emitter);
    }

    public void addNativeModule(NativeModule module) {
        modules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String name) {
        return modules.get(name);
    }

    public Collection<NativeModule> getNativeModules() {
        return modules.values();
    }
}
