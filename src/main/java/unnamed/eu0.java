/*
 * Models a banner in-app message. The constructor passes the metadata to q97 with
 * MessageType.BANNER and keeps five final parts, of which d, e and f may be null. c and g must not
 * be null, since equals and hashCode dereference them. The metadata does not take part in equals
 * or hashCode.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public final class eu0
        extends q97 {
    public final kye c;
    public final kye d;
    public final v57 e;
    public final wb f;
    public final String g;

    public eu0(hi1 metadata, kye c, kye d, v57 e, wb f, String g) {
        super(metadata, MessageType.BANNER);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public final v57 a() {
        return this.e;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof eu0)) {
            return false;
        }
        eu0 other = (eu0)object;
        // Equal objects must have equal hashes, so a mismatch here ends the comparison before any
        // field is checked.
        if (this.hashCode() != other.hashCode()) {
            return false;
        }
        if (this.d == null && other.d != null || this.d != null && !this.d.equals(other.d)) {
            return false;
        }
        if (this.e == null && other.e != null || this.e != null && !this.e.equals(other.e)) {
            return false;
        }
        if (this.f == null && other.f != null || this.f != null && !this.f.equals(other.f)) {
            return false;
        }
        if (!this.c.equals(other.c)) {
            return false;
        }
        return this.g.equals(other.g);
    }

    @Override
    public final int hashCode() {
        int n = this.d != null ? this.d.hashCode() : 0;
        // e is hashed through its field a rather than through e itself; a null part adds 0.
        int n2 = this.e != null ? this.e.a.hashCode() : 0;
        int n3 = this.f != null ? this.f.hashCode() : 0;
        return n + n2 + n3 + this.c.hashCode() + this.g.hashCode();
    }
}
