/*
 * Holds two Folder values and a DataSource3 in public final fields, set once by the constructor.
 */
package unnamed;

public final class ResourceTriple {

    public final Folder first;

    public final DataSource3 second;

    public final Folder third;

    public ResourceTriple(Folder folder, DataSource3 dataSource3, Folder third) {
        this.first = folder;
        this.second = dataSource3;
        this.third = third;
    }

}
