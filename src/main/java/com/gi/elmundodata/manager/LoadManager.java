/*
 * Entry point for loading content. initData opens the article database and starts a section
 * refresh; its callback picks a section and hands it to updateButton. updateButton passes the
 * section to a paywall check, which is given a Runnable that dispatches by the section's type
 * string. RSS, image, favourite and null-typed sections go to ArticleManager, trailers and videos
 * go to their own managers, apps open an external intent, and display-only types go straight back
 * to the listener as changed. The class keeps a singleton and a static Handler that is created on
 * the first getInstance call.
 */
package com.gi.elmundodata.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.database.DBAdapter;
import com.gi.elmundodata.database.article.DBCreatorArticle;
import com.gi.elmundodata.listener.OnSectionUpdatedListener;
import com.gi.elmundodata.listener.OnSectionsChanged;
import com.gi.elmundodata.parser.trailers.TrailerManager;
import com.gi.elmundodata.parser.videos.VideoManager;
import com.gi.elmundodata.tagging.TaggingManagerData;
import com.gi.elmundodata.util.paywall.PayWallManagerElMundo;

import java.util.SortedSet;

public class LoadManager {


	/**
	 * These values are compared in updateButton; TYPE_MURO, like any unknown type, matches no
	 * branch, so nothing loads and no callback fires.
	 */
	public static final String TYPE_RSS = "rss";
	public static final String TYPE_IMAGES = "images";
	public static final String TYPE_VIDEOS = "videos";
	public static final String TYPE_DO_NOTHING = "do_nothing";
	public static final String TYPE_ONLY_EXPAND = "only_expand";
	public static final String TYPE_APP = "app";
	public static final String TYPE_FAVORITES = "favorites";
	public static final String TYPE_EDIT_MENU = "edit_menu";
	public static final String TYPE_OFF_LINE = "offline_mode";
	public static final String TYPE_LOGIN_DIALOG = "login_dialog";
	public static final String TYPE_RADIO = "radio";
	public static final String TYPE_TRAILER = "trailer";
	public static final String TYPE_TV = "tv";
	public static final String TYPE_TIEMPO = "tiempo";
	public static final String TYPE_WEB = "web";
	public static final String TYPE_ROSA = "rosa";
	public static final String TYPE_MURO = "muro";
	


	public static LoadManager chargeManager;

	/**
	 * Created together with the singleton on the thread of the first getInstance call, which
	 * therefore needs a Looper.
	 */
	public static Handler handler;

	public static LoadManager getInstance() {
		if (chargeManager == null) {
			chargeManager = new LoadManager();
			if (handler == null) {
				handler = new Handler();
			}
		}
		return chargeManager;
	}


	/**
	 * Opens the article database at version 1 before any query, then refreshes sections; the
	 * callback loads the first section.
	 */
	public void initData(Context context, final OnSectionUpdatedListener onSectionUpdated) {
		DBAdapter.getInstance().init(context, "data_base_articles", 1, new DBCreatorArticle(), null);
		ArticleManager.getInstance().updateSections(context, new OnSectionsChargedUpdateFirstSection(context, onSectionUpdated));
	}

	/**
	 * Same, but the caller's listener sees the new set first and may choose which section is
	 * loaded.
	 */
	public void initData(Context context, OnSectionsChanged onSectionChanged, final OnSectionUpdatedListener onSectionUpdated) {
		DBAdapter.getInstance().init(context, "data_base_articles", 1, new DBCreatorArticle(), null);
		ArticleManager.getInstance().updateSections(context, new OnSectionsChargedUpdateFirstSection(context, onSectionChanged, onSectionUpdated));
	}

