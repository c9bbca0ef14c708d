package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Buffer with zero capacity. Every index or length check passes only for 0. Single-value reads and
 * writes always throw IndexOutOfBoundsException, and zero-length bulk operations return this
 * unchanged.
 */
public final class EmptyByteBuf extends NettyByteBuf {
    public static final ByteBuffer e;
    public static final long f;
    public EmptyByteBuf d;
    public final FlagHolder a;
    public final ByteOrder b;
    public final String c;

    static {
        // One zero-length direct buffer is shared by every instance and handed out by K0, L0, N0,
        // O0 and r0.
        ByteBuffer empty = ByteBuffer.allocateDirect(0);
        e = empty;
        long address = 0;
        // Any Throwable while resolving the address leaves f at 0, and p0 then reports that there
        // is no memory address.
        try {
            if (ByteArrays.canAccessMemory()) {
                address = MemoryAccess.address(empty);
            }
        } catch (Throwable unused) {
        }
        f = address;
    }

    /**
     * alloc must be non-null. The byte order is kept as given.
     */
    public EmptyByteBuf(FlagHolder flagHolder, ByteOrder byteOrder) {
        AppUtils.requireNotNull(flagHolder, "alloc");
        this.a = flagHolder;
        this.b = byteOrder;
        // The name is built once and returned by toString. It ends in BE for big-endian and LE for
        // any other order, including null.
        this.c = ClassNames.nameOf(this).concat(byteOrder == ByteOrder.BIG_ENDIAN ? "BE" : "LE");
    }

    /**
     * Accepts only index 0. Any other index throws.
     */
    public final void i2(int index) {
        if (index == 0) {
            return;
        }
        MultiPurposeHelper.throwIndexOutOfBounds();
    }

    /**
     * checkNonNegative rejects a negative length before the zero test, and any positive length
     * throws.
     */
    public final void k2(int length) {
        AppUtils.checkNonNegative(length, "length");
        if (length == 0) {
            return;
        }
        MultiPurposeHelper.throwIndexOutOfBounds();
    }

    /**
     * Passes only when index and length are both 0. For example, (0, 0) returns, while (0, 1) and
     * (1, 0) throw.
     */
    public final void j2(int index, int length) {
        AppUtils.checkNonNegative(length, "length");
        if (index == 0 && length == 0) {
            return;
        }
        MultiPurposeHelper.throwIndexOutOfBounds();
    }

