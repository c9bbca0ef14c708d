/*
 * Value object for a full-screen content error: an int code, a message and an optional mediation
 * error. It is compared on all three fields and printed with the code shown by name.
 */
package unnamed;


public final class FullScreenContentError extends AudioFrameUtils {

    public final int code;

    public final String message;

    public final ApiError2 mediationAdError;

    public FullScreenContentError(int i, String str, ApiError2 apiError2) {
        super(5);
        this.code = i;
        this.message = str;
        this.mediationAdError = apiError2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Code, message and mediation error must all match; the mediation errors are compared
        // through StringUtils3.equal.
        if ((obj instanceof FullScreenContentError) && this.code == ((FullScreenContentError) obj).code && this.message.equals(((FullScreenContentError) obj).message) && StringUtils3.equal(this.mediationAdError, ((FullScreenContentError) obj).mediationAdError)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hash = LogUtils.hashTimes(ErrorLogger2.hashInt(this.code) * 31, 31, this.message);
        ApiError2 apiError2 = this.mediationAdError;
        // A null mediation error adds 0, so equal errors whose mediation error is null also hash
        // the same.
        if (apiError2 == null) {
            return hash + 0;
        }
        return hash + apiError2.hashCode();
    }

    public final String toString() {
        String str;
        StringBuilder builder = new StringBuilder("FullScreenContentError(code=");
        String str2 = "null";
        int i2 = this.code;
        // Codes 1 to 5 map to names; for example, 3 prints APP_NOT_FOREGROUND. Any other code
        // prints the word null.
        if (i2 == 1) {
            str = "INTERNAL_ERROR";
        } else if (i2 == 2) {
            str = "AD_REUSED";
        } else if (i2 == 3) {
            str = "APP_NOT_FOREGROUND";
        } else if (i2 == 4) {
            str = "MEDIATION_SHOW_ERROR";
        } else if (i2 == 5) {
            str = "H5_SHOW_AD_NOT_LOADED";
        } else {
            str = str2;
        }
        builder.append(str);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", mediationAdError=");
        builder.append(this.mediationAdError);
        builder.append(")");
        return builder.toString();
    }
}
