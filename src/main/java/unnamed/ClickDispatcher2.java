/*
 * Handles clicks for many screens with a single listener. The kind given at construction selects a
 * case in onClick, and target is cast to the type that case expects. A target of the wrong type
 * throws ClassCastException. A kind with no case, such as 2, 12, 17, 20 or 25, does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.ComentariosDetailActivity;
import com.gi.elmundo.main.activities.GradeDetailActivitySpecial;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.util.List;

import org.prebid.mobile.PrebidNativeAd;


public final class ClickDispatcher2 implements android.view.View.OnClickListener {
    /**
     * The object the action works on; its runtime type must match kind.
     */
    public final Object target;

    public final int kind;

    public ClickDispatcher2(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
		switch(kind){
			case 1:
				// Toggles the navigation drawer, closing it when open and opening it otherwise.
				// Nothing happens if the drawer layout or its view is missing.
				BaseActivity s = (BaseActivity)target;
				if (s.menuFragment != null && s.menuFragment.isDrawerOpen()) {
					//cerrar menu
					if(s.menuFragment != null){
						DrawerLayout drawer = s.menuFragment.drawerLayout;
						if(drawer!=null && s.menuFragment.drawerView!=null) drawer.closeDrawer(s.menuFragment.drawerView,true);
						}
				} else {
					//abrir menu
					if(s.menuFragment != null) {
						DrawerLayout drawer = s.menuFragment.drawerLayout;
						if(drawer!=null && s.menuFragment.drawerView!=null) drawer.openDrawer(s.menuFragment.drawerView);
					}
				}
				break;
			case 3:
				CommentsFragment fragment = (CommentsFragment)target;
				// Only a ComentariosDetailActivity host opens registration; any other host ignores
				// the click.
				if (fragment.getActivity() != null && fragment.getActivity() instanceof ComentariosDetailActivity) {
					((ComentariosDetailActivity)fragment.getActivity()).openRegisterActivity();
				}
				break;
			case 4:
				CompanyDetailFragment f = (CompanyDetailFragment)target;
				// Moves to the previous entry only while its index stays above 0, so
				// rankingPosition 2 opens index 1 but rankingPosition 1 does nothing.
				int previousPosition = f.rankingPosition-1;
				if (previousPosition > 0) f.openCompanyAt(previousPosition);
				break;
			case 5:
				com.gi.elmundo.main.fragments.DebugModeFragment d = (com.gi.elmundo.main.fragments.DebugModeFragment)target;
				// Logs the user out and stores a fixed onboarding value in the file named after
				// the package plus _preferences. It then closes every activity in the task.
				com.ue.projects.framework.ueregistro.UERegistroManager.getInstance().logoutUsuario(d.getContext());
				Context context = d.getContext();
				String onBoardingFirstTimeShownKey = "onBoardingFirstVersionShown";
				if (context != null) {
                    android.content.SharedPreferences _preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                    android.content.SharedPreferences.Editor editor = _preferences.edit();
                    editor.putString(onBoardingFirstTimeShownKey, "6.0.0");
                    editor.apply();
				}
					//kill the application
					context= d.getContext();
					// If the context is null or not an Activity, the exception is caught and only
					// logged.
					try {
						((Activity) context).finishAffinity();
					} catch (Exception e) {
						Log.e("Util", "Was not able to kill the application");
					}
				break;
			case 6:
				AdditionalDataFragment adf = (AdditionalDataFragment)target;

				// allChecked starts true only when the list exists, and any unchecked option
				// clears it. A list without an options container counts as all checked.
				boolean allChecked = adf.newLegalBasesList != null;
				if (adf.newLegalBasesList != null && adf.newLegalBasesList.optionsContainer != null) {
					int count = adf.newLegalBasesList.optionsContainer.getChildCount();
					for (int i = 0; i < count; i++) {
						if (!adf.newLegalBasesList.isOptionChecked(i)) {
							allChecked = false;
							break;
						}
					}
				}

				if (allChecked) {
					if (adf.newLegalBasesList != null)
						adf.newLegalBasesList.setTextError("");

					RegistroActivity activity = (RegistroActivity) adf.getActivity();
					// The task starts only when the host holds a fragment under the tag
					// FragmentDatosAdicionales. That tagged fragment, not necessarily this one,
					// becomes the task's target.
					if (activity != null && activity.getSupportFragmentManager().findFragmentByTag("FragmentDatosAdicionales") != null) {
						AdditionalDataFragment fragment2 = (AdditionalDataFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentDatosAdicionales");
						// Cancel any task already running
						if (activity.additionalDataTask != null) {
							activity.additionalDataTask.cancel(true);
							activity.additionalDataTask = null;
						}
						AdditionalDataTask task = new AdditionalDataTask(activity);
						task.fragment = fragment2;
						// The new task is stored on the activity before it runs on the shared
						// thread pool, so the next click can cancel it.
						activity.additionalDataTask = task;
						task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
					}
				} else {
					// If any option is unchecked, the list shows the accept_new_conditions error
					// text instead.
					if (adf.newLegalBasesList != null)
						adf.newLegalBasesList.setTextError(adf.getString(R.string.accept_new_conditions));
				}
				break;
			case 7:
				ProfileFragment pf = (ProfileFragment)target;
				ApiUrlProvider.disableClickTemporarily(v);
				((RegistroActivity)pf.getActivity()).loadPortalData();
				break;
			case 8:
				LoginEmailFragment lef = (LoginEmailFragment)target;
                // The instanceof test also rules out a null activity, so sign-in starts only on a
                // RegistroActivity host.
                if ((lef.getActivity()) instanceof RegistroActivity) {
                	RegistroActivity ra = (RegistroActivity) lef.getActivity();
                    if (ra != null) {
                        ra.startMicrosoftSignIn();
                    }
                }
				break;
			case 9:
				RegisterFragment rf = (RegisterFragment)target;
				ApiUrlProvider.openSectorsPage(rf.getActivity());
				break;
			case 10:
				RemindPasswordFragment rpf = (RemindPasswordFragment)target;
				FragmentActivity activity = rpf.getActivity();
				if (activity != null)
				{
					// Acts as a back press, so the activity's registered back handlers run.
					androidx.activity.OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
					if (dispatcher != null)
					{
						dispatcher.onBackPressed();
					}
				}
				break;
			case 11:
				GradoFichaPerfilFragment gf = (GradoFichaPerfilFragment)target;
				Intent intent  = new Intent(gf.getContext() , GradeDetailActivitySpecial.class);
				int num = gf.position;
				String colegioName;
				// The stored position counts from 1, so position 3 sends index 2 and the name at
				// that index. An index past the end of pendingItems leaves the switch without
				// starting anything.
				int position = num -1;
				if (position >= 0){
					if (gf.pendingItems.size() > position) colegioName = gf.pendingItems.get(position); else break;
					String intentPos = String.valueOf(position);
					FragmentActivity ac = gf.getActivity();
					if (ac != null){
						// The index is sent as a string extra, and the current activity finishes
						// after starting the detail screen.
						intent.putExtra("POSITION",intentPos);
						intent.putExtra("colegio_nombre",colegioName);
						ac.startActivity(intent,null);
						ac.finish();
					}
				}
				break;
			case 13:
				MastersDetailFragment md = (MastersDetailFragment)target;
				Activity a = md.getActivity();
				// Closes the hosting activity if the fragment is attached.
				if (a != null){a.finish();}
				break;
			case 14:
				MastersDetailFragment2 md2 = (MastersDetailFragment2)target;
				// The index is lowered before showCurrentCategory reads it.
				md2.categoryPosition--;
				// Shows the category at the index that has just been lowered.
				md2.showCurrentCategory();
				break;
			case 15:
				// Passes the click to the PrebidNativeAd handler for that ad.
				PrebidNativeAd.b((PrebidNativeAd)target, v);
				break;
			case 16:
				RichestListFragment rif = (RichestListFragment)target;
				rif.scrollToPaywall();
				break;
			case 18:
				androidx.recyclerview.widget.RecyclerView.ViewHolder mh = (com.gi.elmundo.main.fragments.rating.school.viewholder.RatingSchoolFooterViewHolder)target;
				// Uses the map address from the config param when it is set and a fixed address
				// otherwise. The intent is limited to the maps app package, so startActivity
				// throws ActivityNotFoundException when that app is missing.
				String mapaKey = UEMaster.getMaster(mh.itemView.getContext()).getConfigExtraParam("colegios_ranking_mapa", null);
				Intent mi = new Intent("android.intent.action.VIEW", Uri.parse(mapaKey == null
						? "https://www.google.com/maps/d/viewer?mid=1DE8WAAAikkLZ8dE9-9Y3UDV3IKa9pC05&ll=35.6903813938121%2C-3.86609843609358&z=5"
						: mapaKey));
				mi.setPackage("com.google.android.apps.maps");
				mh.itemView.getContext().startActivity(mi);
				break;
			case 19:
				SchoolProfileFragment sf = (SchoolProfileFragment)target;
				// Opens the previous school only when the selected index is at least 1.
				position = sf.selectedIndex-1;
				if (position >= 0) {
					sf.openSchoolFromList(position);
				}
				break;
			case 21:
				// Cases 21 to 26 pass the click and view to static handlers in io.didomi.sdk
				// classes.
				io.didomi.sdk.notice.ctv.a.b1((io.didomi.sdk.notice.ctv.a)target, v);
				break;
			case 22:
				io.didomi.sdk.g2.Z0((io.didomi.sdk.g2)target, v);
				break;
			case 23:
				io.didomi.sdk.lb.e((io.didomi.sdk.c4)target, v);
				break;
			case 24:
				io.didomi.sdk.pb.Z0((io.didomi.sdk.pb)target, v);
				break;
			case 26:
				io.didomi.sdk.si.T0((io.didomi.sdk.si)target, v);
				break;
			}
	}
}
