/*
 * One click listener serves many screens. actionId picks the branch, and target and argument are
 * cast to whatever that branch expects, so whoever creates the listener must pass matching types
 * or the cast throws ClassCastException. Branches open a live event's comments page, open an
 * author URL, move viewpagers forward, apply a debug test value, forward item clicks to listeners
 * and load a video image. Ids 13, 14 and 16, and every id without its own case, hand the click to
 * static SDK handlers.
 */
package unnamed;

import com.gi.elmundo.main.datatypes.comentarios.CommentsItem;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.fragments.DebugModeFragment;

import io.didomi.sdk.models.InternalPurpose;
import io.didomi.sdk.ui_2;

import tv.melsadex.sdk.core.components.player.EndScreen;

public final class ClickHandler2 implements View.OnClickListener
{
    public final Object argument;
    /**
     * Ids with no case of their own fall through to the default branch.
     */
    public final int actionId;
    public final Object target;
    
    public ClickHandler2(final int actionId, final Object target, final Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            case 1: {
                final LiveHeaderHolder liveHeaderHolder = (LiveHeaderHolder)this.target;
                final CommentsItem commentsItem = (CommentsItem)this.argument;
                com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
                final String b = commentsItem.getId();
                final LiveDetailFragment b2 = liveHeaderHolder.fragment;
                // Nothing happens once the fragment is no longer attached to an activity.
                if (b2.getActivity() != null) {
                    final SportEvent2 directo = b2.getState();
                    if (directo != null) {
                        String s;
                        // The editorial info URL is preferred, with the web URL as fallback; if
                        // both are missing, the click does nothing.
                        if ((s = directo.getEditorialInfoUrlDirecto()) == null) {
                            s = directo.getUrlWeb();
                        }
                        if (s != null && b2.getActivity() != null) {
                            // The comments URL comes from the page URL, so a/b.html becomes
                            // a/b_comentarios.html; String.replace changes every .html in the
                            // string, not just the suffix. The comment id and the event go to the
                            // handler.
                            RemoteLoader.Companion.getInstance(b2.getActivity()).load(s.replace(".html", "_comentarios.html"), true, new MixedActionHandler(liveHeaderHolder, directo, b, 6));
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 0: {
                final AuthorHeaderViewHolder authorHeaderViewHolder = (AuthorHeaderViewHolder)this.target;
                // The holder's context must be an Activity, and the argument is the URL string.
                com.gi.elmundo.main.utils.Utils.openURL((Activity)authorHeaderViewHolder.getContext(), (String)this.argument);
                return;
            }
            case 2: {
                final kotlin.jvm.internal.Ref.IntRef pageIndexHolder = (kotlin.jvm.internal.Ref.IntRef)this.target;
                final CotosFichaPerfilFragment b3 = (CotosFichaPerfilFragment)this.argument;
                // The current page is stored in the shared IntRef before moving, so the holder
                // keeps the index the click started from.
                pageIndexHolder.element = b3.getConexionesViewpagerContent().getCurrentItem();
                // Moves one page forward with animation, and the arrows are updated with that same
                // new index.
                b3.getConexionesViewpagerContent().setCurrentItem(pageIndexHolder.element + 1, true);
                b3.updateConexionArrows(pageIndexHolder.element + 1);
                return;
            }
            case 3: {
                final EditText editText = (EditText)this.target;
                final DebugModeFragment debugModeFragment = (DebugModeFragment)this.argument;
                final String string = editText.getText().toString();
                // Empty text counts as invalid without parsing; parseInt also rejects text such as
                // 12a and values outside the int range.
                boolean validNumber = string.length() > 0;
                int int1 = 0;
                if (validNumber) {
                    try {
                        int1 = Integer.parseInt(string);
                    }
                    catch (NumberFormatException e) {
                        validNumber = false;
                    }
                }
                // The debug flag follows whether a valid number was entered.
                CommonUtils2.putBooleanPref(debugModeFragment.getContext(), "debug_test_abc", validNumber);
                if (validNumber) {
                    final Context v1 = debugModeFragment.getContext();
                    if (v1 != null) {
                        // Mode 0 is MODE_PRIVATE. The range value and a counter reset to 0 are
                        // saved in the preferences file named by getPrefsName, with isInitTestABC
                        // set between the two edits.
                        final SharedPreferences.Editor edit = v1.getSharedPreferences(CommonUtils2.getPrefsName(v1), 0).edit();
                        edit.putInt("TestABCRangeValue", int1);
                        edit.apply();
                        CommonUtils2.putBooleanPref(v1, "isInitTestABC", true);
                        final SharedPreferences.Editor edit2 = v1.getSharedPreferences(CommonUtils2.getPrefsName(v1), 0).edit();
                        edit2.putInt("TestABCCount", 0);
                        edit2.apply();
                    }
                    // Once the value is saved, the user is logged out and both onboarding markers
                    // are cleared, so the next launch starts from onboarding.
                    UERegistroManager.getInstance().logout(debugModeFragment.getContext());
                    CommonUtils2.removePreference(debugModeFragment.getContext(), "onBoardingVersionShown", true);
                    CommonUtils2.removePreference(debugModeFragment.getContext(), "onBoardingFirstVersionShown", true);
                    final Context context = debugModeFragment.getContext();
                    // The context must be an Activity; any failure, including a null context, is
                    // only logged. finishAffinity closes this activity and the ones below it in
                    // the task that share its affinity.
                    try {
                        ((Activity)context).finishAffinity();
                    }
                    catch (Exception e) {
                        Log.e("Util", "Was not able to kill the application");
                    }
                    return;
                }
                // Reached for empty or non-numeric input; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(debugModeFragment.getContext(), (CharSequence)"Debug TestABC deshabilitado. Debe indicar un numero entre 0 y 100", Toast.LENGTH_SHORT).show();
                return;
            }
            case 7: {
                ((GameListAdapter)this.target).listener.invoke((GameItem)this.argument);
                return;
            }
            case 8: {
                final MbaItemListener g = ((MbaItemAdapter)this.target).itemListener;
                // With no listener set, the click is ignored.
                if (g != null) {
                    g.onItemSelected((MasterMbaItem)this.argument);
                }
                return;
            }
            case 9: {
                final RichDetailFragment richDetailFragment = (RichDetailFragment)this.target;
                final ViewPager v2 = richDetailFragment.connectionsPager;
                if (v2 != null) {
                    // The IntRef is read at click time, not when the listener was built, so the
                    // pager moves to the page after the index it holds at that moment.
                    v2.setCurrentItem(((kotlin.jvm.internal.Ref.IntRef)this.argument).element + 1, true);
                }
                return;
            }
            case 11: {
                final ArticleFragment cmsItemDetailFragment = (ArticleFragment)this.target;
                final ConfigModel configModel = (ConfigModel)this.argument;
                com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
                // Pins the current height as the minimum, so the view keeps its size while the new
                // image loads.
                cmsItemDetailFragment.videoImage.setMinimumHeight(cmsItemDetailFragment.videoImage.getHeight());
                final String d2 = ViewUtils3.getImageUrl(cmsItemDetailFragment.getContext(), configModel, true);
                // Without a context, or when the image URL equals the one already stored in adUrl,
                // the click goes straight to onNoticiaImageClick.
                if (cmsItemDetailFragment.getContext() == null || TextUtils.equals((CharSequence)d2, (CharSequence)cmsItemDetailFragment.adUrl)) {
                    cmsItemDetailFragment.onNoticiaImageClick(view, configModel);
                    return;
                }
                // Stored before loading, so a repeat click with this URL goes to onNoticiaImageClick.
                cmsItemDetailFragment.adUrl = d2;
                synchronized (ServiceLocator3.LOGGER) {
                }
                ServiceLocator3.INSTANCE.getImageLoaderInterface();
                // The loader receives the URL just stored in adUrl, so the stored and requested
                // images always match.
                LogAndFactory.loadImage(cmsItemDetailFragment.getContext(), cmsItemDetailFragment.adUrl, cmsItemDetailFragment.videoImage, new ModuleHost(cmsItemDetailFragment, view, configModel, 12, false));
                return;
            }
            case 12: {
                final MessageCallback messageCallback = (MessageCallback)this.target;
                final VideoEmbed videoEmbed = (VideoEmbed)this.argument;
                com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
                // A null callback turns the click into a no-op, after preventMultiClick has
                // already run.
                if (messageCallback != null) {
                    messageCallback.onMessage(videoEmbed.src);
                }
                return;
            }
            case 13: {
                // This case and cases 14 and 16 pass the clicked view to static SDK handlers
                // together with the cast target and argument.
                io.didomi.sdk.gc.e((io.didomi.sdk.gc)this.target, (io.didomi.sdk.ac)this.argument, view);
                return;
            }
            case 14: {
                io.didomi.sdk.ll.d((io.didomi.sdk.ll)this.target, (io.didomi.sdk.rl.a)this.argument, view);
                return;
            }
            case 16: {
                io.didomi.sdk.sb.c1((io.didomi.sdk.sb)this.target, (InternalPurpose)this.argument, view);
                return;
            }
            default: {
                // Every id without a case, for example 4, 5, 6, 10 or 15, ends up here, so its
                // target and argument must fit these casts.
                io.didomi.sdk.vi.b((io.didomi.sdk.fj.a)this.target, (ui_2.a)this.argument, view);
                return;
            }
        }
    }
}
