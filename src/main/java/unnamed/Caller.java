/*
 * Models an immutable tree path as a window over an array of keys, and derives new paths from it
 * by copying keys or by moving the window's ends. Paths can be built from keys, from a list of
 * names or from a slash-separated string, in which empty segments are dropped. popFront and parent
 * reuse the same array, so many paths may share one array and none of them ever writes to it.
 * Equality, hashing and ordering compare only the keys inside the window, key by key, so the
 * window's offset never matters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A path in a database tree: the child keys from the root down, stored as a window [start, count)
 * of a shared array so that dropping the first or last key copies nothing.
 */
public final class Caller implements Iterable<NodeType>, Comparable<Caller> {
    /**
     * "" splits to one empty segment, which is skipped, so EMPTY has zero keys; DEFAULT is the
     * same instance.
     */
    public static final Caller EMPTY = new Caller("");
    public static final Caller DEFAULT = EMPTY;

    /**
     * Possibly shared with other paths made by popFront or parent, so it must never be written
     * after construction.
     */
    public final NodeType[] elements;
    public final int start;
    /**
     * The exclusive end index, not the length: popFront of a/b/c gives start 1, count 3, so size()
     * is 2.
     */
    public final int count;

    public Caller(NodeType... segments) {
        // Copied so that later writes to the caller's array cannot reach this path; a null key is
        // rejected after the copy.
        this.elements = segments.clone();
        this.start = 0;
        this.count = segments.length;
        for (NodeType segment : segments) {
            if (segment == null) {
                throw new IllegalStateException("Can't construct a path with a null value!");
            }
        }
    }

    /**
     * Each name goes through NodeType.fromString; unlike the key constructor, nothing here checks
     * for nulls.
     */
    public Caller(List<String> segments) {
        this.elements = new NodeType[segments.size()];
        int i = 0;
        for (String segment : segments) {
            this.elements[i++] = NodeType.fromString(segment);
        }
        this.start = 0;
        this.count = segments.size();
    }

    public Caller(String pathString) {
        // The -1 limit keeps trailing empty strings, and the two loops first count and then fill
        // the non-empty segments: "/a//b/" splits to ["", "a", "", "b", ""] and yields the 2 keys
        // a and b.
        String[] segments = pathString.split("/", -1);
        int size = 0;
        for (String segment : segments) {
            if (segment.length() > 0) {
                size++;
            }
        }
        this.elements = new NodeType[size];
        int j = 0;
        for (String segment : segments) {
            if (segment.length() > 0) {
                this.elements[j++] = NodeType.fromString(segment);
            }
        }
        this.start = 0;
        this.count = this.elements.length;
    }

    /**
     * Takes the array as is, without copying, which lets popFront and parent run in constant time.
     */
    private Caller(NodeType[] elements, int start, int count) {
        this.elements = elements;
        this.start = start;
        this.count = count;
    }

    /** The part of to below from; to must lie under from. */
    public static Caller relative(Caller from, Caller to) {
        // Strips matching first keys recursively: from /a and to /a/b/c give /b/c. If to runs out
        // first, innerFront is null, equals fails and the call throws.
        NodeType outerFront = from.front();
        NodeType innerFront = to.front();
        if (outerFront == null) {
            return to;
        }
        if (outerFront.equals(innerFront)) {
            return relative(from.popFront(), to.popFront());
        }
        throw new IllegalStateException("INTERNAL ERROR: " + to + " is not contained in " + from);
    }

    /**
     * Both windows are copied into a fresh array, so the result shares nothing with either path.
     */
    public Caller append(Caller path) {
        int newSize = size() + path.size();
        NodeType[] newPieces = new NodeType[newSize];
        System.arraycopy(this.elements, this.start, newPieces, 0, size());
        System.arraycopy(path.elements, path.start, newPieces, size(), path.size());
        return new Caller(newPieces, 0, newSize);
    }

    public Caller child(NodeType child) {
        int size = size();
        NodeType[] newPieces = new NodeType[size + 1];
        System.arraycopy(this.elements, this.start, newPieces, 0, size);
        newPieces[size] = child;
        return new Caller(newPieces, 0, size + 1);
    }

    /**
     * Joins the names without a leading slash ("a/b"), yet the empty path gives "/"; toString puts
     * a slash before every name ("/a/b").
     */
    public String asString() {
        if (isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = this.start; i < this.count; i++) {
            if (i > this.start) {
                builder.append("/");
            }
            builder.append(this.elements[i].name);
        }
        return builder.toString();
    }

    public ArrayList toList() {
        ArrayList list = new ArrayList(size());
        for (NodeType key : this) {
            list.add(key.name);
        }
        return list;
    }

    public NodeType front() {
        return isEmpty() ? null : this.elements[this.start];
    }

    /**
     * On an empty path the window stays put, so the result is again an empty path rather than an
     * error.
     */
    public Caller popFront() {
        int newStart = this.start;
        if (!isEmpty()) {
            newStart++;
        }
        return new Caller(this.elements, newStart, this.count);
    }

    /**
     * The root has no parent; otherwise the end moves back by one over the same array.
     */
    public Caller parent() {
        if (isEmpty()) {
            return null;
        }
        return new Caller(this.elements, this.start, this.count - 1);
    }

    public NodeType back() {
        return isEmpty() ? null : this.elements[this.count - 1];
    }

    public boolean isEmpty() {
        return this.start >= this.count;
    }

    public int size() {
        return this.count - this.start;
    }

    /** Whether other is this path or lies under it. */
    public boolean contains(Caller other) {
        // A longer path can never lie under a shorter one, and this check also keeps j inside
        // other's window; /a contains /a/b but /a/b does not contain /a.
        if (size() > other.size()) {
            return false;
        }
        int i = this.start;
        int j = other.start;
        while (i < this.count) {
            if (!this.elements[i].equals(other.elements[j])) {
                return false;
            }
            i++;
            j++;
        }
        return true;
    }

    @Override
    public Iterator<NodeType> iterator() {
        // Walks the window from start to the end index; remove always throws, which keeps the path
        // unchanged.
        return new Iterator<NodeType>() {
            int offset = Caller.this.start;

            @Override
            public boolean hasNext() {
                return this.offset < Caller.this.count;
            }

            @Override
            public NodeType next() {
                if (!hasNext()) {
                    throw new NoSuchElementException("No more elements.");
                }
                return Caller.this.elements[this.offset++];
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Can't remove component from immutable Path!");
            }
        };
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = this.start; i < this.count; i++) {
            builder.append("/");
            builder.append(this.elements[i].name);
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Caller)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        Caller otherPath = (Caller) other;
        if (size() != otherPath.size()) {
            return false;
        }
        for (int i = this.start, j = otherPath.start; i < this.count && j < otherPath.count; i++, j++) {
            if (!this.elements[i].equals(otherPath.elements[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A base-37 polynomial over the keys, with int overflow wrapping; it depends only on the
        // keys in order, which matches equals.
        int hashCode = 0;
        for (int i = this.start; i < this.count; i++) {
            hashCode = hashCode * 37 + this.elements[i].hashCode();
        }
        return hashCode;
    }

    @Override
    public int compareTo(Caller other) {
        int i = this.start;
        int j = other.start;
        for (; i < this.count && j < other.count; i++, j++) {
            int comparison = this.elements[i].compareTo(other.elements[j]);
            if (comparison != 0) {
                return comparison;
            }
        }
        // A path that is a prefix of another sorts first: /a is less than /a/b, which returns -1
        // here.
        if (i == this.count && j == other.count) {
            return 0;
        }
        return i == this.count ? -1 : 1;
    }
}
