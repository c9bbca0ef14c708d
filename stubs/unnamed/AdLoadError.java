// Stand-in for the load error (LoadAdError) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the
// app's package; only the members its users (unnamed/CmsListFragment, unnamed/MultiTaskRunnable,
// unnamed/FailureDispatch, unnamed/LoadAdTask) use.
package unnamed;

/** Why an ad failed to load: the error code, a message and the response info (may be null). */
public final class AdLoadError {
    public final AdErrorCode code;
    public final String message;
    public final Object responseInfo;

    public AdLoadError(AdErrorCode code, String message, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.responseInfo = responseInfo;
    }

    /** The error code (its int value is code). */
    public AdErrorCode getDetails() {
        return this.code;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + this.code + ", message=" + this.message + ")";
    }
}
