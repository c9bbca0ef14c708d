/*
 * Parses a live sport event from the first string parameter in the background, then passes the
 * result, possibly null, to listener in onPostExecute. Null or empty input gives null. With
 * useProtobuf set, a parser chosen through the enum switch mapping resolves the string with
 * parserOptions. Otherwise the string is read as JSON, and only a fully shaped success response
 * yields an event.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseLiveEventTask extends AsyncTaskBase3 {
   public final boolean useProtobuf;
   public final HashMap parserOptions;
   public final ResultCallback11 listener;

   public ParseLiveEventTask(
           boolean useProtobuf,
           HashMap parserOptions,
           ResultCallback11 listener
   ) {
      super("ParseLiveAsync");
      this.useProtobuf = useProtobuf;
      this.parserOptions = parserOptions;
      this.listener = listener;
   }

   @Override
   public final Object doInBackground(Object[] paramArr) {
      String str = ((String[]) paramArr)[0];
      SportEvent2 sportEvent = null;
      if (str == null || str.length() == 0) {
         return sportEvent;
      }
      if (this.useProtobuf) {
         AppUtils4 parser;
         // The mapping is read at a fixed position, so every call picks the same parser: case 1
         // selects SportEventParser and anything else selects SportsXmlParser.
         switch (EnumSwitchMappings4.$EnumSwitchMapping$0[1]) {
            case 1:
               parser = new SportEventParser();
               break;
            default:
               parser = new SportsXmlParser();
               break;
         }
         Object result = parser.resolveWithParams(str, this.parserOptions);
         // getClass dereferences the result, so a null from the parser fails here with a
         // NullPointerException instead of reaching the listener.
         result.getClass();
         return (SportEvent2) result;
      }

      l2: {
         if (!TextUtils.isEmpty(str)) {
            JSONObject tournament;
            try {
               tournament = new JSONObject(str);
            } catch (JSONException jsonException) {
               jsonException.printStackTrace();
               // Malformed JSON is logged and leaves the event null.
               break l2;
            }
            str = tournament.optString("status");
            // An event needs all of the following: status "success", a data object holding an
            // event object, a sport object with a non-empty id, and a tournament object. Missing
            // any of them leaves the event null.
            if (!TextUtils.isEmpty(str) && str.equals("success")) {
               tournament = tournament.optJSONObject("data");
               if (tournament != null) {
                  JSONObject jSONObject = tournament.optJSONObject("event");
                  if (jSONObject != null) {
                     String optString = jSONObject.optString("id");
                     jSONObject.optString("lastUpdate");
                     jSONObject.optString("startDate");
                     jSONObject.optBoolean("startDateConfirmed", true);
                     JSONObject optJSONObject = jSONObject.optJSONObject("sport");
                     if (optJSONObject != null) {
                        String optString4 = optJSONObject.optString("id");
                        if (!TextUtils.isEmpty(optString4)) {
                           com.ue.projects.framework.ueeventosdeportivos.parser.agenda.AgendaEventsParser.getLocalizedName(optJSONObject);
                           optJSONObject.optString("name");
                           optJSONObject.optString("type");
                           JSONObject optJSONObject2 = jSONObject.optJSONObject("tournament");
                           if (optJSONObject2 != null) {
                              com.ue.projects.framework.ueeventosdeportivos.parser.agenda.AgendaEventsParser.getLocalizedName(optJSONObject2);
                              optJSONObject2.optString("id");
                              optJSONObject2.optString("name");
                              // The sport id becomes an int only when it is all digits, e.g. "12"
                              // gives 12 and "f1" gives -1; the empty case cannot arise because
                              // the id was checked non-empty above. The event id from the JSON
                              // then overwrites the parsed event's id.
                              sportEvent = CommonHelpers.parseSportEvent(jSONObject, android.text.TextUtils.isDigitsOnly(optString4) ? Integer.parseInt(optString4) : -1);
                              if (sportEvent != null) {
                                 sportEvent.setId(optString);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Any JSON path that left the event null returns null, as empty input does.
      if (sportEvent == null) {
         return null;
      }
      sportEvent.getClass();
      return sportEvent;
   }
   @Override
   public final void onPostExecute(Object obj) {
      SportEvent2 event = (SportEvent2) obj;
      this.listener.accept(event);
   }
}
