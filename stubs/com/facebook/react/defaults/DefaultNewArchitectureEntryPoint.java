/* Stand-in for React Native's DefaultNewArchitectureEntryPoint: loading it turns Fabric on. */
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
    public static boolean fabricEnabled = false;

    private DefaultNewArchitectureEntryPoint() {}

    public static void load() {
        fabricEnabled = true;
    }
}
