/*
 * Facade over Android's TextToSpeech that adds a playback queue with history, pause and resume,
 * and next and previous. Callers such as the detail presenter fill the queue by utterance id. They
 * use addQueue() for items still to be spoken and addHistoryQueue() for items already passed, then
 * call resume(). Progress goes to the OnProgressListener given to setProgressListener(), and
 * getNativeTTS() exposes the wrapped TextToSpeech.
 */
package es.telvaro.uealtavoz.interfaces;

import android.media.AudioAttributes;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import es.telvaro.uealtavoz.speech.TextToSpeechManager;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public interface ITextToSpeechManager
{

    void resume();
    void stop();
    void speakLong(String text, String utteranceId);
    void shutdown();
    int speak(String text, Voice voice, int queueMode, String utteranceId);
    int speak(CharSequence text, Voice voice, int queueMode, Map<String, String> param, String utteranceId);
    int speak(String text, Voice voice, String utteranceId);
    int speak(String text, String utteranceId);

    void setProgressListener(TextToSpeechManager.OnProgressListener listener);

    void setMainVoice(Voice mainVoice);
    int setPitch(float pitch);
    int playSilentUtterance(long durationInMs, int queueMode, String utteranceId);
    int setSpeechRate(float speechRate);
    TextToSpeech getNativeTTS();
    int setLanguage(Locale locale);
    boolean isStarted();
    Set<Voice> getVoices();
    Set<Locale> getAvailableLanguages();
    int isLanguageAvailable(Locale locale);
    int setAudioAttributes(AudioAttributes attr);
    List<TextToSpeech.EngineInfo> getEngines();

    String getDefaultEngine();

    boolean isPaused();
    boolean isSpeaking();
    /**
     * The detail presenter puts the title and every sentence before its resume point here instead
     * of in addQueue().
     */
    void addHistoryQueue(String text, Voice voice, String utteranceId);
    void addQueue(String text, Voice voice, String utteranceId);
    void next();
    void previous();

    Voice getDefaultVoice();

    void pause();
    void setSpecialTexts(Map<String, String> specialTexts);

    String getCurrentText();
}
