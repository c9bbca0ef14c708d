/*
 * Wraps Android's SpeechRecognizer. startVoiceRecognizer() takes the callback that receives
 * recognition results, apiAIAnalysis() takes a query with its alternative texts, and
 * uploadAIUserEntities() takes Dialogflow entity types. When the detail presenter drops an
 * instance, it calls cancel() and then destroy().
 */
package es.telvaro.uealtavoz.interfaces;

import android.content.Context;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.google.cloud.dialogflow.v2.EntityType;

import es.telvaro.uealtavoz.speech.SpeechRecognizerManager;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ISpeechRecognizerManager
{
    void startVoiceRecognizer(Context context, SpeechRecognizerManager.RecognitionManagerListener callback);
    void apiAIAnalysis(String query, List<String> texts);
    SpeechRecognizer getSpeechRecognizer();
    RecognitionListener getRecognitionListener();
    void setSpecialTexts(Map<String, String> specialTexts);
    void stopListening();
    void cancel();
    void initializeListener(RecognitionListener listener);
    void uploadAIUserEntities(Collection<EntityType> entities);
    void destroy();
}
