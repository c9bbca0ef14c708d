/*
 * Captured type wrapping a projection, returned by a(); toString prints it. c() returns the list
 * held in e, or wm4.a when that is null. getParameters also returns wm4.a, b() returns null and
 * d() returns false. Equality goes one level through c: a copy pointing at an original equals that
 * original and every other copy of it, and hashes the same. Instances without c compare by
 * reference.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class r3a implements bk1 {
    public final ekf a;
    public i16 b;
    public final r3a c;
    public final xjf d;
    public final ra8 e;

    public r3a(ekf projection, i16 supplier, r3a original, xjf parameter) {
        this.a = projection;
        this.b = supplier;
        this.c = original;
        this.d = parameter;
        e = oeh.B(2, new my0(12, this));
    }

    @Override
    public final ekf a() {
        return a;
    }

    @Override
    public final cz1 b() {
        return null;
    }

    @Override
    public final Collection c() {
        List value = (List) e.getValue();
        return value == null ? wm4.a : value;
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Class otherClass = o != null ? o.getClass() : null;
        if (!r3a.class.equals(otherClass)) {
            return false;
        }
        r3a other = (r3a) o;
        r3a thisOriginal = this.c != null ? this.c : this;
        r3a otherOriginal = other.c != null ? other.c : other;
        return thisOriginal == otherOriginal;
    }

    @Override
    public final s78 g() {
        return p2h.p(a.b());
    }

    @Override
    public final List getParameters() {
        return wm4.a;
    }

    @Override
    public final int hashCode() {
        if (c != null) {
            return c.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public final String toString() {
        return "CapturedType(" + a + ")";
    }

    public r3a(ekf projection, ly0 supplier, xjf parameter, int mask) {
        // Bit 2 of mask drops the supplier and bit 8 drops the parameter; the original is always
        // null. Example: mask 10 drops both.
        this(projection, (mask & 2) != 0 ? null : supplier, null, (mask & 8) != 0 ? null : parameter);
    }
}
