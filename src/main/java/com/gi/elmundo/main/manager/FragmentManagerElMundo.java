/*
 * Swaps the screen's main content inside R.id.LinearLayoutContent according to a Section's type,
 * and keeps all of its state in static fields shared by every caller. Each section-driven call
 * first passes through mustCharge, which always lets through the action types rosa, edit_menu,
 * offline_mode and login_dialog, and otherwise lets through only the section recorded in
 * sectionToCharge, claiming that slot when it is empty. List-like types get a new fragment
 * committed into the container, while rosa toggles audio and edit_menu and offline_mode open
 * dialogs after a paywall check. After a switch, the previous rss section is queued in
 * toRecycleSection, and its article images are released later when recycleBitmaps() is called.
 */
package com.gi.elmundo.main.manager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.ads.AdsManager;
import com.gi.elmundo.main.images.FragmentImages;
import com.gi.elmundo.main.menu_left.up.DialogOfflineDownloadImage;
import com.gi.elmundo.main.menu_left.up.DownloadService;
import com.gi.elmundo.main.rss.FragmentWebView;
import com.gi.elmundo.main.rss.RssDetailsFragmentPager;
import com.gi.elmundo.main.rss.RssListFragment;
import com.gi.elmundo.main.services.forecast.ForecastFragmentPager;
import com.gi.elmundo.main.services.rosa.Rosa;
import com.gi.elmundo.main.services.rosa.TTSAndroid;
import com.gi.elmundo.main.services.tv.TVFragment;
import com.gi.elmundo.main.util.Constants;
import com.gi.elmundo.main.view.FragmentCharging;
import com.gi.elmundo.main.view.ImageViewDownloadBar;
import com.gi.elmundo.main.view.sortablemenu.implementation.MenuSortableRSS;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.database.article.QuerySection;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.tagging.TaggingManagerData;
import com.gi.elmundodata.util.FilesDownloader;
import com.gi.elmundodata.util.Test;
import com.gi.elmundodata.util.paywall.PayWallManagerElMundo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedSet;

public class FragmentManagerElMundo {

	/**
	 * Fragment last placed in the container by any overload; it stays null after an action-type or
	 * unknown section.
	 */
	private static Fragment fragmentContent;
	/**
	 * Gate read by mustCharge: when non-null, only an equal section is loaded. It is set by
	 * updateSectionToCharge or claimed by the first ordinary section while it is null.
	 */
	private static Section sectionToCharge;
	private static Section sectionCharged;
	/**
	 * Last rosa section passed in, used to tell a repeat tap, which toggles playback, from a new
	 * stream.
	 */
	private static Section rosaSection;
	/**
	 * Section from the previous successful mustCharge pass, compared on the next switch to decide
	 * what to queue for recycling.
	 */
	private static Section lastSection;
	/**
	 * At most one rss section waiting for recycleBitmaps(); a later switch overwrites one that has
	 * not yet been released.
	 */
	private static Section toRecycleSection;

	/**
	 * The overloads below default the view to null and showAds to true. A null view works only for
	 * types other than offline_mode, because initSave looks up the save button inside it.
	 */
	public static void changeContentFragment(FragmentActivity activity, Section section) {

		changeContentFragment(activity, section, true);
	}

	public static void changeContentFragment(FragmentActivity activity, Section section, boolean showAds) {
		changeContentFragment(activity, null, section, showAds);
	}

	public static void changeContentFragment(FragmentActivity activity, View view, Section section) {
		changeContentFragment(activity, view, section, true);
	}