	/**
	 * A null section is ignored. The dispatch runs only if and when the paywall check runs
	 * runnableOK. The context must be a FragmentActivity, because it is cast for the paywall call
	 * and for the app branch.
	 */
	public void updateButton(final Context activity, final Section section,
			final OnSectionUpdatedListener onSectionUpdated) {
		if (section != null) {

            Runnable runnableOK = new Runnable() {
                @Override
                public void run() {
                    String type = section.getType();


                    // A null type falls through to the else branch and loads like RSS.
                    if (type != null && !type.equals(TYPE_RSS)) {
                        if (type.equals(TYPE_DO_NOTHING)) {

                            // A grouping section loads its first child recursively, which repeats
                            // the paywall check; with no children, no callback fires.
                            SortedSet<Section> sections = section.getChildren();
                            if (sections != null && !sections.isEmpty()) {
                                updateButton(activity, sections.first(), onSectionUpdated);
                            }
                        } else if (TYPE_ONLY_EXPAND.equals(type)) {
                            // nothing to load
                        } else if (type.equals(TYPE_IMAGES)) {
                            ArticleManager.getInstance().updateSection(activity, section, onSectionUpdated);
                        } else if (type.equals(TYPE_RADIO)) {
                            // nothing to load
                        } else if (type.equals(TYPE_TRAILER)) {
                            TrailerManager.getInstance().updateSection(activity, section, onSectionUpdated);
                        } else if (type.equals(TYPE_VIDEOS)) {
                            VideoManager.getInstance().updateSection(activity, section, onSectionUpdated);
                        } else if (type.equals(TYPE_TV)) {

                            // Display-only types need no download and report the section as
                            // changed.
                            onSectionUpdated.onSectionDataUpdated(section, true);
                        } else if (type.equals(TYPE_TIEMPO)) {

                            onSectionUpdated.onSectionDataUpdated(section, true);
                        } else if (type.equals(TYPE_WEB)) {

                            onSectionUpdated.onSectionDataUpdated(section, true);
                        } else if (type.equals(TYPE_ROSA)) {
                            onSectionUpdated.onSectionDataUpdated(section, true);
                        } else if (type.equals(TYPE_FAVORITES)) {

                            // The section is filled with stored favourites first, then passed
                            // through updateSection like any other section.
                            Section favouriteSection = ArticleManager.getInstance().createFavSection(section);
                            ArticleManager.getInstance().updateSection(activity, favouriteSection, onSectionUpdated);

                        } else if (type.equals(TYPE_EDIT_MENU)) {

                            onSectionUpdated.onSectionDataUpdated(section, true);
                        } else if (type.equals(TYPE_OFF_LINE)) {

                            onSectionUpdated.onSectionDataUpdated(section, true);
                        } else if (type.equals(TYPE_LOGIN_DIALOG)) {

                            onSectionUpdated.onSectionDataUpdated(section, true);
                        } else if (type.equals(TYPE_APP)) {
                            ((FragmentActivity) activity).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This runs on the UI thread; without an Android URL, no
                                    // activity is started.
                                    String urlAndroid = section.getUrlAndroid();

                                    if (urlAndroid != null) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlAndroid));
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                            // Tagging runs immediately, without waiting for the UI-thread intent,
                            // even when the URL is null.
                            TaggingManagerData.getInstance().tag(null, section, null);
                        }
                    } else {
                        ArticleManager.getInstance().updateSection(activity, section, onSectionUpdated);
                    }
                }
            };


            PayWallManagerElMundo.INSTANCE.checkPayload((FragmentActivity) activity, section, 0, runnableOK);


		}
	}

	/**
	 * Links a finished section refresh to loading one section: the optional caller listener may
	 * choose it, otherwise the first section in the set is used.
	 */
	public class OnSectionsChargedUpdateFirstSection implements OnSectionsChanged {

		OnSectionUpdatedListener onSectionUpdated;
		OnSectionsChanged onSectionsChanged;
		Context context;

		public OnSectionsChargedUpdateFirstSection(Context context, OnSectionsChanged onSectionsChanged,
				OnSectionUpdatedListener onSectionUpdated) {
			this.context = context;
			this.onSectionUpdated = onSectionUpdated;
			this.onSectionsChanged = onSectionsChanged;
		}

		public OnSectionsChargedUpdateFirstSection(Context context, OnSectionUpdatedListener onSectionUpdated) {
			this(context, null, onSectionUpdated);
		}

		@Override
		public Section onSectionNumberChanged(SortedSet<Section> sections, boolean changed) {

			Section sectionToCharge = null;
			// The caller's choice wins, and a null return falls back to the first section.
			if (onSectionsChanged != null) {
				sectionToCharge = onSectionsChanged.onSectionNumberChanged(sections, changed);
			}

			// A changed set restarts the age timer that isTooOldSectionsChanged reads.
			if (changed) {
				ArticleManager.getInstance().resetLastTimeSection();
			}

			if (sectionToCharge == null) {
				try {
					// An empty or null set throws here; the exception is caught, the section stays
					// null, and updateButton then ignores it.
					sectionToCharge = sections.first();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Only a FragmentActivity context loads a section; any other context just logs an
			// error.
			if (context instanceof FragmentActivity) {
				updateButton((FragmentActivity) context, sectionToCharge, onSectionUpdated);
			} else {
				Log.e("el_mundo_es", "OnSectionsChargedUpdateFirstSection --> context != FragmentActivity");
			}
			// The wrapper in ArticleManager discards this return value.
			return null;
		}

	}
}
