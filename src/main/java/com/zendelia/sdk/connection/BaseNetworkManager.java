/*
 * Runs a two-step ad request and reports each outcome to an ActionTracker, always passing null as
 * the tracker's first argument. The first GET is built from the parameter map and server URL, and
 * its reply reaches YocTagResponseHandler, which maps HTTP status codes to failure messages. A 200
 * reply with HTML content is treated as ad markup at once; any other 200 reply is parsed as JSON
 * and checked for an error_message. If it has none, a second GET built from that JSON is answered
 * through AdResponseHandler. Both handlers read message code 1 as an Exception in obj and code 2
 * as a response body.
 */
package com.zendelia.sdk.connection;

import android.os.Handler;
import android.os.Message;

import com.zendelia.sdk.connection.helper.RequestHelper;
import com.zendelia.sdk.parse.JSONParser;
import com.zendelia.sdk.view.category.ActionTracker;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseNetworkManager
{
    /**
     * Matched with contains, so a header such as "text/html; charset=utf-8" also counts as HTML.
     */
    private static final String CONTENTTYPE_HTML = "text/html";
	private static final String AD_RESPONSE_TYPE_FRAGMENT = "fragment";

    public void constructConnectionAndHit(final String successMessage, final String startingMessage, final Map<String, String> map, final ActionTracker actionTracker,
			final String classString, String serverUrl)
	{
        // The handler is created with Handler's default constructor, so it binds to the calling
        // thread's Looper; this method must run on a thread that has one.
        final Handler yocTagHandler = new YocTagResponseHandler(this, actionTracker, classString, startingMessage);
		final HttpConnection yocTagConnectHandle = new HttpConnection(yocTagHandler);
        final String reqUrl = new RequestHelper().constructGetRequestString(map, serverUrl);

        yocTagConnectHandle.get(reqUrl);
        // The start callback is sent after get returns.
        notifyActivityAboutAdRequestStart(actionTracker);
    }

	/*
	 * check if an error message is returned from the ad server; returns the message, or "Unknown error"
	 * if the response object is empty, or null if there is no error
	 */
	private String isErrorReturned(JSONObject jObject) throws JSONException
	{
		if (jObject == null) {
			throw new IllegalArgumentException("Parameter jObject must not be null");
		}

		String errorMessage = null;

		// Only the first key is inspected: {"a":{"error_message":"x"}} yields "x", {} yields
		// "Unknown error". If the first value is not an object, getJSONObject throws JSONException
		// to the caller.
		final Iterator<String> iter = jObject.keys();
		if (iter.hasNext()) {
			final String yocKey = iter.next();
			final JSONObject tempObject = jObject.getJSONObject(yocKey);
			final Boolean isError = tempObject.has("error_message");
			if (isError) {
				errorMessage = tempObject.getString("error_message");
			}
		} else {
			errorMessage = "Unknown error";
		}
		return errorMessage;

	}

	private boolean isErrorFatal(JSONObject errorObj) throws JSONException
	{
		boolean retVal = false;
		if (errorObj != null) {
			final Iterator<String> iter = errorObj.keys();
			if (iter.hasNext()) {
				final String yocKey = iter.next();
				final JSONObject tempObject = errorObj.getJSONObject(yocKey);

				if (tempObject.has("error_code")) {
					final String errorCode = tempObject.getString("error_code");
					// Only codes -100 and -400 are fatal; getString also turns a numeric code such
					// as -100 into the text "-100" before the comparison.
					if ((errorCode.equals("-100")) || (errorCode.equals("-400"))) {
						retVal = true;

					}
				}
			}
		}

		return retVal;
	}

	protected void parseJSONAndConstructConnection(String jsonString, final ActionTracker actiontracker, final String classString) throws JSONException
	{
		final RequestHelper reqhelper = new RequestHelper();
		// Parsing the JSON.
		final JSONParser jParser = new JSONParser(jsonString);
		// Getting the parsed response object
		final JSONObject jObject = jParser.parseResponse();
		String requeststring;
		final String errorMessage = isErrorReturned(jObject);
		if (errorMessage != null) {
			// The error path reports its failure right away; only an error-free object leads to
			// the second request, whose URL and type both come from that object.
			notifyActivityAboutAdLoadingFailure(errorMessage, classString, actiontracker, isErrorFatal(jObject));
		} else {
			requeststring = reqhelper.createRequestFromJSONObject(jObject);
			final String requestType = reqhelper.getRequestType(jObject);

			final Handler adHandler = new AdResponseHandler(this, classString, actiontracker, requestType);
			final HttpConnection adConnectHandle = new HttpConnection(adHandler);
			adConnectHandle.get(requeststring);
		}
	}

	private String surroundResponseWithHtmlTags(String response)
	{
		// The response is placed inside a script element in a margin-free, transparent body, so
		// fragment responses are expected to be JavaScript.
		final String htmlResponse = "<html><head></head><body style='margin:0;padding:0;overflow:hidden;background:transparent;'>" +
				"<script type='text/javascript'>" + response + "</script></body></html>";
		return htmlResponse;
	}

	protected void handleHTMLResponse(String responseHtml, String classString, ActionTracker actiontracker, String requestType)
	{
		if (responseHtml == null) {
			actiontracker.onAdLoadingFailed(null, "received null response from ad server", false);
		} else if (responseHtml.length() <= 0) {
			actiontracker.onAdLoadingFailed(null, "received empty response from ad server", false);
		} else {
			// The checks run in a fixed order: null, empty, well-formed JSON, then a GIF89a
			// prefix; all four are reported as non-fatal failures, and only what is left is passed
			// on as an ad.
			try {
				//check to see if response is json
				new JSONObject(responseHtml);
				actiontracker.onAdLoadingFailed(null, "received JSON object, expecting template code: " + responseHtml, false);
			} catch (JSONException e) { //response isn't json
				// check for binaries
				if (responseHtml.startsWith("GIF89a")) {
					//looks like a GIF image
					actiontracker.onAdLoadingFailed(null, "received binary data, expecting template code: " + responseHtml, false);
				} else {
					// Only the second-step path passes a request type; the first-step HTML path
					// passes null, so that markup is never wrapped.
					final String adResponse = (requestType != null && requestType.equals(AD_RESPONSE_TYPE_FRAGMENT)) ? surroundResponseWithHtmlTags(responseHtml)
							: responseHtml;
					actiontracker.onAdResponseReceived(null, adResponse);
				}
			}
		}
	}

	protected void notifyActivityAboutAdLoadingFailure(String responseHtml, String classString, ActionTracker actiontracker, boolean isFatal)
	{
		actiontracker.onAdLoadingFailed(null, responseHtml, isFatal);
	}

	private void notifyActivityAboutAdRequestStart(final ActionTracker actionTracker)
    {
        actionTracker.onAdRequestStarted(null);
    }

    private static final class AdResponseHandler extends Handler    {
		private final BaseNetworkManager _networkMgr;
        private final String _classString;
		private final ActionTracker _actionTracker;
        private final String _requestType;

        private AdResponseHandler(BaseNetworkManager networkMgr, String classString, ActionTracker actionTracker, String requestType) {
        	_networkMgr = networkMgr;
            _classString = classString;
            _actionTracker = actionTracker;
            _requestType = requestType;
		}

        @Override
		public void handleMessage(Message msg) {
        	super.handleMessage(msg);

    		// Codes other than 1 and 2 are ignored. For code 1, obj must be an Exception.
    		switch (msg.what) {
			case 1:
				final Exception ex = (Exception)msg.obj;
				_networkMgr.notifyActivityAboutAdLoadingFailure(ex.getMessage(), _classString, _actionTracker, false);
				break;

			case 2:
    			_networkMgr.handleHTMLResponse(msg.obj.toString(), _classString, _actionTracker, _requestType);
				break;
    		}
		}
    }

    private static final class YocTagResponseHandler extends Handler {
    	private final BaseNetworkManager _networkMgr;
    	private final ActionTracker _actionTracker;
        private final String _classString;
        private final String _startingMessage;

		private YocTagResponseHandler(BaseNetworkManager networkMgr, ActionTracker actionTracker, String classString, String startingMessage) {
			_networkMgr = networkMgr;
			_actionTracker = actionTracker;
            _classString = classString;
            _startingMessage = startingMessage;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				final Exception ex = (Exception)msg.obj;
				_networkMgr.notifyActivityAboutAdLoadingFailure(ex.getMessage(), _classString, _actionTracker, false);
				break;

			case 2:
				String contentType = "";
				int statusCode = -1;

				// Without a data bundle the status stays -1 and falls into the default branch.
				if (msg.getData() != null) {
					contentType = msg.getData().getString("contenttype_key");
					statusCode = msg.getData().getInt("statuscode_key", -1);
				}

				// 502, 204, 403 and 404 are reported as fatal; 504, 500, 503 and any unlisted code
				// are not.
				switch (statusCode) {
		    	case 502:
					_actionTracker.onAdLoadingFailed(null, "Invalid response received from content server.", true);
		    		break;
		    	case 204:
					_actionTracker.onAdLoadingFailed(null, "There is currently no ad available.", true);
		    		break;
		    	case 403:
					_actionTracker.onAdLoadingFailed(null, "Erroneous request: " + msg.obj, true);
					break;
		    	case 404:
					_actionTracker.onAdLoadingFailed(null, "The requested ad space could not be found.", true);
		    		break;
				case 504:
					_actionTracker.onAdLoadingFailed(null, "The request to the content server timed out.", false);
					break;
		    	case 500:
					_actionTracker.onAdLoadingFailed(null, "An internal server error occurred.", false);
		    		break;
		    	case 503:
					_actionTracker.onAdLoadingFailed(null, "The service is currently unavailable.", false);
		    		break;
				case 200:
					// The content type can be null when the bundle lacks the key, so null is
					// checked before contains.
					if (contentType != null && contentType.contains(CONTENTTYPE_HTML)) { //Most probably an HTML
						_networkMgr.handleHTMLResponse(msg.obj.toString(), _classString, _actionTracker, null);
					} else {
						try {
							_networkMgr.parseJSONAndConstructConnection(msg.obj.toString(), _actionTracker, _classString);
						} catch (JSONException e) {
							// A reply that fails to parse, or whose first value is not an object,
							// ends here as a non-fatal failure with the exception message.
							_networkMgr.notifyActivityAboutAdLoadingFailure(e.getMessage(), _classString, _actionTracker, false);
						}
					}
					break;
				default:
					_actionTracker.onAdLoadingFailed(null, "Unexpected response status received: " + statusCode, false);
					break;
				}
				break;
			}
		}
    }

    public static String buildYOCTagRequestURL(String yocTagHash)
    {
    	// The hash is inserted without encoding, and the trailing "?" lets query parameters be
    	// appended directly.
    	return "http://tag.sdk-host.example/api/ads/" + yocTagHash + ".html?";
    }
}
