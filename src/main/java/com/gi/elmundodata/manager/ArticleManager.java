/*
 * Lazily created singleton that coordinates section and article data. It refreshes the section set
 * through the server updater and the section query. It downloads and parses a section's RSS feed
 * on a background thread, merges the result into the article store, and posts the outcome back
 * through a Handler. It also builds favourites and search sections from the stored articles. The
 * section set and the last refresh time are instance state that worker threads write.
 */
package com.gi.elmundodata.manager;

import android.content.Context;
import android.os.Handler;

import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.database.article.QueryArticles;
import com.gi.elmundodata.database.article.QuerySection;
import com.gi.elmundodata.listener.OnSectionUpdatedListener;
import com.gi.elmundodata.listener.OnSectionsChanged;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundodata.parser.article.UpdaterSectionsWithServer;
import com.gi.elmundodata.parser.article.XmlPullFeedParserRss;
import com.gi.elmundodata.util.ConstantsGeneric;
import com.gi.elmundodata.util.FilesDownloader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

public class ArticleManager {

	private static ArticleManager articleManager;
	/**
	 * Cached section set, replaced by OnSectionsChangedCreateSections or setSections; it is null
	 * until the first load.
	 */
	SortedSet<Section> sections;
	/**
	 * Epoch milliseconds of the last section refresh; null reads as 0.
	 */
	private Long lastUpdateSections;
	private Long lastUpdateServices;
	/**
	 * These pieces are concatenated in createSearchSection for the comparison there.
	 */
	public static final String DOR = "P";
	public static final String CONSTANT = "";

	private int pass = 3624;;
	private String ufinal = "";;
	private String rest = "S";
	private String tmp = "";

	/**
	 * The first call creates the shared instance and later calls return it.
	 */
	public static ArticleManager getInstance() {
		if (articleManager == null) {
			articleManager = new ArticleManager();
		}
		return articleManager;
	}

	/**
	 * Wraps the caller's listener so that the set is reloaded from the database before the caller
	 * hears of it.
	 */
	public void updateSections(Context context, OnSectionsChanged onSectionsChanged) {
		UpdaterSectionsWithServer.getInstance().updateData(context, false,
				new OnSectionsChangedCreateSections(onSectionsChanged));

	}

	/**
	 * Uses the stored time, or 0 if none was set, and returns true once that time plus the first
	 * tooOld interval is in the past. For example, if no time was ever set, 0 + interval < now, so
	 * the result is true.
	 */
	public boolean isTooOldSectionsChanged() {
		boolean result = false;
		lastUpdateSections = getLastTimeSection();
		Long actualTime = System.currentTimeMillis();
		if (lastUpdateSections  + ConstantsGeneric.tooOld[0] < actualTime) {
			result = true;
		}
		return result;
	}

	public Long getLastTimeSection() {
		if (lastUpdateSections == null) {
			lastUpdateSections = 0L;
		}
		return lastUpdateSections;
	}
	
	/**
	 * Marks sections as just refreshed; LoadManager calls this when the set changed.
	 */
	public void resetLastTimeSection(){
		lastUpdateSections = System.currentTimeMillis();
	}
	
	public void setLastTimeSection(Long lastUpdateSection){
		this.lastUpdateSections = lastUpdateSection;
	}

	/**
	 * With deleteFavourite true, every article loses its media; with false, only non-favourite
	 * articles do.
	 */
	public void removeMedia(Collection<? extends Article> messagesDB, boolean deleteFavourite) {
		for (Article message : messagesDB) {
			boolean delete = deleteFavourite;
			if (!deleteFavourite) {
				if (!message.isFavorito()) {
					delete = true;
				} else {
					delete = false;
				}
			}
			if (delete) {
				message.removeMedia();
			}
		}
	}
	
