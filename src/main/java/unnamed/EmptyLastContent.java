/*
 * A shared, stateless end-of-content marker with an empty body and empty trailers. Retaining or
 * duplicating returns the same instance, and reference counting never changes it.
 */
package unnamed;

public final class EmptyLastContent implements LastContent {

	@Override
	public final ContentHolder retainWith(Object ref) {
		return this;
	}

	@Override
	public final NettyByteBuf content() {
		return SslBuffer.EMPTY_BUFFER;
	}

	@Override
	public final HeaderMap trailingHeaders() {
		return EmptyHeaders.EMPTY_HEADERS;
	}

	@Override
	public final ContentHolder duplicate() {
		return this;
	}

	@Override
	public final int refCnt() {
		// Stays 1 because release never frees anything and returns false.
		return 1;
	}

	@Override
	public final boolean release() {
		return false;
	}

	@Override
	public final CompletionState getDecoderResult() {
		return CompletionState.SUCCESS_RESULT;
	}

	@Override
	public final void setDecoderResult(CompletionState result) {
		// Not supported
		throw new UnsupportedOperationException("read only");
	}

	@Override
	public final String toString() {
		return "EmptyLastHttpContent";
	}
}
