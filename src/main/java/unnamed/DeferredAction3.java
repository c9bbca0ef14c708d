/*
 * Runnable that holds a kind code and a payload, and performs one of two deferred actions on that
 * payload when it runs, with the kind choosing the action.
 */
package unnamed;

import com.gi.elmundo.main.R;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

public final class DeferredAction3 implements Runnable {
    public final Object payload;
    public final int kind;

    public DeferredAction3(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 casts the payload to YubiKeyPromptActivity and sets the plug-in-or-tap prompt
        // string when c is true, otherwise the plug-in-only string. Any other kind passes the
        // payload to io.didomi.sdk.g1.Z0. A payload of the wrong type throws ClassCastException.
        switch (this.kind){
            case 0:

                YubiKeyPromptActivity promptActivity = (YubiKeyPromptActivity)payload;
                TraceLog traceLog = YubiKeyPromptActivity.j;
                promptActivity.g.setText(promptActivity.c ? R.string.yubikit_prompt_plug_in_or_tap : R.string.yubikit_prompt_plug_in);
                break;
            default:
                io.didomi.sdk.g1.Z0((io.didomi.sdk.g1) payload);
        }
    }
}