    @Override // unnamed.NettyByteBuf
    public final boolean A0() {
        return false;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf A1(int start, int end) {
        // start and end must both be 0.
        i2(start);
        i2(end);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean B0(int length) {
        return false;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf B1(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf C0() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf C1(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int D0() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf D1(int index, long value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf E() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf E1(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int F(NettyByteBuf other) {
        // Returns -1 when other.y0() is true and 0 otherwise. No byte content is compared.
        return other.y0() ? -1 : 0;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf F1(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf G1(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf H() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf H1(int length) {
        j2(0, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf I() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int I0() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf I1(int length) {
        k2(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int J(int minWritableBytes) {
        AppUtils.checkNonNegative(minWritableBytes, "minWritableBytes");
        return minWritableBytes != 0 ? 1 : 0;
    }

    @Override // unnamed.NettyByteBuf
    public final long J0() {
        if (p0()) {
            return f;
        }
        Failures.noAddress();
        return 0L;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf J1() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf K(int minWritableBytes) {
        AppUtils.checkNonNegative(minWritableBytes, "minWritableBytes");
        if (minWritableBytes == 0) {
            return this;
        }
        MultiPurposeHelper.throwIndexOutOfBounds();
        return null;
    }

    @Override // unnamed.NettyByteBuf
    public final ByteBuffer K0() {
        return e;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf K1(int index, int length) {
        j2(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int L(int index, int length, ByteVisitor visitor) {
        j2(index, length);
        return -1;
    }

    @Override // unnamed.NettyByteBuf
    public final ByteBuffer L0(int index, int length) {
        j2(index, length);
        return e;
    }

    @Override // unnamed.NettyByteBuf
    public final String L1(int index, int length, Charset charset) {
        j2(index, length);
        return "";
    }

    @Override // unnamed.NettyByteBuf
    public final int M(HeaderLineParser headerLineParser) {
        return -1;
    }

    /**
     * Returns 1, matching the single-element arrays returned by N0 and O0.
     */
    @Override // unnamed.NettyByteBuf
    public final int M0() {
        return 1;
    }

    @Override // unnamed.NettyByteBuf
    public final String M1(Charset charset) {
        return "";
    }

    @Override // unnamed.NettyByteBuf
    public final byte N(int index) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Each call makes a fresh array, but its one element is always the shared buffer e.
     */
    @Override // unnamed.NettyByteBuf
    public final ByteBuffer[] N0() {
        return new ByteBuffer[]{e};
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf N1() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final ByteBuffer[] O0(int index, int length) {
        j2(index, length);
        return new ByteBuffer[]{e};
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf O(int index, int offset, int length, byte[] bytes) {
        j2(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf O1_2(Object hint) {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf P(int index, int length, OutputStream outputStream) {
        j2(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf P1() {
        return null;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf Q0(ByteOrder endianness) {
        AppUtils.requireNotNull(endianness, "endianness");
        if (endianness == this.b) {
            return this;
        }
        EmptyByteBuf swapped = this.d;
        if (swapped != null) {
            return swapped;
        }
        EmptyByteBuf created = new EmptyByteBuf(this.a, endianness);
        this.d = created;
        return created;
    }

    @Override // unnamed.NettyByteBuf
    public final int Q1() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf R(int index, NettyByteBuf buf, int offset, int length) {
        j2(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf R1(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf S1(int offset, int length, NettyByteBuf buf) {
        k2(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf T(int index, byte[] bytes) {
        // The length comes from the array, so any non-empty array throws, even at index 0.
        j2(index, bytes.length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final byte T0() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf T1(int offset, int length, byte[] bytes) {
        k2(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf U(ByteBuffer byteBuffer, int index) {
        // The length is the buffer's remaining count. Its position is not moved here.
        j2(index, byteBuffer.remaining());
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf U0(int length) {
        k2(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf U1(int length, NettyByteBuf buf) {
        k2(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf V0(int offset, int length, byte[] bytes) {
        k2(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf V1(NettyByteBuf buf) {
        // The length is buf.l1(). For another buffer of this class l1() is 0, so the check passes.
        k2(buf.l1());
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf W0(OutputStream outputStream, int length) {
        k2(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf W1(ByteBuffer byteBuffer) {
        k2(byteBuffer.remaining());
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int X(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf X1(byte[] bytes) {
        // For example, a zero-length array returns this, while a three-byte array throws.
        k2(bytes.length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int Y(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf Y0(byte[] bytes) {
        k2(bytes.length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf Y1(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final long Z(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int Z0() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int Z1(CharSequence charSequence, Charset charset) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final RefCounted a() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final long a0(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int a1() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf a2(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final FlagHolder alloc() {
        return this.a;
    }

    @Override // unnamed.NettyByteBuf
    public final byte[] array() {
        // Shared empty array from BaseParser. Nothing can be stored into a zero-length array.
        return BaseParser.EMPTY_BYTES;
    }

    @Override // unnamed.NettyByteBuf
    public final long b1() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf b2(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int c1() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf c2(long value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int d() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf d1(int length) {
        k2(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf d2(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int e() {
        return 1;
    }

    @Override // unnamed.NettyByteBuf
    public final int e0(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final short e1() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf e2(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof NettyByteBuf) && !((NettyByteBuf) obj).y0();
    }

    @Override // unnamed.NettyByteBuf
    public final short f0(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf f1(int length) {
        k2(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf f2() {
        k2(255);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final short g0(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final short g1() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int g2() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final short h0(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf h2(int index) {
        i2(index);
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1;
    }

    @Override // unnamed.NettyByteBuf
    public final long i1() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final long j0(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int j1() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final long k0(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int k1() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int l0(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int l1() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final int m1() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final RefCounted n(Object hint) {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int n0(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final boolean o0() {
        return true;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean p0() {
        return f != 0L;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf p1(int index) {
        i2(index);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int q0(byte value, int from, int to) {
        i2(from);
        i2(to);
        return -1;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf q1() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final ByteBuffer r0(int index, int length) {
        return e;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf r1_2() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf s1() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean t(int decrement) {
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.c;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf u() {
        return SslBuffer.wrap(this);
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf u1() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int v() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean v0() {
        return true;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf v1(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final boolean w0() {
        return false;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf w1(int index, int offset, int length, byte[] bytes) {
        j2(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf x1(int index, NettyByteBuf buf, int offset, int length) {
        j2(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean y0() {
        return false;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf y1(ByteBuffer byteBuffer, int index) {
        j2(index, byteBuffer.remaining());
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int z1(int index, CharSequence charSequence, Charset charset) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final ByteOrder order() {
        return this.b;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean release() {
        return false;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf A(int index) {
        throw null;
    }
}
