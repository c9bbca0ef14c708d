package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the content feed parsers. Type 1 is the JSON CMS format (CmsParser), type 2 an RSS XML
 * feed (RssFeedParser). The two flags only apply to the CMS parser: the first picks block parsing
 * over the raw text, the second prefers the app variant of the normalized text.
 */
public abstract class BaseParser {

    public static BaseParser create(int type, boolean useNormalizedText, boolean useAppText) {
        switch (type) {
            case 1:
                return new CmsParser(useNormalizedText, useAppText);
            case 2:
                return new RssFeedParser();
            default:
                throw new IllegalArgumentException("Unknown parser type " + type);
        }
    }

    public static BaseParser getParser(int type, boolean useNormalizedText, boolean useAppText) {
        return create(type, useNormalizedText, useAppText);
    }

    /**
     * Fills the given items from the json and returns them.
     */
    public abstract List applyAffiliateData(String json, ArrayList items);

    public abstract NewsItem parseContent(String json, String typeOthers, String displayRules);

    public abstract NewsItem parseContentWithFlag(String json, String typeOthers, String displayRules, boolean isArticle);

    /**
     * A limit of -1 takes every item.
     */
    public abstract ContentList parseContentPage(String json, int limit, String displayRules, boolean parseContent);

    /**
     * Adds the items of the page that the current list does not hold yet.
     */
    public abstract ContentList appendContentPage(String json, int limit, boolean isDesktop, ContentList currentList);

    public abstract ContentList parseContentPageDefault(String json, String displayRules, boolean parseContent);

    public final NewsItem parse(String json, String typeOthers, String displayRules, boolean isArticle) {
        return parseContentWithFlag(json, typeOthers, displayRules, isArticle);
    }

    public final ContentList parse(String json, String displayRules, boolean parseContent) {
        return parseContentPageDefault(json, displayRules, parseContent);
    }

    public final ContentList parseFeed(String json, String displayRules, boolean parseContent) {
        return parseContentPageDefault(json, displayRules, parseContent);
    }

    public final ContentList parseList(String json, int limit, String displayRules, boolean parseContent) {
        return parseContentPage(json, limit, displayRules, parseContent);
    }

    public final ContentList parseFeedCached(String json, int limit, boolean isDesktop, ContentList currentList) {
        return appendContentPage(json, limit, isDesktop, currentList);
    }
}
