/*
 * Holds one auth code string, which Gson writes under the JSON key auth_code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AuthCodeHolder {
    @SerializedName("auth_code")
    @SerializeOptions
    private String authCode;

    public AuthCodeHolder(String str) {
        this.authCode = str;
    }

    public final String getAuthCode() {
        return this.authCode;
    }
}
