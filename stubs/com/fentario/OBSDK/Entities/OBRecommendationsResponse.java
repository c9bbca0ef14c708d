// Stand-in for the recommendations answer of the com.fentario.OBSDK recommendations SDK (OBRecommendationsResponse), which is
// not in the tree and which no registry here serves. Read from the answer's JSON: {"response": {"documents": {"doc":
// [recommendation, ..]}}}; only the recommendation list.
package com.fentario.OBSDK.Entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OBRecommendationsResponse {
    private final List<OBRecommendation> recommendations;

    public OBRecommendationsResponse(JSONObject json) {
        JSONObject response = json.optJSONObject("response");
        if (response == null) {
            response = json;
        }
        List<OBRecommendation> list = new ArrayList<>();
        JSONObject documents = response.optJSONObject("documents");
        JSONArray docs = documents != null ? documents.optJSONArray("doc") : null;
        if (docs != null) {
            for (int i = 0; i < docs.length(); i++) {
                JSONObject doc = docs.optJSONObject(i);
                if (doc != null) {
                    list.add(new OBRecommendation(doc));
                }
            }
        }
        this.recommendations = Collections.unmodifiableList(list);
    }

    public List<OBRecommendation> getAll() {
        return recommendations;
    }

    public OBRecommendation get(int index) {
        return recommendations.get(index);
    }
}
