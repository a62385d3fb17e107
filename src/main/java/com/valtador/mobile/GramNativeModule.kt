/*
 * Exposes speech recognition and cookie clearing to the React Native JavaScript side. startSpeech
 * and stopSpeech hop to the main looper, where one SpeechRecognizer is created, restarted and
 * destroyed. The shared listener reports back as GramSpeech events carrying a type plus optional
 * text or message. The recognizer, the active flag and the language are shared state, changed only
 * inside main-thread posts and recognizer callbacks. A session normally ends with a speech.end
 * event.
 */
package com.valtador.mobile

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.webkit.CookieManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Нативный мост.
 *
 * Даёт возможности, которых нет у веба:
 *  - нативная голосовая командная строка (распознавание идёт во внутренней
 *    службе Android на устройстве, офлайн при наличии языкового пакета);
 *  - чистое завершение сессии (сброс кук);
 *  - прокидывание констант сборки.
 */
class GramNativeModule(private val ctx: ReactApplicationContext) :
    ReactContextBaseJavaModule(ctx) {

    /**
     * Bridge methods arrive off the main thread, so every recognizer call is posted here, because
     * SpeechRecognizer must be driven from the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    private var recognizer: SpeechRecognizer? = null
    /**
     * True while dictation should continue; onResults and onError read it to choose between
     * restarting and finishing.
     */
    private var active = false
    /**
     * Kept between restarts so each intent() built for a new phrase uses the language chosen in
     * startSpeech.
     */
    private var lang = "ru-RU"

    override fun getName() = "GramNative"

    override fun getConstants(): MutableMap<String, Any> = mutableMapOf(
        "startUrl" to BuildConfig.START_URL,
        "flavor" to BuildConfig.FLAVOR,
        "push" to BuildConfig.PUSH,
        "speech" to SpeechRecognizer.isRecognitionAvailable(ctx)
    )

    /**
     * Sends one GramSpeech event; the text and message keys are omitted when null, so JavaScript
     * receives only the fields that apply to that type.
     */
    private fun emit(type: String, text: String? = null, message: String? = null) {
        val map = Arguments.createMap().apply {
            putString("type", type)
            text?.let { putString("text", it) }
            message?.let { putString("message", it) }
        }
        ctx.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("GramSpeech", map)
    }

    private fun intent(): Intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang)
        putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // Офлайн, когда скачан языковой пакет; иначе — обычное онлайн-распознавание.
        putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
    }

    private val listener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onEndOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEvent(eventType: Int, params: Bundle?) {}

        // Only the top hypothesis is forwarded, and blank hypotheses are dropped.
        override fun onPartialResults(partial: Bundle?) {
            partial?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                ?.firstOrNull()?.let { if (it.isNotBlank()) emit("speech.partial", it) }
        }

        override fun onResults(results: Bundle?) {
            results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                ?.firstOrNull()?.let { if (it.isNotBlank()) emit("speech.result", it) }
            // Режим «диктовка»: пока микрофон не остановили — перезапускаем сессию
            // сами, после каждой фразы.
            if (active) {
                // The same recognizer is reused for the next phrase; it is released only in
                // finish.
                recognizer?.startListening(intent())
            } else {
                finish()
            }
        }

        override fun onError(error: Int) {
            // Без совпадений на паузе и таймаут молчания — норма для диктовки,
            // а не ошибка: пользователь ещё не начал (или уже закончил) говорить,
            // но микрофона не выключил. Просто начинаем сессию заново. Когда
            // явно нажали стоп (active == false), onError может прилететь
            // уже после stopListening — тогда ошибку не показываем, просто
            // завершаем.
            val silence = error == SpeechRecognizer.ERROR_NO_MATCH
                    || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT
            // For example, ERROR_SPEECH_TIMEOUT while active restarts listening and emits nothing.
            if (active && silence) {
                recognizer?.startListening(intent())
                return
            }
            // Silence errors are never reported. ERROR_CLIENT is reported only while active, since
            // it can follow stopListening. For example, ERROR_AUDIO while active emits
            // speech.error with the microphone text, then speech.end.
            if (!silence && (error != SpeechRecognizer.ERROR_CLIENT || active)) {
                emit("speech.error", message = describe(error))
            }
            active = false
            finish()
        }
    }

    /**
     * Codes without a case fall to the generic text, which includes the numeric code.
     */
    private fun describe(error: Int): String = when (error) {
        SpeechRecognizer.ERROR_AUDIO -> "микрофон занят или недоступен"
        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "нет доступа к микрофону"
        SpeechRecognizer.ERROR_NETWORK,
        SpeechRecognizer.ERROR_NETWORK_TIMEOUT ->
            "нет сети, а офлайн-пакет русского языка не скачан (Настройки → Распознавание речи)"
        SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "распознавание уже идёт"
        else -> "ошибка распознавания ($error)"
    }

    /**
     * Nulling the field lets a later stopSpeech see no recognizer and emit speech.end itself.
     */
    private fun finish() {
        recognizer?.destroy()
        recognizer = null
        emit("speech.end")
    }

    /**
     * Empty bodies satisfy the React Native event emitter contract; events are emitted whether or
     * not JavaScript has subscribed.
     */
    @ReactMethod
    fun addListener(eventName: String) {}

    @ReactMethod
    fun removeListeners(count: Int) {}

    /** Старт голосовой команды. language — BCP-47, например "ru-RU". */
    @ReactMethod
    fun startSpeech(language: String?) {
        main.post {
            if (!SpeechRecognizer.isRecognitionAvailable(ctx)) {
                emit("speech.error", message = "на телефоне нет службы распознавания речи")
                emit("speech.end")
                return@post
            }
            // The previous recognizer is replaced without a speech.end being emitted for it here.
            recognizer?.destroy()
            // Null or blank language falls back to ru-RU.
            lang = if (language.isNullOrBlank()) "ru-RU" else language
            active = true
            recognizer = SpeechRecognizer.createSpeechRecognizer(ctx).also {
                it.setRecognitionListener(listener)
                it.startListening(intent())
            }
        }
    }

    /** Ручная остановка микрофона. */
    @ReactMethod
    fun stopSpeech() {
        main.post {
            // Clearing active first makes the final onResults or onError finish instead of
            // restarting, and hides a trailing ERROR_CLIENT.
            active = false
            // stopListening доводит распознавание до результата; если движка нет — завершаем сами
            recognizer?.stopListening() ?: emit("speech.end")
        }
    }

    /** Сброс сессии: очистить все куки, чтобы следующий вход начался с логина. */
    @ReactMethod
    fun clearCookies(promise: Promise) {
        main.post {
            try {
                val cm = CookieManager.getInstance()
                // Resolution happens later in this callback. It resolves true when cookies were
                // removed, or when none remain after flushing, so an already empty store still
                // counts as success.
                cm.removeAllCookies { removed ->
                    cm.flush()
                    promise.resolve(removed || !cm.hasCookies())
                }
            } catch (e: Exception) {
                // Only exceptions thrown while starting the removal reach this reject.
                promise.reject("cookies", e)
            }
        }
    }

    /**
     * Shutdown releases the recognizer on the main thread without emitting speech.end.
     */
    override fun invalidate() {
        main.post {
            active = false
            recognizer?.destroy()
            recognizer = null
        }
        super.invalidate()
    }
}
