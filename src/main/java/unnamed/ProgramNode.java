package unnamed;

/**
 * One instruction of a NodeTree program. next and alternate are its two out-links, each an entry
 * of a NodeTree list (node index << 1 | link bit); 0 ends a list.
 */
public final class ProgramNode {
    public int op;
    public int next;
    public int alternate;

    public ProgramNode(int op) {
        this.op = op;
    }

    @Override
    public final String toString() {
        return this.op + " -> " + this.next + ", " + this.alternate;
    }
}