	/**
	 * Selecciona el fragment del contenido de la pantalla.
	 */
	public static void changeContentFragment(final FragmentActivity activity, final View view, final Section section, final boolean showAds) {

		// section and its type must be non-null, since mustCharge calls getType() first. Example:
		// with sectionToCharge holding section A, a call for rss section B returns false and this
		// method does nothing.
		if (mustCharge(section)) {
			String type = section.getType();
			if (activity.findViewById(R.id.LinearLayoutContent) != null) {

				// Reset so that action types and unknown types leave it null and fall into the log
				// branch below.
				fragmentContent = null;
				if (type.equals("rss") || type.equals("favorites")) {
					fragmentContent = new RssListFragment();
					((RssListFragment) fragmentContent).setSection(section);

				} else if (type.equals("images")) {
					// images, trailer and videos all map to FragmentImages and differ only in the
					// section handed to it.
					fragmentContent = new FragmentImages();
					((FragmentImages) fragmentContent).setSection(section);
				} else if (type.equals("trailer")) {
					fragmentContent = new FragmentImages();
					((FragmentImages) fragmentContent).setSection(section);
				} else if (type.equals("videos")) {
					fragmentContent = new FragmentImages();
					((FragmentImages) fragmentContent).setSection(section);
				} else if (type.equals("tv")) {
					fragmentContent = new TVFragment();
					((TVFragment) fragmentContent).setSection(section);
				} else if (type.equals("tiempo")) {
					fragmentContent = new ForecastFragmentPager();
					((ForecastFragmentPager) fragmentContent).setSection(section);
				} else if (type.equals("web")) {
					// The web type passes only the section's link, through the fragment arguments
					// rather than a setter.
					fragmentContent = new FragmentWebView();
					Bundle bundle = new Bundle();
					bundle.putString(FragmentWebView.EXTRA_WEB_VIEW_URL, section.getLink());
					fragmentContent.setArguments(bundle);
				} else if (type.equals("rosa")) {
					try {
						// Tapping the same rosa section while it plays stops it. In every other
						// case, current audio and TTSAndroid are stopped before the section's link
						// starts playing.
						if (rosaSection != null && rosaSection.equals(section)) {

							if (Rosa.getInstance().isPlaying()) {
								Rosa.getInstance().stopAudio();
							} else {
								Rosa.getInstance().stopAudio();
								TTSAndroid.stopTTS();
								Rosa.getInstance().playAudio(section.getLink(), activity, true);
							}
						} else {
							Rosa.getInstance().stopAudio();
							TTSAndroid.stopTTS();
							Rosa.getInstance().playAudio(section.getLink(), activity, true);
						}
						fragmentContent = null;
						// Reached only if no call above threw, so a failed start leaves the
						// previous rosa section recorded.
						rosaSection = section;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (type.equals("edit_menu")) {
					initEditMenu(activity, view, section);
					fragmentContent = null;
				} else if (type.equals("offline_mode")) {
					initSave(activity, view, section);
					fragmentContent = null;
				} else if (type.equals("login_dialog")) {
					fragmentContent = null;
				} 
				// For rosa, edit_menu, offline_mode, login_dialog and unknown types the fragment
				// is null, so the action types also reach the log below.
				if (fragmentContent != null) {

					if (activity != null) {
						try {
							// commitAllowingStateLoss lets the swap go through even after the
							// activity has saved its state; this path adds nothing to the back
							// stack.
							activity.getSupportFragmentManager()
									.beginTransaction()
									.setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right)
									.replace(R.id.LinearLayoutContent, fragmentContent, Constants.TAG_FRAGMENT_CONTENT)
									.commitAllowingStateLoss();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					Log.e("FragmentManager", "El tipo no se encontró " + type);
				}
			} else {
				Log.e("FragmentManager", type + "LinearLayoutContent NO EXISTE!!! ver por tag. ");
			}
			// The previous section is queued only when a new fragment actually replaced it and it
			// was a different section of type rss. Action types leave fragmentContent null and so
			// never queue anything.
			if (lastSection != null) {
				if (fragmentContent != null && !lastSection.equals(section)) {
					if ("rss".equals(lastSection.getType()) && !"favorites".equals(lastSection.getType())) {

						toRecycleSection = lastSection;
					}

				}
			}
			if (section != null) {
				// Tagging runs for every section that passed mustCharge, including the action
				// types; the showYume ad is skipped when showAds is false.
				TaggingManagerData.getInstance().tag(section.getTagList(), section, null);
				if (showAds) {

					AdsManager.getInstance().showYume(activity, section);
				}
			}
			// Recorded even when no fragment was built, so a rosa or dialog section becomes the
			// previous section for the next comparison.
			lastSection = section;

		}
	}

	/**
	 * Debe recargar el fragment o no
	 */
	private static boolean mustCharge(Section section) {

		// Trace: with sectionToCharge and sectionCharged both null, rss section A fails the first
		// two checks, is claimed as sectionToCharge, and true is returned. A later call for B then
		// returns false until updateSectionToCharge changes or clears the gate.
		boolean mustCharge = true;
		if (section.getType().equals("rosa") || section.getType().equals("edit_menu")
				|| section.getType().equals("offline_mode") || section.getType().equals("login_dialog")) {
			mustCharge = true;
		} else {

			if (sectionToCharge != null && !section.equals(sectionToCharge)) {

				mustCharge = false;
			} else if (sectionCharged != null && section.equals(sectionCharged)) {

				mustCharge = false;
			} else if (sectionToCharge == null) {

				sectionToCharge = section;
			}
		}
		Test.test("mustCharge " + mustCharge);
		return mustCharge;
	}

	/**
	 * Selecciona el fragment del contenido de la pantalla.
	 */
	public static void changeContentFragment(FragmentActivity activity, Fragment fragment) {

		// Stores and shows a ready-made fragment. Unlike the section overloads, it adds the
		// fragment to the back stack so Back returns to the previous content; a null fragment only
		// clears fragmentContent.
		fragmentContent = fragment;
		if (fragmentContent != null) {
			activity.getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.LinearLayoutContent, fragmentContent, Constants.TAG_FRAGMENT_CONTENT)
					.setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right).addToBackStack(null)
					.commitAllowingStateLoss();
		}
	}

	/**
	 * Selecciona el fragment del contenido de la pantalla detalle de secciones.
	 * Contiene rss details
	 */
	public static void changeContentFragment(final FragmentActivity activity, final Section section, final int position, final boolean paywallCounterUpdated) {

		// Everything runs inside the Runnable given to checkPayload with count 1, so the detail
		// pager appears only if that call runs it, and the same mustCharge gate applies.
		PayWallManagerElMundo.INSTANCE.checkPayload(activity, section, 1, new Runnable() {
			@Override
			public void run() {

				if (mustCharge(section)) {
					RssDetailsFragmentPager rssDetailFragment = new RssDetailsFragmentPager();
					rssDetailFragment.init(section, position, paywallCounterUpdated);
					if (activity.findViewById(R.id.LinearLayoutContent) != null) {
						FragmentTransaction fragmentraTransaction = activity.getSupportFragmentManager().beginTransaction();
						fragmentraTransaction.replace(R.id.LinearLayoutContent, rssDetailFragment, Constants.TAG_FRAGMENT_CONTENT).setCustomAnimations(
								android.R.anim.fade_in, android.R.anim.slide_out_right);
						// The back stack entry is named from title and position; for example,
						// title Sports at position 3 gives Sports_-_3.
						fragmentraTransaction.addToBackStack(section.getTitleSection() + "_-_" + position);

						// Plain commit here, unlike the list path. fragmentContent is updated only
						// after the transaction is queued, and only when the container exists.
						fragmentraTransaction.commit();
						fragmentContent = rssDetailFragment;
					}
				}
			}
		});
	}

 	/**
	 * Carga el fragment de carga
	 */
	public static void changeContentChargeFragment(FragmentActivity activity) {

		// Shows a FragmentCharging placeholder in the container with no back stack entry and
		// without passing the mustCharge gate.
		if (activity.findViewById(R.id.LinearLayoutContent) != null) {

			FragmentCharging fragmentCharging = new FragmentCharging();
			FragmentTransaction fragmentraTransaction = activity.getSupportFragmentManager().beginTransaction();
			fragmentraTransaction
					.replace(R.id.LinearLayoutContent, fragmentCharging, Constants.TAG_FRAGMENT_CONTENT)
					.setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right).commit();
			fragmentContent = fragmentCharging;
		}

	}

