/*
 * Stand-in for React Native's ReactActivityDelegate: on creation it has the application's host create the
 * React context and shows a plain empty root view (no JavaScript runs); on destruction the host tears it down.
 */
package com.facebook.react;

import android.app.Activity;
import android.view.View;

public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    public boolean isFabricEnabled() {
        return false;
    }

    private ReactNativeHost host() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    void onCreate() {
        host().getReactContext();
        activity.setContentView(new View(activity));
    }

    void onDestroy() {
        host().clear();
    }
}
