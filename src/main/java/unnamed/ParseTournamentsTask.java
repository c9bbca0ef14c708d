/*
 * Turns a JSON array of groups, each holding a "tournaments" array, into one flat list of
 * Competition objects on a background thread. doInBackground returns null for empty input or
 * malformed JSON. onPostExecute replaces null with an empty list, so the callback always receives
 * a list.
 */
package unnamed;

import kotlin.collections.EmptyList;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParseTournamentsTask extends AsyncTaskBase2 {

    public final ItemsCallback callback;

    public ParseTournamentsTask(ItemsCallback callback) {
        super("ParseTournamentsTask");
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The task must be run with a String array whose first element is the JSON text.
        String jsonString = ((String[]) params)[0];
        if (TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(jsonString) || jsonString == null) {
            return null;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                ArrayList<Competition> arrayList = new ArrayList<>();
                // position runs across all groups and is incremented before use, so numbering
                // starts at 0. Two tournaments in the first group and three in the second get 0,
                // 1, 2, 3, 4.
                int position = -1;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    JSONArray jsonArray2 = jsonObject.optJSONArray("tournaments");
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject jsonObject2 = jsonArray2.optJSONObject(j);
                        Competition competition = new Competition();
                        ++position;
                        competition.setPosition(position);
                        String id = jsonObject2.optString("id");
                        competition.setId(id);
                        // Native ids are optional: without a "nativeid" object or its "items"
                        // array, setNativeIds is never called for this competition.
                        JSONObject jsonObject3 = jsonObject2.optJSONObject("nativeid");
                        if (jsonObject3 != null) {
                            String idParent = jsonObject3.optString("idparent");
                            JSONArray jsonArray3 = jsonObject3.optJSONArray("items");
                            if (jsonArray3 != null) {
                                ArrayList<Category> nativeIdsArray = new ArrayList<>();
                                for (int k = 0; k < jsonArray3.length(); k++) {
                                    // Unlike the opt calls, getJSONObject throws for an entry that
                                    // is not an object, and the whole parse then returns null.
                                    JSONObject jsonObject5 = jsonArray3.getJSONObject(k);
                                    String name = jsonObject5.optString("name");
                                    String nativeId = jsonObject5.optString("id");
                                    Category mNativeItem = new Category();
                                    mNativeItem.setId(nativeId);
                                    mNativeItem.setName(name);
                                    // Every category in one competition gets the same parent id,
                                    // read once from "idparent".
                                    mNativeItem.setIdParent(idParent);
                                    nativeIdsArray.add(mNativeItem);
                                }
                                competition.setNativeIds(nativeIdsArray);
                            }
                        }
                        arrayList.add(competition);
                    }
                }
                return arrayList;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        List items = (List) result;
        if (items == null) {
            items = EmptyList.INSTANCE;
        }
        callback.setItems(items);
    }
}
