/*
 * Parses a timeline JSON string into Subheadline objects, one for each content element of type
 * subheadline within the first commentaries. doInBackground builds the list or returns null, and
 * onPostExecute turns null into an empty list, so the callback always receives a list.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimelineParseTask extends AsyncTaskBase3 {
   public final String json;
   public final kotlin.jvm.functions.Function1 callback;

   @Override
   public final Object doInBackground(Object[] args) {
      try {
         JSONObject data = (new JSONObject(this.json)).optJSONObject("data");
         // A missing or non-object data key gives null, which onPostExecute then reports as an
         // empty list.
         if (data == null) {
            return null;
         }

         // A missing commentaries array, or a commentary without a content array, is read as
         // empty, because optJSONArray gives null for a missing key.
         JSONArray commentaries = data.optJSONArray("commentaries");
         ArrayList subheadlines = new ArrayList();
         // only the first two commentaries are read
         int count = commentaries == null ? 0 : Math.min(commentaries.length(), 2);
         for (int i = 0; i < count; ++i) {
            JSONObject commentary = commentaries.optJSONObject(i);
            JSONArray content = commentary.optJSONArray("content");
            int length = content == null ? 0 : content.length();
            for (int j = 0; j < length; ++j) {
               JSONObject contentElement = content.optJSONObject(j);
               // Each Subheadline takes its id and publish time from the enclosing commentary and
               // its type and text from the content element. For example, a commentary whose
               // content is subheadline, paragraph, subheadline yields two entries that share one
               // id.
               if (StringUtils3.areEqual(contentElement.optString("type"), "subheadline")) {
                  Subheadline subheadline = new Subheadline(commentary.optString("_id"), contentElement.optString("type"), contentElement.optString("content"), commentary.optString("timePublished"));
                  subheadlines.add(subheadline);
               }
            }
         }

         return subheadlines;
      } catch (JSONException e) {
         // malformed JSON gives no result
         return null;
      }
   }

   @Override
   public final void onPostExecute(Object subheadlines) {
      if (subheadlines != null) {
         this.callback.invoke(subheadlines);
      } else {
         this.callback.invoke(kotlin.collections.CollectionsKt.emptyList());
      }

   }

   public TimelineParseTask(String json, kotlin.jvm.functions.Function1 callback) {
      super("ParseTimelineTask");
      this.json = json;
      this.callback = callback;
   }
}
