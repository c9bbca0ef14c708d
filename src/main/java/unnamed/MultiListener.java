/*
 * Fans each connection callback out to every listener in the listeners list, in list order. It
 * also carries a set of independent configuration fields and a case-insensitive lookup over items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MultiListener implements ConnectionCallback2 {
    /**
     * Must be assigned before any callback arrives. Each callback iterates the ArrayList directly,
     * so adding or removing a listener during dispatch makes the iterator throw
     * ConcurrentModificationException.
     */
    public ArrayList listeners;


    @Override
    public final void onPushPromise(AllowTagFilter frame, TagNode stream) {
        for (ConnectionCallback2 l : (ArrayList<ConnectionCallback2>) listeners) l.onPushPromise(frame, stream);
    }

    @Override
    public final void onStreamReset(TagNode stream) {
        for (ConnectionCallback2 l : (ArrayList<ConnectionCallback2>) listeners) l.onStreamReset(stream);
    }

    @Override
    public final void onDataFrame(boolean finished, TagNode stream, int bytes) {
        for (ConnectionCallback2 l : (ArrayList<ConnectionCallback2>) listeners) l.onDataFrame(finished, stream, bytes);
    }
    public DispatchHolder2 dispatcher;
    public boolean dropEmpty;
    public boolean verbose;
    public String encoding;
    public String prefix;
    public String namespace;
    public boolean started;
    public boolean quoteAttributes;
    public boolean recoverable;
    public boolean escapeHtml;
    public boolean indent;
    public boolean xhtml;
    public boolean stripComments;
    public boolean selfClosing;
    public boolean pretty;
    public HashSet seenTags;
    public DefaultHtmlPolicy parent;
    public int count;
    public List items;
    public int maxDepth;
    public HashSet visited;

    public boolean closeTags;

    public String label;

    public int depth;



    /**
     * Only the target is lowercased, so items must already be stored in lowercase to match. For
     * example, items ["div"] matches "DIV" while items ["Div"] matches nothing. A null list or
     * null target returns false.
     */
    public final boolean containsIgnoreCase(String target) {
        List list = this.items;
        if (list == null || target == null) return false;
        return list.contains(target.toLowerCase());
    }
}
