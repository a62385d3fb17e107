/*
 * Application that owns the React host: the host's package list is just GramNativePackage, so its
 * React context holds GramNativeModule, and onCreate loads the new-architecture entry point only
 * when the build enables it.
 */
package com.valtador.mobile

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint

class MainApplication : Application(), ReactApplication {
    private val host = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(GramNativePackage())
    }

    override fun getReactNativeHost(): ReactNativeHost = host

    /**
     * Loading the new-architecture entry point is what turns Fabric on for MainActivity.
     */
    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.IS_NEW_ARCHITECTURE_ENABLED) {
            DefaultNewArchitectureEntryPoint.load()
        }
    }
}