	/**
	 * Actualiza la seccion que va a cargar en el fragment
	 */
	public static void updateSectionToCharge(Section section) {

		// Passing null clears the gate, so the next ordinary section claims it in mustCharge.
		sectionToCharge = section;
	}

	/**
	 * Retorna la seccion seleccionada para cargar
	 */
	public static Section getSectionToCharge() {

		return sectionToCharge;
	}

	/**
	 * Libera en segundo plano las imagenes de los articulos de la seccion dada
	 */
	private static void recycleBitmaps(final Section lastSection) {

		// Returns at once; the recycle calls run on a new thread and skip a null collection and
		// null articles.
		if (lastSection != null) {

			Thread thread = new Thread() {

				public void run() {

					if (lastSection != null) {
						Collection<? extends Article> articles = lastSection.getArticles();
						if (articles != null) {
							for (Article article : articles) {
								if (article != null) {
									article.recycle();
								}
							}
						}
					}
				}
			};
			thread.start();
		}
	}

	/**
	 * Releases the section queued by changeContentFragment and does nothing when none is queued.
	 * The field is copied into a final local so the thread keeps its own reference after the field
	 * is cleared.
	 */
	public static void recycleBitmaps() {

		if (toRecycleSection != null) {
			Log.d("Recycle", toRecycleSection.getTitleSection());
			final Section section = toRecycleSection;
			toRecycleSection = null;
			Thread thread = new Thread() {

				public void run() {

					// The articles are released on a worker thread. The field is cleared
					// before the thread starts so this path does not release the same section twice.
					if (section != null) {
						Collection<? extends Article> articles = section.getArticles();
						if (articles != null) {
							for (Article article : articles) {
								if (article != null) {
									article.recycle();
								}
							}
						}
					}
				}
			};
			thread.start();
		}
	}

