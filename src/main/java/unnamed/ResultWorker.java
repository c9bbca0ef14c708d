package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.api.gax.rpc.ApiException;
import com.google.cloud.dialogflow.v2.QueryResult;

import java.io.IOException;

/**
 * Runs the blocking intent detection of a recognized text off the callback thread (started by
 * SpeechRecognitionListener.onResults) and hands the outcome to the result handler: a QueryResult
 * on success, or the error's text when the call fails, so the handler tells them apart by type.
 * kind is the tag the listener passes (0).
 */
public final class ResultWorker implements Runnable {

    public final int kind;
    public final MultiRoleHolder processor;
    public final String text;
    public final Handler handler;

    public ResultWorker(int kind, MultiRoleHolder processor, String text, Handler handler) {
        this.kind = kind;
        this.processor = processor;
        this.text = text;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            QueryResult response = processor.fetchAccessToken(text);
            Message msg = new Message();
            msg.obj = response;
            handler.sendMessage(msg);
        } catch (IOException | ApiException | NoClassDefFoundError e) {
            Message msg = new Message();
            msg.obj = e.toString();
            handler.sendMessage(msg);
        }
    }
}
