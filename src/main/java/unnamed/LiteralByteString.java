/*
 * Backs a ByteString with one whole byte array, which the constructor stores without copying.
 * Reads, UTF-8 decoding and validation, hashing, serialization and stream decoding all work on
 * that array from offset 0. Subranges come back as ByteSlice views over the same array, or as the
 * shared empty ByteString.b when the computed length is zero.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class LiteralByteString extends ByteStringBase {
	public final byte[] bytes;

	public LiteralByteString(byte[] v) {
		super();
		// Calling getClass() throws NullPointerException for a null array, so construction fails
		// at once instead of on first use.
		v.getClass();
		this.bytes = v;
	}

	@Override
	public final String A() {
		return new String(this.bytes, StandardCharsets.UTF_8);
	}

	@Override
	public final void E(CodedStateBase output) throws IOException {
		output.writeRawBytesRange(0, this.bytes.length, this.bytes);
	}

	@Override
	public final ByteBuffer a() {
		return ByteBuffer.wrap(this.bytes).asReadOnlyBuffer();
	}

	@Override
	public final void e(int v, byte[] arr_b) {
		// Copies the first v bytes into arr_b at index 0; System.arraycopy throws
		// IndexOutOfBoundsException if v exceeds either array.
		System.arraycopy(this.bytes, 0, arr_b, 0, v);
	}

	@Override
	public final boolean g(ByteString byteString0) {
		// A string of the same class is compared with Arrays.equals, which also compares lengths;
		// any other non-slice type runs its own g against this string.
		if(byteString0 instanceof LiteralByteString) {
			return Arrays.equals(this.bytes, ((LiteralByteString)byteString0).bytes);
		}
		if(!(byteString0 instanceof ByteSlice)) {
			return byteString0.g(this);
		}
		// Against a slice, this string's full length is compared with the slice's bytes starting
		// at the slice's offset, and only when this string is not longer than the slice.
		int v = this.bytes.length;
		if(v <= ((ByteSlice)byteString0).length) {
			if(v <= ((ByteSlice)byteString0).length) {
				return byteString0 instanceof LiteralByteString ? ByteString.q(this.bytes, 0, 0, ((LiteralByteString)byteString0).bytes, v) : ByteString.q(this.bytes, 0, ((ByteSlice)byteString0).offset, ((ByteSlice)byteString0).bytes, v);
			}
			Failures.illegalArgument(LogUtils.appendIntPair("Ran off end of other: 0, ", v, ((ByteSlice)byteString0).length, ", "));
			return false;
		}
		RangeChecks.lengthTooLarge(v, this.bytes.length);
		return false;
	}

	@Override
	public final byte k(int v) {
		return this.bytes[v];
	}

	@Override
	public final boolean l() {
		Utf8Processor processor = Utf8Checks.PROCESSOR;
		return Utf8Checks.isValid(0, this.bytes.length, this.bytes);
	}

	@Override
	public final InputDecoder n() {
		return CodedInputStream.h(this.bytes, 0, this.bytes.length, true);
	}

	@Override
	public final int p(int v, int v1) {
		return HashCodes.hashBytes(v, 0, v1, this.bytes);
	}

	@Override
	public final int size() {
		return this.bytes.length;
	}

	@Override
	public final ByteStringBase t() {
		int v = this.bytes.length;
		int v1 = ByteString.b(0, 44, v);
		// A zero result gives the shared empty constant; otherwise the result is the number of
		// leading bytes the slice covers.
		return v1 == 0 ? ByteString.b : new ByteSlice(this.bytes, 0, v1);
	}

	@Override
	public final ByteStringBase u(int v, int v1) {
		int v2 = this.bytes.length;
		// Works like t but passes v1 as the end bound.
		int v3 = ByteString.b(0, v1, v2);
		return v3 == 0 ? ByteString.b : new ByteSlice(this.bytes, 0, v3);
	}
}
