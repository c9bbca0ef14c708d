package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gi.elmundo.main.activities.CotosFichaPerfilActivitySpecial;

import java.util.List;

import tv.melsadex.sdk.InReadAd;
import tv.melsadex.sdk.MelsadexFullScreenActivity;
import tv.melsadex.sdk.android.databinding.MelsadexFullscreenActivityBinding;
import tv.melsadex.sdk.core.AdCore;
import tv.melsadex.sdk.core.InReadAdForFullscreen;

/**
 * One listener class that runs one of four click handlers, chosen by action; first, second and
 * third are cast to different types in each case, so the constructor arguments must match the
 * action.
 */
public final class ClickActionListener3 implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickActionListener3(int i, Object obj, Object obj2, Object obj3) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ConnectionsCotosPagerAdapter adapter = (ConnectionsCotosPagerAdapter) this.first;
                CotosPerfil cotos = (CotosPerfil) this.second;
                CotosFichaPerfilFragment fragment = (CotosFichaPerfilFragment) this.third;

                // Opens the special profile screen from the adapter's context, then closes the
                // fragment's host activity; a detached fragment has no activity, so only the new
                // screen starts.
                Intent intent = new Intent(adapter.context, CotosFichaPerfilActivitySpecial.class);
                intent.putExtra("COTOS", cotos);
                adapter.context.startActivity(intent, null);
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                    return;
                }
                return;
            case 1:
                String str = (String) this.first;
                MatchListFragmentListener listener = (MatchListFragmentListener) this.second;
                SportEvent2 event = (SportEvent2) this.third;

                // Runs on every click, including those where str is null and no match is reported.
                StringUtils3.beforeClick(v);
                if (str != null) {
                    String fecha = event.fecha;
                    String id = event.getId();
                    NamedEntry estado = event.estado;
                    // A missing estado puts null into the comparison with "1" rather than
                    // throwing.
                    listener.onMatchSelected(str, fecha, id, StringUtils3.areEqual(estado != null ? estado.id : null, "1"));
                    return;
                }
                return;
            case 2:
                TextView alumnoUniversidadTextView = (TextView) this.first;
                GradoFichaPerfilFragment gradoFichaPerfilFragment = (GradoFichaPerfilFragment) this.second;
                com.gi.elmundo.main.datatypes.universidades.GradeRanking gradeRanking = (com.gi.elmundo.main.datatypes.universidades.GradeRanking) this.third;

                Context context = alumnoUniversidadTextView.getContext();
                List list = gradoFichaPerfilFragment.itemList;
                // A null ranking still opens the list, with a null university name.
                Assertions2.showList(context, gradeRanking != null ? gradeRanking.getNameUniversity() : null, list);
                return;
            default:
                MelsadexFullScreenActivity melsadexFullScreenActivity = (MelsadexFullScreenActivity) this.first;
                InReadAdForFullscreen inReadAdForFullscreen = (InReadAdForFullscreen) this.second;
                InReadAd inReadAd = (InReadAd) this.third;

                // The binding is checked for null before each of the two reads, and a missing
                // binding throws instead of continuing with a half-collapsed ad.
                MelsadexFullscreenActivityBinding melsadexFullscreenActivityBinding = melsadexFullScreenActivity.m;
                if (melsadexFullscreenActivityBinding == null) {
                    StringUtils3.throwUninitializedProperty("binding");
                    throw null;
                }
                ViewGroup viewGroup = melsadexFullscreenActivityBinding.f;
                // The order matters: the ad leaves this container and the views are removed before
                // it is bound again to the inline holder. This way an ad view never has two
                // parents. The collapse is reported in between.
                inReadAd.unregisterContainerView$sdk_prodRelease();
                viewGroup.removeAllViews();
                inReadAd.getAdCore().h.c(AdCore.c("notifyFullscreenCollapsed()"));
                inReadAdForFullscreen.a.bind(inReadAd);
                // Window insets are restored before finish() so the screen underneath does not
                // keep the fullscreen layout.
                ColorUtils2.setFitsSystemWindows(melsadexFullScreenActivity.getWindow(), true);
                Window window = melsadexFullScreenActivity.getWindow();
                MelsadexFullscreenActivityBinding melsadexFullscreenActivityBinding2 = melsadexFullScreenActivity.m;
                if (melsadexFullscreenActivityBinding2 == null) {
                    StringUtils3.throwUninitializedProperty("binding");
                    throw null;
                }
                RelativeLayout root = melsadexFullscreenActivityBinding2.a;
                ViewHolderAdapter keyboardController = new ViewHolderAdapter(root);
                int sdkInt = Build.VERSION.SDK_INT;
                // Pick the insets controller matching the platform version
                (sdkInt >= 35 ? new InsetsControllerApi35(window, keyboardController)
                        : sdkInt >= 30 ? new InsetsControllerApi30(window, keyboardController)
                        : sdkInt >= 26 ? new InsetsControllerApi26(window, keyboardController)
                        : new InsetsControllerBase(window, keyboardController))
                        .applyInsetTypes(519);
                melsadexFullScreenActivity.finish();
                return;
        }
    }
}
