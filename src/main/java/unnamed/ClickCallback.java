/*
 * Callback interface that reports a node was selected at a given position.
 */
package unnamed;

public interface ClickCallback {

    void onSelected(RefCountedNode node, int position);
}
