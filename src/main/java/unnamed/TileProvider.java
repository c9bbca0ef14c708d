package unnamed;

public interface TileProvider {

    void setListener(Source4 listener);

    TrackOutput2 getTile(int x, int y);

    void dispose();

    /**
     * One shared default instance serves every user of the interface.
     */
    TileProvider DEFAULT = new AdCallback(26);
}
