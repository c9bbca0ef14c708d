/*
 * Callbacks for a connection's data frames, push promises and stream resets, each given a TagNode.
 */
package unnamed;

public interface ConnectionCallback2 {
    void onDataFrame(boolean flag, TagNode tagNode, int count);

    void onPushPromise(AllowTagFilter allowTagFilter, TagNode tagNode);

    void onStreamReset(TagNode tagNode);
}
