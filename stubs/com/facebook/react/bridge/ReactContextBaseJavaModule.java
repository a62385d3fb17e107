/* Stand-in for React Native's ReactContextBaseJavaModule: the base of a native module. */
package com.facebook.react.bridge;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {}

    public Map<String, Object> getConstants() {
        return null;
    }

    @Override
    public void invalidate() {}
}
