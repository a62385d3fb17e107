/* Stand-in for React Native's ReactNativeHost: holds the React context and the modules of its packages. */
package com.facebook.react;

import android.app.Application;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;

public abstract class ReactNativeHost {
    private final Application application;
    private ReactApplicationContext reactContext;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    protected abstract List<ReactPackage> getPackages();

    /** Creates the React context with every package's modules on first use. */
    public ReactApplicationContext getReactContext() {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    reactContext.addNativeModule(module);
                }
            }
        }
        return reactContext;
    }

    /** Tears the React context down, invalidating each of its modules. */
    public void clear() {
        if (reactContext != null) {
            for (NativeModule module : reactContext.getNativeModules()) {
                module.invalidate();
            }
            reactContext = null;
        }
    }
}
