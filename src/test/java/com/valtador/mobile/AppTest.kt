/*
 * Robolectric tests that drive GramNativeModule from the application's React host and check what
 * it reports to JavaScript. Each test calls the module, runs the main looper, then reads the
 * GramSpeech events the stub context recorded. Speech tests register a fake recognition service
 * and play recognizer callbacks through Robolectric's shadow of the latest SpeechRecognizer.
 */
package com.valtador.mobile

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.webkit.CookieManager
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Asking the host for its context builds it on first use with each package's modules, so the
     * module can be found by name before any activity starts.
     */
    private val ctx = (app as ReactApplication).reactNativeHost.reactContext
    private val module = ctx.getNativeModule("GramNative") as GramNativeModule

    /**
     * Runs everything queued on the main thread, so that work is done before assertions read
     * events or promises.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun latest() = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

    private fun results(text: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

    private fun registerRecognitionService() {
        val service = ComponentName(app, "com.example.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        // A service declaring the RecognitionService interface makes the platform report
        // recognition as available; without it, startSpeech only reports an error.
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    /** The GramSpeech events emitted since the last call, each as "type:text" or "type:message". */
    private fun events(): List<String> = ctx.emitted.map {
        assertEquals("GramSpeech", it.first)
        val map = it.second as WritableMap
        // Absent keys are dropped, so a bare event reads as speech.end and one with text as
        // speech.partial:привет.
        listOfNotNull(map.getString("type"), map.getString("text"), map.getString("message")).joinToString(":")
    }.also { ctx.emitted.clear() }

    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        val delegate = activity.reactActivityDelegate
        val names = ctx.nativeModules.map { it.name }
        println("main component: ${delegate.mainComponentName}; Fabric: ${delegate.isFabricEnabled}; modules: $names")
        assertTrue(activity.application is MainApplication)
        assertEquals("Интеграм", delegate.mainComponentName)
        assertTrue(delegate.isFabricEnabled)
        assertTrue(ctx.getNativeModule("GramNative") is GramNativeModule)
    }

    @Test
    fun constants() {
        val expected = mapOf("startUrl" to BuildConfig.START_URL, "flavor" to "valtador", "push" to true, "speech" to false)
        assertEquals(expected, module.constants)
        // Speech turns true after the registration, so the test expects the constants map to be
        // built when it is read, not when the module is made.
        registerRecognitionService()
        assertEquals(true, module.constants["speech"])
    }

    @Test
    fun dictation() {
        // With no recognition service, starting gives an error event and then end.
        module.startSpeech("ru-RU"); idle()
        assertEquals(listOf("speech.error:на телефоне нет службы распознавания речи", "speech.end"), events())

        registerRecognitionService()
        module.startSpeech("en-US"); idle()
        val recognizer = latest()
        val first = recognizer.lastRecognizerIntent
        assertEquals("en-US", first.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertTrue(first.getBooleanExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false))
        // Only the non-blank partial result is sent; the one holding just a space is dropped.
        recognizer.triggerOnPartialResults(results("привет"))
        recognizer.triggerOnPartialResults(results(" ")); idle()
        assertEquals(listOf("speech.partial:привет"), events())
        recognizer.triggerOnResults(results("привет мир")); idle()
        assertEquals(listOf("speech.result:привет мир"), events())
        val restarted = recognizer.lastRecognizerIntent
        // A final result makes the module listen again with a new intent, so the session continues
        // after each result.
        assertNotSame(first, restarted)
        // A speech timeout sends nothing and restarts listening, while the audio error below ends
        // the session and destroys the recognizer.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT); idle()
        assertEquals(listOf<String>(), events())
        assertNotSame(restarted, recognizer.lastRecognizerIntent)
        recognizer.triggerOnError(SpeechRecognizer.ERROR_AUDIO); idle()
        assertEquals(listOf("speech.error:микрофон занят или недоступен", "speech.end"), events())
        assertTrue(recognizer.isDestroyed)

        // A blank language falls back to ru-RU.
        module.startSpeech(" "); idle()
        assertEquals("ru-RU", latest().lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
    }

    @Test
    fun stop() {
        // Stopping with no session still sends end.
        module.stopSpeech(); idle()
        assertEquals(listOf("speech.end"), events())

        registerRecognitionService()
        module.startSpeech("ru-RU"); idle()
        val recognizer = latest()
        val intent = recognizer.lastRecognizerIntent
        // After stopSpeech a late result is still delivered and followed by end, and listening
        // does not restart, so the intent stays the same.
        module.stopSpeech(); idle()
        recognizer.triggerOnResults(results("стоп")); idle()
        assertEquals(listOf("speech.result:стоп", "speech.end"), events())
        assertSame(intent, recognizer.lastRecognizerIntent)
        assertTrue(recognizer.isDestroyed)

        module.startSpeech("ru-RU"); idle()
        module.stopSpeech(); idle()
        // A client error after stopping gives only end, with no error message.
        latest().triggerOnError(SpeechRecognizer.ERROR_CLIENT); idle()
        assertEquals(listOf("speech.end"), events())
    }

    @Test
    fun sessionReset() {
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://app.example", "a=1")
        cookies.setCookie("https://app.example", "b=2")
        val promise = PromiseImpl()
        module.clearCookies(promise); idle()
        assertEquals(true, promise.value)
        assertFalse(cookies.hasCookies())
    }

    @Test
    fun shutdown() {
        registerRecognitionService()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        module.startSpeech("ru-RU"); idle()
        // Destroying the activity makes the stub delegate clear the host, which invalidates the
        // module: the recognizer is destroyed and no event is sent.
        activity.destroy(); idle()
        assertEquals(listOf<String>(), events())
        assertTrue(latest().isDestroyed)
        // The test still holds the old context, so stopSpeech on the invalidated module still
        // records end there.
        module.stopSpeech(); idle()
        assertEquals(listOf("speech.end"), events())
    }
}
