/*
 * Waits as a one-shot listener for the home-page configuration to load, then resolves an integer
 * home-page status from the cached JSON. Only when that status is positive and the availability
 * check does not report the feature disabled does it set the memory fraction and size the memory
 * cache. The status comes from a debug mode, from the first matching entry of a conditional
 * override list, or from the default homePageStatus field. When the monitor helper returns a value
 * for 11, resolution is skipped and a monitor callback runs instead.
 */
package unnamed;

import android.text.TextUtils;
import android.util.LruCache;

import com.cyratra.android.ITBLBaseImpl;
import com.cyratra.android.Taboola;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomePageConfigListener implements ConfigListener {

    public final RequestBuilder3 configManager;
    public final HomePageConfigHolder config;

    public HomePageConfigListener(RequestBuilder3 configManager, HomePageConfigHolder config) {
        this.configManager = configManager;
        this.config = config;
    }

    @Override
    public final void onConfigReady() {
        Logger3.debug("goe", "Config manager is ready, we can retrieve config from cache.");
        // Deregisters first so this listener runs at most once per registration; onError does the
        // same.
        this.config.listeners.remove(this);
        RequestBuilder3 manager = this.configManager;
        HomePageConfigHolder holder = (HomePageConfigHolder) manager.first;
        ITBLBaseImpl tblImpl = Taboola.getTBLImpl();
        if (tblImpl.getMonitorHelper().a(11) == null) {
            HashSet debugModes = tblImpl.getDebugController().a;
            // Zero is the result when the holder's stored status is already 0, and it blocks cache
            // preparation below.
            int status = 0;
            if (debugModes.contains(0)) {
                status = 2;
            } else if (holder.status != 0) {
                JSONObject configJson = holder.config;
                if (configJson == null) {
                    // A missing config counts as the error status -1.
                    status = -1;
                } else {
                    Object statusValue;
                    resolve:
                    {
                        // A present but empty or non-array override list falls back to the default
                        // homePageStatus.
                        if (configJson.opt("conditionalOverride") != null) {
                            JSONArray conditions = holder.config.optJSONArray("conditionalOverride");
                            statusValue = conditions;
                            if (statusValue == null || conditions.length() == 0) {
                                Logger3.warn("eoe", "Conditionals are empty, returning default status");
                                statusValue = holder.config.opt("homePageStatus");
                            } else {
                                for (int index = 0; index < conditions.length(); index++) {
                                    try {
                                        JSONObject condition = conditions.getJSONObject(index);
                                        String appId = holder.appId;
                                        String sdkVersion = condition.optString("sdkv");
                                        String conditionAppId = condition.optString("appid");
                                        boolean matches;
                                        // When both appid and sdkv are given, both must match;
                                        // when only one is given, that one alone decides; an entry
                                        // with neither never matches. For example, {"appid": A}
                                        // with A equal to holder.appId matches for any SDK, while
                                        // {"sdkv":"4.1.2","appid":"B"} fails when holder.appId is
                                        // not B.
                                        if (!TextUtils.isEmpty(conditionAppId) && !TextUtils.isEmpty(sdkVersion)) {
                                            if (sdkVersion.equals("4.1.2") && conditionAppId.equals(appId)) {
                                                matches = true;
                                            } else {
                                                matches = false;
                                            }
                                        } else if (!TextUtils.isEmpty(conditionAppId)) {
                                            matches = conditionAppId.equals(appId);
                                        } else if (!TextUtils.isEmpty(sdkVersion)) {
                                            matches = sdkVersion.equals("4.1.2");
                                        } else {
                                            matches = false;
                                        }
                                        if (matches) {
                                            Logger3.debug("eoe", "Found matching condition, override default state");
                                            statusValue = condition.opt("homePageStatus");
                                            // The first matching entry wins, and leaving the
                                            // labelled block skips the default lookup after the
                                            // loop.
                                            break resolve;
                                        }
                                    } catch (Throwable e) {
                                        Logger3.warn("eoe", "Unable to get conditional checking next one");
                                    }
                                }
                                Logger3.debug("eoe", "unable to get conditional, returning default status");
                                statusValue = holder.config.opt("homePageStatus");
                            }
                        } else {
                            Logger3.debug("eoe", "unable to get conditional, returning default status");
                            statusValue = holder.config.opt("homePageStatus");
                        }
                    }
                    // A string must parse as an integer and an Integer is taken as is; anything
                    // else, such as a Double or the string "on", gives -1.
                    if (statusValue != null) {
                        if (statusValue instanceof String) {
                            try {
                                status = Integer.parseInt((String) statusValue);
                            } catch (Throwable e) {
                                status = -1;
                            }
                        } else if (statusValue instanceof Integer) {
                            status = (Integer) statusValue;
                        } else {
                            status = -1;
                        }
                    } else {
                        status = -1;
                    }
                    // Storing a resolved 0 makes later calls skip resolution, since it only runs
                    // while holder.status is non-zero.
                    if (status == 0) {
                        holder.status = status;
                    }
                }
            }
            // Negative error values and 0 both block cache preparation, as does a disabled
            // availability check.
            if (!((HomePageAvailability) manager.second).isDisabled(null) && status > 0) {
                AppUtils.memoryFraction = 0.05f;
                int memCacheSize = AppUtils.getMemoryCacheSize();
                new LruCache<>(memCacheSize);
                return;
            }
            Logger3.debug("goe", "HomePage isn't allowed to work, no cache allocation is performed");
            return;
        }
        MonitorCallbacks.onHomePageConfigReady();
    }

    @Override
    public final void onError(String errorMsg) {
        // On failure the listener only deregisters and no status is resolved.
        config.listeners.remove(this);
    }
}
