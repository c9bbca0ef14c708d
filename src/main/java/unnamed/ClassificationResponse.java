package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body of the classification service (connections.remote.APIClassificationService): one
 * RankingResponse per classification table (one per group when the competition is split in
 * groups). Same shape as the named datatypes.ClassificationDTO, whose entries are the named Data.
 */
public final class ClassificationResponse {
    @SerializedName("items")
    private final List<RankingResponse> items;

    public ClassificationResponse(List<RankingResponse> items) {
        this.items = items;
    }

    public List<RankingResponse> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ClassificationResponse(items=" + items + ")";
    }
}
