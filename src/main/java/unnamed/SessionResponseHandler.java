/*
 * Handles the reply to a session request for sessionManager; the downloading flag is cleared on
 * error, on an invalid session and on success alike.
 */
package unnamed;

import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;

import java.util.ArrayList;

public final class SessionResponseHandler implements HttpManager.NetworkResponse {
   public final SessionProvider2 sessionManager;

   public SessionResponseHandler(SessionProvider2 sessionProvider2) {
      this.sessionManager = sessionProvider2;
   }

   @Override
   public final void onError(HttpError httpError) {
      Logger3.error("sqe", "getSessionFromServer | Error retrieving sessionInfo, " +
              "cannot currently send events. Error: " + httpError.toString());
      this.sessionManager.downloading = false;
   }

   @Override
   public final void onResponse(HttpResponse httpResponse) {
      Logger3.debug("sqe", "getSessionFromServer | got session!");
      final TBLSessionInfo tblSessionInfo = new TBLSessionInfo(httpResponse.mMessage);
      // A valid session is stored first, so each pending listener receives the same stored
      // session. The list is then cleared so no listener is notified twice. An invalid session
      // leaves the old session and the pending listeners as they were.
      if (tblSessionInfo.isValid()) {
         Logger3.debug("sqe", "getSessionFromServer | New server session valid.");
         this.sessionManager.session = tblSessionInfo;
         for (final SessionCallback sessionCallback : (ArrayList<SessionCallback>) this.sessionManager.pendingListeners) {
            sessionCallback.onSessionReady(this.sessionManager.session);
         }
         this.sessionManager.pendingListeners.clear();
      } else {
         Logger3.error("sqe", "getSessionFromServer | Session invalid, not sending events.");
      }
      this.sessionManager.downloading = false;
   }
}
