package unnamed;

import android.text.TextUtils;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueregistro.utils.UtilParser;

import java.util.List;

/**
 * Answer of the registry subscription check of the debug screen (ClickDispatcher6 case 5, the
 * "registry" button of StartUpInfo): UERegistroManager.fetchSubscriptions hands over the registry's
 * JSON, whose "allowed" products list the subscription pids the user holds (read by the framework's
 * UtilParser.parseSuscriptionsPids); the result row shows them one per paragraph, or the error text.
 */
public final class RegistrySubscriptionsCheck implements ResultCallback8 {
    public final StartUpInfo info;

    public RegistrySubscriptionsCheck(StartUpInfo info) {
        this.info = info;
    }

    @Override
    public void onSuccess(String response) {
        List<String> pids = UtilParser.parseSuscriptionsPids(response);
        if (pids == null) {
            onError(response);
            return;
        }
        info.showResult(R.id.debug_subs_registry_result, pids.isEmpty()
                ? "El usuario no tiene suscripciones en el registro" : TextUtils.join("\n\n", pids));
    }

    @Override
    public void onError(String error) {
        info.showResult(R.id.debug_subs_registry_result, error);
    }
}
