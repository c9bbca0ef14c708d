// Stand-in for the ad network's separate targeting SDK (com.zendelia.targeting), which is not in the
// project and no registry serves. It collects no targeting data: the parameter map stays empty.
package com.zendelia.targeting;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class YOCAdTargeting {
    private static YOCAdTargeting instance;

    private final Map<String, String> targetingParams = new HashMap<String, String>();

    private YOCAdTargeting() {
    }

    public static synchronized YOCAdTargeting getInstance() {
        if (instance == null) {
            instance = new YOCAdTargeting();
        }
        return instance;
    }

    public void getAllTargetingParams(Context context) {
        targetingParams.clear();
    }

    public Map<String, String> getTargetingParams() {
        return new HashMap<String, String>(targetingParams);
    }
}
