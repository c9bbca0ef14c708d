package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.plus.BuildConfig;
import com.cyratra.android.plus.common.SharedLocalStorage;
import com.cyratra.android.plus.common.TBDeviceInfoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the query parameters SDK Plus sends with its configuration requests: the device id when
 * known, the configuration variant and unified user id stored for the publisher, and the app and
 * SDK versions.
 */
public final class SdkPlusContentEndpointHelper {

    private SdkPlusContentEndpointHelper() {
    }

    public static Map<String, String> buildRequestHeaders(SharedLocalStorage sharedLocalStorage, Context context, String deviceId) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceId", deviceId);
        }
        if (sharedLocalStorage != null) {
            String variant = sharedLocalStorage.getConfigVariant();
            if (!TextUtils.isEmpty(variant)) {
                params.put("variant", variant);
            }
            String unifiedId = sharedLocalStorage.getUserUnifiedId();
            if (!TextUtils.isEmpty(unifiedId)) {
                params.put("unifiedId", unifiedId);
            }
        }
        params.put("appVersion", TBDeviceInfoUtil.getAppVersion(context));
        params.put("sdkVersion", BuildConfig.SDK_PLUS_VERSION_NAME);
        return params;
    }
}