	/**
	 * Runs inside a paywall check with count 0. The menu receives a list copy of the sortable
	 * sections in their sorted order, and ads follow once the menu is shown.
	 */
	private static void initEditMenu(final FragmentActivity activity, View view, final Section section) {

		PayWallManagerElMundo.INSTANCE.checkPayload(activity, section, 0, new Runnable() {
			@Override
			public void run() {

				SortedSet<Section> sortableSections = QuerySection.getInstance().getSortableSections();
				MenuSortableRSS menuSortableRSS = new MenuSortableRSS();
				menuSortableRSS.setSections(new ArrayList<Section>(sortableSections));
				menuSortableRSS.show(activity.getSupportFragmentManager(), null);
				AdsManager.getInstance().showAds(activity, section);
			}
		});
	}

	/**
	 * Init button save
	 */
	private static void initSave(final FragmentActivity activity, View view, final Section section) {

		// view must be non-null and contain imageViewMenuUpSave. The bar is bound to
		// DownloadService before the paywall check call.
		final ImageViewDownloadBar imageViewDownloadBar = (ImageViewDownloadBar) view.findViewById(R.id.imageViewMenuUpSave);
		imageViewDownloadBar.bindToService(DownloadService.class);

		PayWallManagerElMundo.INSTANCE.checkPayload(activity, section, 0, new Runnable() {
			@Override
			public void run() {

				// Without a connection, only a short error toast is shown. Otherwise the dialog
				// gets three listeners sharing the same bar: download with images, cancel, and
				// download without images.
				if (FilesDownloader.thereIsConnection(activity)) {
					DialogOfflineDownloadImage dialog = DialogOfflineDownloadImage.getInstance(R.string.modo_offline, R.string.modo_offline_con_imagenes,
							R.string.modo_offline_cancel_download, R.string.modo_offline_sin_imagenes, R.string.modo_offline_description,
							new OnClickListenerWithImages(imageViewDownloadBar), new OnClickListenerCancelDownload(imageViewDownloadBar),
							new OnClickListenerWithoutImages(imageViewDownloadBar));
					FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
					dialog.show(ft, null);
					AdsManager.getInstance().showAds(activity, section);
				} else {
					Toast.makeText(activity, R.string.ERROR_cannot_charge_connection_problem, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Shows the bar, asks DownloadService to start a download without images, then binds the bar
	 * so it can follow the service.
	 */
	private static class OnClickListenerWithoutImages implements DialogInterface.OnClickListener {

		ImageViewDownloadBar imageViewDownloadBar;

		public OnClickListenerWithoutImages(ImageViewDownloadBar imageViewDownloadBar) {

			this.imageViewDownloadBar = imageViewDownloadBar;
		}

		@Override
		public void onClick(DialogInterface dialog, int whichButton) {

			imageViewDownloadBar.setVisibility(View.VISIBLE);
			imageViewDownloadBar.getContext().startService(
					new Intent(imageViewDownloadBar.getContext(), DownloadService.class).setAction(String.valueOf("com.gi.elmundo.main.action_start_download_without_images")));
			imageViewDownloadBar.bindToService(DownloadService.class);
		}
	}

	/**
	 * Hides the bar, sends the stop action to DownloadService and unbinds the bar, reversing what
	 * the two start listeners do.
	 */
	private static class OnClickListenerCancelDownload implements DialogInterface.OnClickListener {

		ImageViewDownloadBar imageViewDownloadBar;

		public OnClickListenerCancelDownload(ImageViewDownloadBar imageViewDownloadBar) {

			this.imageViewDownloadBar = imageViewDownloadBar;
		}

		@Override
		public void onClick(DialogInterface dialog, int whichButton) {

			imageViewDownloadBar.setVisibility(View.GONE);
			imageViewDownloadBar.getContext().startService(
					new Intent(imageViewDownloadBar.getContext(), DownloadService.class).setAction(String.valueOf("com.gi.elmundo.main.action_stop_download")));
			imageViewDownloadBar.unBindService();

		}
	}

	/**
	 * Same steps as the without-images listener, but sends the plain start-download action.
	 */
	private static class OnClickListenerWithImages implements DialogInterface.OnClickListener {

		ImageViewDownloadBar imageViewDownloadBar;

		public OnClickListenerWithImages(ImageViewDownloadBar imageViewDownloadBar) {

			this.imageViewDownloadBar = imageViewDownloadBar;
		}

		@Override
		public void onClick(DialogInterface dialog, int whichButton) {

			imageViewDownloadBar.setVisibility(View.VISIBLE);
			imageViewDownloadBar.getContext().startService(
					new Intent(imageViewDownloadBar.getContext(), DownloadService.class).setAction(String.valueOf("com.gi.elmundo.main.action_start_download")));
			imageViewDownloadBar.bindToService(DownloadService.class);
		}
	}

}
