package unnamed;

import android.view.View;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;

/**
 * Click listener of a list row that carries a video (CmsListFragment.bindListNews). A title tap on
 * an autoplay row opens the news as usual. A tap on a row that does not hold the playing video
 * either moves autoplay to this row, releasing the player of the row that had it, or opens the
 * video screen for a video that does not autoplay. A tap on the row that already plays does
 * nothing. Section links and flexible-widget rows go to the fragment.
 */
public final class VideoItemClickListener implements ItemClickListener2 {
    public final CmsListFragment fragment;
    public final MultimediaVideo autoPlayVideo;
    public final int position;
    public final NewsViewHolder2 holder;
    public final MultimediaVideo video;

    public VideoItemClickListener(CmsListFragment fragment, MultimediaVideo autoPlayVideo, int position, NewsViewHolder2 holder, MultimediaVideo video) {
        this.fragment = fragment;
        this.autoPlayVideo = autoPlayVideo;
        this.position = position;
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onItemSelected(int positionInList, NewsItem item, View view) {
        if (autoPlayVideo != null && view.getId() == R.id.ue_cms_list_item_title) {
            fragment.onItemSelected(positionInList, item, view);
            return;
        }
        if (position != fragment.playingVideoPosition) {
            if (autoPlayVideo != null && holder instanceof PortadillaItemHolder) {
                if (fragment.playingVideoHolder instanceof PortadillaItemHolder) {
                    ((PortadillaItemHolder) fragment.playingVideoHolder).releasePlayer();
                }
                fragment.playingVideoHolder = holder;
                fragment.playingVideoPosition = position;
                ((PortadillaItemHolder) holder).updateEmbeddedVideo(true, false);
            } else {
                Utils.launchVideoActivity(fragment.getContext(), video, item.getId(), item.getTitulo(), item.getSectionId(), item.getPatrocinio(), item.getLink());
            }
        }
    }

    @Override
    public void openSectionLink(String url, String title) {
        fragment.openSectionLink(url, title);
    }

    @Override
    public void onFlexWidgetItemClick(String url, String tag) {
        fragment.onFlexWidgetItemClick(url, tag);
    }
}
