package com.valtador.mobile

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Registers GramNativeModule with the React host, so JavaScript reaches it as "GramNative".
 */
class GramNativePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(GramNativeModule(reactContext))
}
