package unnamed;

/**
 * Entry 0 ends every list, so node 0's next link can never be part of one.
 */
public final class NodeTree {
    public ProgramNode[] nodes;
    public int size;
    public int cursor;
    public int depth;

    // Walks list i to its last entry and links that entry to j. An entry holds a node index (entry >> 1)
    // and a bit choosing which of the node's two links is meant (entry & 1).
    public final int attach(int i, int j) {
        if (i == 0) {
            return j;
        }
        if (j == 0) {
            return i;
        }
        int ni = i;
        ProgramNode node;
        int link;
        do {
            node = this.nodes[ni >> 1];
            link = ni & 1;
            if (link == 0) {
                ni = node.next;
            } else {
                ni = node.alternate;
            }
        } while (ni != 0);

        // link still holds the bit of the tail entry, the one whose link was 0.
        if (link == 0) {
            node.next = j;
        } else {
            node.alternate = j;
        }
        return i;
    }

    // Sets every link along list i to j.
    public final void updateChain(int i, int j) {
        while (i != 0) {
            ProgramNode node = this.nodes[i >> 1];
            // Each link is read before it is overwritten, so the walk follows the old list.
            if ((i & 1) == 0) {
                i = node.next;
                node.next = j;
            } else {
                i = node.alternate;
                node.alternate = j;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = this.size;
        for (int j = 0; j < i; j++) {
            int length = sb.length();
            sb.append(j);
            if (j == this.cursor) {
                sb.append('*');
            }
            // Pads the index plus an optional '*' to 8 columns, e.g. "12*" gets 5 spaces.
            sb.append("        ".substring(sb.length() - length));
            sb.append(this.nodes[j]);
            sb.append('\n');
        }
        return sb.toString();
    }
}