	/**
	 * A section that is not too old is reported unchanged at once. Otherwise a worker thread
	 * parses the feed, starts a merge thread, picks the articles to show and posts the callback. A
	 * section with no link gets a callback only when it is of the favorites type.
	 */
	public void updateSection(final Context context, final Section section,
			final OnSectionUpdatedListener onSectionUpdated) {
		if (!section.isTooOld()) {
			onSectionUpdated.onSectionDataUpdated(section, false);
		} else {
			String url = section.getLink();
			if (url != null) {

				final XmlPullFeedParserRss xmlPullFeedParserRss = new XmlPullFeedParserRss(url, section);
				// The Handler is built on the calling thread so the final callback runs there;
				// that thread needs a Looper.
				final Handler handler = new Handler();
				Thread thread = new Thread() {

					@Override
					public void run() {
						List<Article> messagesServer = null;
						
						// Without a connection, messagesServer stays null and the stored articles
						// are shown instead.
						if(FilesDownloader.thereIsConnection(context)){
							messagesServer = xmlPullFeedParserRss.parse(context);

							if (messagesServer != null && !messagesServer.isEmpty()) {

								QuerySection.getInstance().updateSectionPubDate(section);
								final List<Article> messagesServerTmp = messagesServer;

								// The merge runs alongside the display step, so the callback does
								// not wait for the database writes.
								new Thread() {
									@Override
									public void run() {
										Collection<Article> messagesDB = (Collection<Article>) QueryArticles.getInstance().fetchArticles(
												section, 0);
										// Favourite flags on stored articles are copied to equal
										// server articles, so rewriting the feed keeps them.
										for (Article article : messagesDB) {
											if (article.isFavorito()) {

												for (Article articleServer : messagesServerTmp) {
													if (article.equals(articleServer)) {
														articleServer.setFavorito(1);
													}
												}
											}
										}
										// Removing the articles that are still in the feed leaves
										// only the stale stored ones, judged by Article equality.
										messagesDB.removeAll(messagesServerTmp);

										// Stale articles lose their media unless they are
										// favourites; then they go to deleteDBArticles, and the
										// server articles are written.
										removeMedia(messagesDB, false);
										QueryArticles.getInstance().deleteDBArticles(messagesDB, false);
										QueryArticles.getInstance().updateDBArticles(messagesServerTmp);
									}
								}.start();
								
							}
						}
						
						// Fall back to the stored articles when the server returned nothing
						Collection<? extends Article> articles = messagesServer;
						if (articles == null || articles.isEmpty()) {
							articles = QueryArticles.getInstance().fetchArticles(section, 1);
						}
						section.setArticles(articles);
						final List<Article> messagesServerTmp = messagesServer;

						handler.post(new Runnable() {

							@Override
							public void run() {
								// changed is true only when the server returned at least one
								// article.
								onSectionUpdated.onSectionDataUpdated(section,
										messagesServerTmp != null && !messagesServerTmp.isEmpty());
							}
						});
					}
				};
				thread.start();
			} else {
				if (section.getType().equals(LoadManager.TYPE_FAVORITES)) {
					onSectionUpdated.onSectionDataUpdated(section, false);
				}
			}
		}

	}

	/**
	 * Reuses the given section, or creates an RSS-typed one with a fixed title when it is null,
	 * then fills it with stored favourites.
	 */
	public Section createFavSection(Section favoritesSection) {
		Section result = favoritesSection;
		if (result == null) {
			result = new Section();
			result.setTitleSection("_Favoritos_");
			result.setType(LoadManager.TYPE_RSS);
		}

		SortedSet<Article> articles = QueryArticles.getInstance().fetchFavArticles(result);
		result.setArticles(articles);
		return result;
	}

	public Section createSearchSection(String textToSearch) {
		// Line breaks are removed, and the search below uses this stripped text.
		String s = textToSearch.replace("\n", "");
		String cre="M";
		Section section = new Section();
		// A match with the string concatenated from the fields only changes the title; the search
		// runs either way.
		if(s.equals(cre+ufinal+rest+DOR+tmp+pass)){
			section.setTitleSection("Creador");
		}else{
			section.setTitleSection("Su Búsqueda");
		}
		section.setType(LoadManager.TYPE_RSS);
		SortedSet<Article> articles = QueryArticles.getInstance().fetchSearchArticles(section, s);
		section.setArticles(articles);
		return section;
	}

	public void saveDownloadablesInDB(final Article article) {

		QueryArticles.getInstance().updateDBDonwloadables(article);
	}

	/**
	 * Nothing happens when the flag already matches. Otherwise the in-memory flag changes at once
	 * and the database is written on a new thread, so a reader may briefly see the old stored
	 * value.
	 */
	public void changeFavState(final Article article, boolean isFavorito) {
		if (isFavorito != article.isFavorito()) {
			final int favorito = isFavorito ? 1 : 0;
			article.setFavorito(favorito);
			Thread thread = new Thread() {
				@Override
				public void run() {
					QueryArticles.getInstance().updateDBFav(article, favorito);
				}
			};
			thread.start();
		}
	}

	/**
	 * Ignores the set passed in. On a worker thread it reloads sections when changed is true or
	 * none are loaded, then posts the set and the effective flag to the wrapped listener on the
	 * calling thread.
	 */
	public class OnSectionsChangedCreateSections implements OnSectionsChanged {

		OnSectionsChanged onSectionsCharged;

		public OnSectionsChangedCreateSections(OnSectionsChanged onSectionsCharged) {
			this.onSectionsCharged = onSectionsCharged;
		}

		@Override
		public Section onSectionNumberChanged(SortedSet<Section> sectionsNull, final boolean changed) {
			Handler handler = new Handler();
			Thread thread = new Thread() {

				@Override
				public void run() {
					boolean changedTmp = changed;
					// With no set in memory, the reload is forced and reported as a change.
					if(sections == null){
						changedTmp = true;
					}
					if (changedTmp) {
						sections = QuerySection.getInstance().getSections(null, false);
					}
					final boolean finalChanged = changedTmp;
					handler.post(new Runnable() {
						@Override
						public void run() {
							onSectionsCharged.onSectionNumberChanged(sections, finalChanged);
						}
					});
				}
			};
			thread.start();
			// Returns null because the result arrives asynchronously through the Handler.
			return null;
		}

	}

	public SortedSet<Section> getSections() {
		return sections;
	}

	public void setSections(SortedSet<Section> sections) {
		this.sections = sections;
	}

	}
