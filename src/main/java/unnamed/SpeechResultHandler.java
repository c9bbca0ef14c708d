/*
 * Turns messages carrying speech query results into presenter calls. Shared state comes from
 * MultiRoleHolder: its secondary slot holds the SpeechRecognitionListener, and its tertiary slot
 * holds the result list passed on. A QueryResult payload is logged. If the listener has a
 * presenter, its error count is reset, the query text is shown as a partial result and then
 * delivered with confidence, action, parameters and fulfillment to onFinalResult. A String payload
 * is logged and reported as error code 41 only when it mentions ai.api.AIServiceException.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.cloud.dialogflow.v2.QueryResult;
import com.google.protobuf.ByteString;
import com.google.protobuf.Struct;

import java.util.List;

public final class SpeechResultHandler extends Handler {

  public final MultiRoleHolder state;

  public SpeechResultHandler(MultiRoleHolder state) {
    this.state = state;
  }

  @Override
  public final void handleMessage(Message msg) {
    MultiRoleHolder state = this.state;
    // The cast runs for every message, so secondary must hold a SpeechRecognitionListener.
    SpeechRecognitionListener listener = (SpeechRecognitionListener) state.secondary;
    Object obj = msg.obj;
    // A QueryResult carries a recognition result, and a String carries an error text.
    if (obj != null && obj instanceof QueryResult) {

      QueryResult response = (QueryResult) obj;
      String result = response.getQueryText();
      if (result == null) {
        result = ((ByteString) (Object) result).toStringUtf8();
      }
      List<String> resultList = (List) state.tertiary;
      float score = response.getIntentDetectionConfidence();
      String action = response.getAction();
      if (action == null) {
        action = ((ByteString) (Object) action).toStringUtf8();
      }
      Struct parameters = response.getParameters();
      // Missing parameters fall back to an empty Struct, so the logs and onFinalResult receive a
      // non-null value.
      if (parameters == null) {
        parameters = Struct.getDefaultInstance();
      }
      String fulfillment = response.getFulfillmentText();
      if (fulfillment == null) {
        fulfillment = ((ByteString) (Object) fulfillment).toStringUtf8();
      }
      Log.d(
          "SpeechRecognition",
          "onAIResults() called with: resolvedQuery = ["
              + result
              + "], score = ["
              + score
              + "], action = ["
              + action
              + "], parameters = ["
              + parameters
              + "], response = ["
              + fulfillment
              + "]");

      SpeechPresenter presenter = listener.presenter;
      // Without a presenter a QueryResult is only logged.
      if (presenter != null) {
        Log.d(
            "ALTAVOZ_PRESENTER",
            "onResults() called with: result = ["
                + result
                + "], score = ["
                + score
                + "], action = ["
                + action
                + "], parameters = ["
                + (parameters != null ? (Object) parameters.getFieldsMap() : "-")
                + "], fulfillment = ["
                + fulfillment
                + "]");
        // Each successful result clears the error count before the text is shown and the final
        // result is handed over.
        presenter.errorCount = 0;
        presenter.view.showPartialResult(result);
        presenter.onFinalResult(result, resultList, score, action, parameters, fulfillment);
        return;
      }
    } else if (obj != null && obj instanceof String) {
      String error = (String) obj;
      Log.d("SpeechRecognition", "onAIError() called with: error = [" + error + "]");
      // Other error strings are only logged and trigger no listener callback.
      if (error.contains("ai.api.AIServiceException")) {
        listener.onError(41);
      }
    }
  }
}
