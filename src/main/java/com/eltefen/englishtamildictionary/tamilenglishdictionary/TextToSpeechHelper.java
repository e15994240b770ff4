package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * The one TextToSpeech engine of the app. initialize gives it a context; initializeTts starts the
 * engine and reports through iTtsListener once the engine is ready or has failed.
 */
public class TextToSpeechHelper {
    private static TextToSpeechHelper instance;

    private Context context;
    private TextToSpeech textToSpeech;
    private boolean ttsInitialized;

    public interface iTtsListener {
        void onInitialized();

        void onInitializationError();
    }

    public static synchronized TextToSpeechHelper getInstance() {
        if (instance == null) {
            instance = new TextToSpeechHelper();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    public void initializeTts(final iTtsListener listener) {
        ttsInitialized = false;
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ttsInitialized = status == TextToSpeech.SUCCESS;
                if (ttsInitialized) {
                    listener.onInitialized();
                } else {
                    listener.onInitializationError();
                }
            }
        });
    }

    public boolean isTtsInitialized() {
        return ttsInitialized;
    }

    /**
     * Sets the speaking language. When the engine lacks it, fallBackToDefault speaks US English
     * instead, and installIfMissing asks the engine to install the language data.
     */
    public void setLocale(Locale locale, boolean fallBackToDefault, boolean installIfMissing) {
        int result = textToSpeech.setLanguage(locale);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            if (fallBackToDefault) {
                textToSpeech.setLanguage(Locale.US);
            }
            if (installIfMissing) {
                Intent install = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                context.startActivity(install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    public void speakData(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    public void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }
}
