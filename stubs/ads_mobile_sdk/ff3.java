// Stand-in for the JavaScript sandbox engine (shrunk name ff3) of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the members the app's code uses:
// unnamed/DispatchLambda2 (b), io/reactivex/internal/functions/a (P) and unnamed/JsSandboxCallback (the type).
package ads_mobile_sdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class ff3 {
    /** Names of the sandbox features the engine needs; the stand-in engine runs no script, so it needs none. */
    public static final List<String> P = Collections.emptyList();

    /** The context the engine was created with. */
    public Context b;
}
