/*
 * Starts, resumes, stops or cancels voice listening, and takes recognised text for analysis.
 */
package es.telvaro.uealtavoz.interfaces;

import java.util.List;

public interface IAiListenManager
{
    void startVoiceRecognizer();
    void textAnalysis(String text, List<String> confidences);
    void resume();
    void stopListening();
    void cancel();
}
