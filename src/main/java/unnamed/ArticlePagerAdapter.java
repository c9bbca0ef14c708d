/*
 * Supplies one page per entry of a ContentList to a ViewPager2, choosing the fragment class from
 * each entry's runtime type, its type string, its links and its sport event id. createFragment
 * reads the item and its neighbours' titles, then tries the live-coverage cases, then web
 * redirects, then plain article detail; albums get an album page. Article2 entries in the list can
 * be changed in place, because their sport event id is cleared or filled in here.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.regex.Pattern;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ArticlePagerAdapter extends FragmentStateAdapter {
    public final Activity activity;
    public final ContentList source;
    public final String sectionName;

    /**
     * Pages are hosted by the given fragment, since FragmentStateAdapter uses that fragment's
     * child fragment manager and lifecycle.
     */
    public ArticlePagerAdapter(FragmentActivity activity, NewsPagerFragment fragment, ContentList source, String sectionName) {
        super(fragment);
        this.activity = activity;
        this.source = source;
        this.sectionName = sectionName;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero pages.
        return source != null ? source.size() : 0;
    }

    @Override
    public final Fragment createFragment(int position) {
        ContentList source = this.source;
        if (source != null) {
            // For an empty list lastIndex is -1, so no item or neighbour is read and the method
            // reaches the bare fragment at the end.
            int lastIndex = source.size() - 1;
            String eventId = null;
            String[] idParts = null;
            NewsItem item;
            if (position <= lastIndex) {
                item = source.get(position);
            } else {
                item = null;
            }

            String previousTitle;
            // With three items, position 0 gets no previous title and item 1's title as next;
            // position 2 gets item 1's title as previous and no next.
            if (1 <= position && position <= lastIndex) {
                NewsItem previous = source.get(position - 1);
                previousTitle = previous != null ? previous.getTitulo() : null;
            } else {
                previousTitle = null;
            }

            String nextTitle;
            if (position < lastIndex) {
                NewsItem next = source.get(position + 1);
                nextTitle = next != null ? next.getTitulo() : null;
            } else {
                nextTitle = null;
            }

            if (item instanceof Article2) {
                Article2 article = (Article2) item;
                // Entries of type "cronica" open as a live page on the redirect link rewritten by
                // convertUrlToUrlDirecto, with no sport event id.
                if (TextUtils.equals(article.getType(), "cronica")) {
                    return LiveDetailFragment.newInstance(Utils.convertUrlToUrlDirecto(article.getLinkRedireccion()), null, article.getTitulo(), "cms_pager", null, null, null, article.getType());
                }

                // The id is cleared on the Article2 object itself, so the entry in the list
                // changes as well.
                if (TextUtils.equals(article.getType(), "directoeditorial")) {
                    article.setIdApiSportEvent(null);
                    return DirectoFragment.newInstance(article, null, nextTitle, previousTitle, false, sectionName, null);
                }

                String sportEventId = article.getIdApiSportEvent();
                // Checked before any link test: a "cronicadirecto" entry with a non-empty id uses
                // its plain link even if it has a redirect.
                if (sportEventId != null && sportEventId.length() != 0 && TextUtils.equals(article.getType(), "cronicadirecto")) {
                    return LiveDetailFragment.newInstance(article.getLink(), null, article.getTitulo(), "cms_pager", null, null, article.getIdApiSportEvent(), article.getType());
                }

                // The redirect link is used only when the entry is flagged as a redirect and that
                // link is non-empty.
                String link = article.isRedireccion() && !TextUtils.isEmpty(article.getLinkRedireccion())
                        ? article.getLinkRedireccion()
                        : article.getLink();

                if (Utils.isCMSDirectoUrl(link)) {
                    String currentId = article.getIdApiSportEvent();
                    // An id is derived only when none is set; if there are no segments or the last
                    // fails both tests, null is stored.
                    if (currentId == null || currentId.length() == 0) {
                        // derive the event id from the last path segment of the link
                        String[] segments = Utils.getAnaliticaTags(link);
                        if (segments != null) {
                            String lastSegment = segments[segments.length - 1];
                            // A segment is accepted when it matches the pattern or splits into
                            // exactly five parts on "_", so "a_b_c_d_e" is taken while "a_b_c" is
                            // not.
                            if (Pattern.compile("([0-9]{2})_([0-9]{4})_([0-9]{4})(0[1-9]|1[012])(0[1-9]|1[0-9]|2[0-9]|3[01])_([0-9]{3}|[0-9]{2}|[0-9])_([0-9]{3}|[0-9]{2}|[0-9])")
                                    .matcher(lastSegment).matches() || lastSegment.split("_").length == 5) {
                                eventId = lastSegment;
                            }
                        }
                        article.setIdApiSportEvent(eventId);
                    }

                    String resolvedId = article.getIdApiSportEvent();
                    // The id may be the stored one or the one just derived; without either the
                    // entry becomes a DirectoFragment.
                    if (resolvedId != null && resolvedId.length() != 0) {
                        return LiveDetailFragment.newInstance(link, null, article.getTitulo(), "cms_pager", null, null, article.getIdApiSportEvent(), article.getType());
                    }
                    return DirectoFragment.newInstance(article, null, nextTitle, previousTitle, false, sectionName, null);
                }

                if (!TextUtils.isEmpty(article.getIdApiSportEvent()) && Utils.isDirectoAPI(article.getType())) {
                    String idValue = article.getIdApiSportEvent();
                    if (idValue != null) {
                        // Only the first part before "_" is compared: for "07_123" that part is
                        // "07", one of the six accepted values.
                        idParts = kotlin.text.StringsKt.split(idValue, new String[]{"_"}, false, 0).toArray(new String[0]);
                    }
                    if (idParts != null && idParts.length != 0 && (StringUtils3.sameValue(idParts[0], "01") || StringUtils3.sameValue(idParts[0], "07") || StringUtils3.sameValue(idParts[0], "02")
                            || StringUtils3.sameValue(idParts[0], "08") || StringUtils3.sameValue(idParts[0], "04") || StringUtils3.sameValue(idParts[0], "05"))) {
                        return LiveDetailFragment.newInstance(article.getLink(), null, article.getTitulo(), "cms_pager", null, null, article.getIdApiSportEvent(), article.getType());
                    }
                    // Pages are also built ahead of being shown, so the live's web page is shown
                    // in the pager rather than opened outside it.
                    return com.gi.elmundo.main.fragments.WebFragment.newInstance(article.getLink(), true, false);
                }

                // Any non-empty redirect link is shown in a WebFragment with a top margin and
                // without full screen.
                if (!TextUtils.isEmpty(article.getLinkRedireccion())) {
                    String redirectLink = article.getLinkRedireccion();
                    return com.gi.elmundo.main.fragments.WebFragment.newInstance(redirectLink, true, false);
                }

                boolean isOpinion = TextUtils.equals(article.getType(), "opinion");
                String sectionName = this.sectionName;
                if (isOpinion) {
                    return CmsItemDetailFragment2.newInstance(article, null, nextTitle, previousTitle, false, sectionName, null);
                }
                return CmsItemDetailFragment2.newInstance(article, null, nextTitle, previousTitle, false, sectionName, null);
            }

            // The feed parser builds an album as ContentItem2; the album page reads it as MediaItem3.
            if (item instanceof ContentItem2) {
                item = ((ContentItem2) item).toMediaItem();
            }
            if (item instanceof MediaItem3) {
                MediaItem3 mediaItem = (MediaItem3) item;
                Fragment fragment = new AlbumDetailFragment2();
                // The album page takes the same neighbour titles and section name as article
                // pages.
                fragment.setArguments(BaseNoticiaDetailFragment.createArguments(mediaItem, null, nextTitle, previousTitle, false, sectionName, null));
                return fragment;
            }
        }

        // Reached for a null list, a position past the end, or an item that is neither Article2
        // nor, after conversion, MediaItem3.
        return new CmsItemDetailFragment2();
    }
}
