/*
 * Wraps one integer app id that Gson serializes under the "aid" key.
 */
package unnamed;


import com.google.gson.annotations.SerializedName;
public class AppIdHolder {
    @SerializeOptions
    @SerializedName("aid")
    private Integer aid;

    public AppIdHolder(Integer num) {
        this.aid = num;
    }
}
