package unnamed;

/**
 * Placeholder row at the end of a section list (CmsListFragment2): added while more linked pages
 * remain to load, shown as its own view type, and removed again before the next page is
 * requested. It carries no news data of its own.
 */
public class SpacerItem extends NewsItem {

    public SpacerItem() {
        super();
    }
}
