package unnamed;

/**
 * One choice offered by the results-calendar filter picker for the sports or competitions filter
 * (MultiHolder's FilterSelectionListener role keeps the offered choices): the id that the chosen values
 * list holds and the name shown for it.
 */
public final class FilterOption {
    public final String id;
    public final String name;

    public FilterOption(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
