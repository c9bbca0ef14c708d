/*
 * Runs one of three actions chosen by kind, on two objects stored at construction and cast to the
 * types that kind needs, so a caller must pair each kind with matching objects. Kind 0 returns a
 * message naming the alias holder's user id and the alias list. Kind 5 sets a URI on an
 * ApiTrackingBridge's bridge. Every other kind places a background image layout inside a view
 * group for a StudioFixedBackgroundImage. Only kind 0 returns text; the others return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;



import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;

import tv.melsadex.sdk.core.components.player.PlayerComponent;
import tv.melsadex.sdk.core.components.player.adplayer.studio.BackgroundImageFrameLayout;
import tv.melsadex.sdk.core.components.player.adplayer.studio.StudioFixedBackgroundImage;
import tv.melsadex.sdk.utils.ViewUtils;
import tv.melsadex.sdk.utils.logger.MelsadexLog;
import tv.melsadex.sdk.utils.sumologger.SumoLogger;

public final class DispatchingFunction4 implements Function0 {
    public final int kind;
    public final Object $first;
    public final Object $second;

    public DispatchingFunction4(int i, Object obj, Object obj2) {
        this.kind = i;
        this.$first = obj;
        this.$second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.$second;
        Object obj2 = this.$first;
        switch (i) {
            case 0:
                AliasHolder aliasHolder = (AliasHolder) obj2;
                List list = (List) obj;
                StringBuilder sb = new StringBuilder("Cannot identify aliases (userId: ");
                sb.append(aliasHolder.user.identity.getId());
                sb.append(", aliases: ");
                sb.append(list);
                // The alias list is appended through its toString, and this text, not Unit, is the
                // function's result.
                return sb.toString();
            case 5:
                ((ApiTrackingBridge) obj2).bridge.setUrl((Uri) obj);
                return unit;
            // Every kind other than 0 and 5 lands here.
            default:
                StudioFixedBackgroundImage studioFixedBackgroundImage = (StudioFixedBackgroundImage) obj2;
                ViewGroup viewGroup = (ViewGroup) obj;
                int i2 = StudioFixedBackgroundImage.f;
                try {
                    BackgroundImageFrameLayout backgroundImageView = new BackgroundImageFrameLayout(viewGroup.getContext(), null, 0);
                    studioFixedBackgroundImage.d = backgroundImageView;
                    int[] location = studioFixedBackgroundImage.e;
                    backgroundImageView.setImageBackground(studioFixedBackgroundImage.b);
                    // Index 0 puts the new layout behind the group's existing children.
                    viewGroup.addView(studioFixedBackgroundImage.d, 0);
                    viewGroup.requestLayout();
                    View firstScrollableParent = ViewUtils.getFirstScrollableParent(studioFixedBackgroundImage.d);
                    if (firstScrollableParent != null) {
                        // location receives the parent's screen x and y; index 1, the y, becomes
                        // the layout's parent top.
                        firstScrollableParent.getLocationOnScreen(location);
                        BackgroundImageFrameLayout backgroundImageView2 = studioFixedBackgroundImage.d;
                        backgroundImageView2.setParentTop(location[1]);
                    }
                } catch (Exception e) {
                    // Any failure is logged and, when a SumoLogger is set, reported; nothing is
                    // rethrown and Unit is returned either way.
                    PlayerComponent playerComponent = studioFixedBackgroundImage.a;
                    MelsadexLog.e("AdPlayerComponent", "onStudioError", e);
                    SumoLogger sumoLogger = playerComponent.d.a;
                    if (sumoLogger != null) {
                        sumoLogger.sendError("AdPlayerComponent.onStudioFeatureError", "Studio feature error", e);
                    }
                }
                return unit;
        }
    }
}
