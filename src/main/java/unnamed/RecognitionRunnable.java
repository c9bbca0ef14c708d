package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.api.gax.rpc.ApiException;

import java.io.IOException;

/**
 * Worker-thread body of the voice presenter's text query (ActivityHolder.speakText), as the named
 * AiListenManager runs it: the phrase goes to Dialogflow through the agent (MultiRoleHolder
 * .fetchAccessToken, a detect-intent call that blocks), and the handler gets a message whose obj
 * is the QueryResult, or the error's text when the call fails.
 */
public final class RecognitionRunnable implements Runnable {
    public final int kind;
    public final MultiRoleHolder agent;
    public final String phrase;
    public final Handler handler;

    public RecognitionRunnable(int kind, MultiRoleHolder agent, String phrase, Handler handler) {
        this.kind = kind;
        this.agent = agent;
        this.phrase = phrase;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = new Message();
        try {
            msg.obj = agent.fetchAccessToken(phrase);
        } catch (IOException | ApiException | NoClassDefFoundError e) {
            msg.obj = e.toString();
        }
        handler.sendMessage(msg);
    }
}
