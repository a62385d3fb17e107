/*
 * Runs the React Native app inside a single Android activity.
 */
package com.valtador.mobile

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {
    /**
     * Must equal the name the JavaScript bundle registers, or the root component cannot be found.
     */
    override fun getMainComponentName(): String = "Интеграм"

    /**
     * Fabric rendering is used only when the default new-architecture entry point reports it
     * enabled.
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
        DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
}
