package unnamed;

import java.util.List;

/**
 * The article's subtitles as one detail cell: ArticleFragment.getCells fills it from the detail
 * content's subtitulos, and SubtitlesViewHolder / SubtitleViewHolder add one row per Subtitle.
 */
public class SubtitleModel extends ListItem {
    /** The Subtitle entries, in the order they are shown. */
    public List subtitles;

    public SubtitleModel() {
    }
}
