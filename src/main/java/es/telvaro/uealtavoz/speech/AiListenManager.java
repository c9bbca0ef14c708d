/*
 * Sends recognized text to Dialogflow and hands the detected intent back to an AiEventsListener.
 * textAnalysis stores the alternatives and runs detectIntentTexts on a new background thread. That
 * thread posts either the QueryResult or an error string to a Handler created on the calling
 * thread, whose handleMessage calls onResult or the listener's onAIError. detectIntentTexts loads
 * credentials from a bundled service-account asset and opens a fresh SessionsClient for every
 * request. Because the session id is static, every instance in the process shares one Dialogflow
 * conversation.
 */
package es.telvaro.uealtavoz.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.api.gax.core.FixedCredentialsProvider;
import com.google.api.gax.rpc.ApiException;
import com.google.api.gax.rpc.NotFoundException;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.google.cloud.dialogflow.v2.DetectIntentResponse;
import com.google.cloud.dialogflow.v2.QueryInput;
import com.google.cloud.dialogflow.v2.QueryResult;
import com.google.cloud.dialogflow.v2.SessionName;
import com.google.cloud.dialogflow.v2.SessionsClient;
import com.google.cloud.dialogflow.v2.SessionsSettings;
import com.google.cloud.dialogflow.v2.TextInput;
import com.google.common.collect.Lists;
import com.google.protobuf.Struct;

import es.telvaro.uealtavoz.interfaces.IAiListenManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

public class AiListenManager implements IAiListenManager {

    private static final String CLIENT_ACCESS_TOKEN = "YOUR_CLIENT_ACCESS_TOKEN";
    private String languageCode;
    /**
     * Set by the first constructor call to a random UUID and never reassigned, so later instances
     * reuse the same session path and Dialogflow context carries across them.
     */
    private static String sessionId;
    private final Context ctx;
    private final AiEventsListener mRecognitionListener;
    /**
     * Alternatives from the latest textAnalysis call. onResult reports this field rather than
     * anything returned by Dialogflow, so a second call made before the first reply arrives
     * replaces the list that the first reply reports.
     */
    private List<String> mAlternatives;

    public AiListenManager(final Context ctx, final AiEventsListener mRecognitionListener) {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        // Sent with every TextInput, so all queries are analysed as Spanish (Spain).
        languageCode = "es-ES";
        this.ctx = ctx;
        this.mRecognitionListener = mRecognitionListener;

    }

    @Override
    public void startVoiceRecognizer() {

    }

    @Override
    public void stopListening() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void textAnalysis(final String text, final List<String> alternatives) {
        if (sessionId != null) {
            this.mAlternatives = alternatives;
            // A Handler built without a Looper binds to the calling thread's Looper, so onResult
            // and onAIError run on the thread that called textAnalysis, normally the UI thread;
            // calling from a thread with no Looper throws.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(final Message msg) {
                    // Only QueryResult and String payloads are acted on, and any other object is
                    // dropped. The result branch has no listener check because onResult performs
                    // it.
                    if (msg.obj != null && msg.obj instanceof QueryResult) {
                        onResult((QueryResult)msg.obj);
                    } else if (msg.obj != null && msg.obj instanceof String && mRecognitionListener != null) {
                        mRecognitionListener.onAIError((String)msg.obj);
                    }
                }
            };
            // detectIntent blocks on the network, so each request gets its own thread; there is no
            // way to cancel one, and replies may arrive in any order.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        QueryResult response = detectIntentTexts(text);
                        Message msg = new Message();
                        msg.obj = response;
                        handler.sendMessage(msg);
                    } catch (IOException | NotFoundException | NoClassDefFoundError e) {
                        Message msg = new Message();
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    } catch (ApiException e) {
                        Message msg = new Message();
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    /**
     * Blocks until Dialogflow replies, so it must run off the main thread. The cast below requires
     * the asset to hold a service-account key, and the project id is read from that key. A
     * ClassCastException is not among the exceptions textAnalysis catches.
     */
    public QueryResult detectIntentTexts(final String message)
            throws IOException, NotFoundException {
        GoogleCredentials credentials;
        try (InputStream stream = ctx.getAssets().open("service-account-dialogflow.json")) {
            credentials =
                    GoogleCredentials.fromStream(stream).createScoped(Lists.newArrayList("https://www.googleapis.com/auth/cloud-platform"));
        }
        String projectId = ((ServiceAccountCredentials) credentials).getProjectId();

        SessionsSettings.Builder sessionsSettingsBuilder = SessionsSettings.newBuilder().setCredentialsProvider(FixedCredentialsProvider.create(credentials));
        SessionsSettings sessionsSettings = sessionsSettingsBuilder.build();
        // try-with-resources closes the client after each query, so no connection is reused
        // between calls.
        try (SessionsClient sessionsClient = SessionsClient.create(sessionsSettings)) {
            SessionName session = SessionName.of(projectId, sessionId);
            System.out.println("Session Path: " + session.toString());

            TextInput.Builder textInput = TextInput.newBuilder().setText(message).setLanguageCode(languageCode);

            QueryInput queryInput = QueryInput.newBuilder().setText(textInput.build()).build();

            DetectIntentResponse response = sessionsClient.detectIntent(session, queryInput);
            return response.getQueryResult();
        }
    }

    /**
     * The query text is the one Dialogflow echoes back, and the confidence passed on is its intent
     * detection confidence.
     */
    public void onResult(QueryResult result) {
        if (mRecognitionListener != null) {
            mRecognitionListener.onAIResults(result.getQueryText(), mAlternatives, result.getIntentDetectionConfidence(), result.getAction(),
                    result.getParameters(), result.getFulfillmentText());
        }
    }

    /**
     * Of these callbacks, this class only ever invokes onAIError and onAIResults.
     */
    public interface AiEventsListener {
        /**
         * Called when the endpointer is ready for the user to start speaking.
         */
        void onAIReadyForSpeech();

        /**
         * The sound level in the audio stream has changed. There is no guarantee that this method will
         * be called.
         *
         * @param rmsdB
         *            the new RMS dB value
         */
        void onAIAudioLevelChanged(float rmsdB);

        /**
         * Called after the user stops speaking.
         */
        void onAIEndOfSpeech();

        /**
         * A network or recognition error occurred.
         *
         * @param error
         *            description of the error
         */
        void onAIError(String error);

        /**
         * Called when recognition results are ready.
         *
         * @param queryText the input text
         * @param mAlternatives the alternative recognized texts
         * @param speechRecognitionConfidence the intent detection confidence
         * @param action returns the object mapped to the intent
         * @param parameters returns all parameter key-value pairs
         * @param fulfillmentText returns the natural language text response
         */
        void onAIResults(String queryText, List<String> mAlternatives, float speechRecognitionConfidence, String action, Struct parameters,
                String fulfillmentText);
    }
}
