package unnamed;

import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.gi.elmundo.main.views.CanalesViewType;

/**
 * View types of the channel sections (yodona, economy) for the list items, as CanalesViewType
 * gives them for CMS items: an item of such a section gets that channel's type (its header variant
 * when isFirst), any other item keeps the type the list passed in.
 */
public final class ChannelViewTypes {

    private ChannelViewTypes() {
    }

    public static int articleType(NewsItem item, int normalType, boolean isFirst) {
        String sectionId = item.getSectionId();
        if (MenuConfiguration.isYO(sectionId)) {
            return isFirst ? CanalesViewType.TYPE_HEADER_NOTICIA_YO : CanalesViewType.TYPE_NOTICIA_YO;
        } else if (MenuConfiguration.isEconomy(sectionId)) {
            return isFirst ? CanalesViewType.TYPE_HEADER_NOTICIA_ECONOMY : CanalesViewType.TYPE_NOTICIA_ECONOMY;
        }
        return normalType;
    }

    public static int opinionType(NewsItem item, int normalType, boolean isFirst) {
        String sectionId = item.getSectionId();
        if (MenuConfiguration.isYO(sectionId)) {
            return isFirst ? CanalesViewType.TYPE_HEADER_OPINION_YO : CanalesViewType.TYPE_OPINION_YO;
        } else if (MenuConfiguration.isEconomy(sectionId)) {
            return isFirst ? CanalesViewType.TYPE_HEADER_OPINION_ECONOMY : CanalesViewType.TYPE_OPINION_ECONOMY;
        }
        return normalType;
    }

    public static int albumType(NewsItem item, int normalType, boolean isFirst) {
        String sectionId = item.getSectionId();
        if (MenuConfiguration.isYO(sectionId)) {
            return isFirst ? CanalesViewType.TYPE_HEADER_ALBUM_YO : CanalesViewType.TYPE_ALBUM_YO;
        } else if (MenuConfiguration.isEconomy(sectionId)) {
            return isFirst ? CanalesViewType.TYPE_HEADER_ALBUM_ECONOMY : CanalesViewType.TYPE_ALBUM_ECONOMY;
        }
        return normalType;
    }

    /**
     * Whether the view type is one of the channels' header types.
     */
    public static boolean isHeaderType(int viewType) {
        return CanalesViewType.isHeader(viewType);
    }
}
