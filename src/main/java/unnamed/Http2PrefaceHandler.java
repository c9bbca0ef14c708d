/*
 * Runs the opening exchange of an HTTP/2 connection. sendPreface, called from the constructor and
 * again from onCancel, writes the preface when usePreface is off, and the initial SETTINGS in both
 * cases, once the channel is active. Incoming bytes go to writeMessageSetItems, which first
 * consumes them against prefaceBuffer through checkPreface, then requires a first frame of type
 * SETTINGS before installing a FrameHandler on the connection and passing the bytes on.
 * prefaceBuffer is released and cleared on a full match, in finishWrite and in onDetached, so each
 * path must null it after release.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import okhttp3.internal.http2.Settings;

public final class Http2PrefaceHandler extends CodedStateBase {
	public boolean prefaceReceived;
	public final Http2Connection connection;
	public NettyByteBuf prefaceBuffer;

	public Http2PrefaceHandler(Http2Connection connection, Sink2 ctx) {
		super(8, connection);
		this.connection = connection;
		// The expected bytes are kept only when usePreface is set; null means checkPreface has
		// nothing to match.
		this.prefaceBuffer = connection.flowController.transport.options.clientOptions.usePreface
				? Http2Constants.clientPreface.toByteBuf()
				: null;
		this.sendPreface(ctx);
	}

	@Override
	public final void finishWrite(Sink2 ctx) throws IOException {
		ReleasableBuffer buffer = this.prefaceBuffer;
		if (buffer != null) {
			buffer.release();
			this.prefaceBuffer = null;
		}
		super.finishWrite(ctx);
	}

	@Override
	public final boolean isReady() {
		// Set by sendPreface, not by reading; it turns true once writes have been issued on an
		// active channel.
		return this.prefaceReceived;
	}

	@Override
	public final void onCancel(Sink2 ctx) {
		// Retries the writes if the channel was not active at construction; the prefaceReceived
		// guard in sendPreface keeps them to one round.
		this.sendPreface(ctx);
		if (this.connection.flushRequired) {
			ctx.flush();
		}
	}

	@Override
	public final void onDetached() {
		ReleasableBuffer buffer = this.prefaceBuffer;
		if (buffer != null) {
			buffer.release();
			this.prefaceBuffer = null;
		}
	}

	@Override
	public final void writeMessageSetItems(Sink2 ctx, NettyByteBuf in, List out) {
		Http2Connection connection = this.connection;
		try {
			// Fewer than 5 bytes or an unfinished preface returns without consuming the frame
			// header, so the next call checks again.
			if (ctx.channel().isActive() && checkPreface(in) && in.readableBytes() >= 5) {
				// The frame header holds a 3-byte length, then the type at offset 3 and the flags
				// at offset 4; type 4 is SETTINGS, and flag bit 1 marks an ACK, which cannot open
				// the exchange.
				short frameType = in.getByte(in.readerIndex() + 3);
				short flags = in.getByte(in.readerIndex() + 4);
				if (frameType == 4 && (flags & 1) == 0) {
					FrameHandler frameHandler = new FrameHandler(connection);
					connection.frameHandler = frameHandler;
					frameHandler.writeMessageSetItems(ctx, in, out);
					return;
				}
				ErrorCode error = ErrorCode.PROTOCOL_ERROR;
				Object[] args = new Object[1];
				int readerIndex = in.readerIndex();
				HexStyle style = Http2Util.DEFAULT_STYLE;
				args[0] = HexDump.dump(readerIndex, 5, in);
				throw ExceptionBase.connectionError(error,
						"First received frame was not SETTINGS. Hex dump for first 5 bytes: %s", args);
			}
			return;
		} catch (Throwable e) {
			connection.processHandshakeMessage(ctx, false, e);
			return;
		}
	}

	public final boolean checkPreface(NettyByteBuf in) throws ExceptionBase {
		NettyByteBuf buffer = this.prefaceBuffer;
		// Null means no preface is expected or it has already been fully matched.
		if (buffer == null) {
			return true;
		}
		int remaining = buffer.readableBytes();
		// Compares only what has arrived: with 10 expected bytes left and 4 received, 4 are
		// compared and skipped on both sides, 6 stay expected, and false asks for more data.
		int length = Math.min(in.readableBytes(), remaining);
		int index = 0;
		if (length != 0) {
			int readerIndex = in.readerIndex();
			NettyByteBuf expected = this.prefaceBuffer;
			if (Http2Util.equalsRange(in, readerIndex, expected, expected.readerIndex(), length)) {
				in.skipBytes(length);
				this.prefaceBuffer.skipBytes(length);
				if (!this.prefaceBuffer.isReadable()) {
					this.prefaceBuffer.release();
					this.prefaceBuffer = null;
					return true;
				}
				return false;
			}
		}

		// looks for the marker within the first 1024 received bytes
		NettyByteBuf needle = Http2Preface.PREFACE;
		// A mismatch, or an input with nothing readable, lands here; finding the marker lets the
		// error below tell an HTTP/1.x request apart from other bad input.
		NettyByteBuf haystack = in.slice(in.readerIndex(), Math.min(in.readableBytes(), 1024));
		HexStyle style = Http2Util.DEFAULT_STYLE;
		search: {
			notFound: {
				if (haystack != null && needle != null && needle.readableBytes() <= haystack.readableBytes()) {
					int haystackLength = haystack.readableBytes();
					int needleLength = needle.readableBytes();
					// An empty needle counts as found at index 0; a one-byte needle is a plain
					// byte scan.
					if (needleLength == 0) {
						break search;
					}
					if (needleLength == 1) {
						int start = haystack.readerIndex();
						int end = haystack.writerIndex();
						index = haystack.indexOf(needle.getByte(needle.readerIndex()), start, end);
						break search;
					}
					int needleStart = needle.readerIndex();
					int haystackStart = haystack.readerIndex();
					// Each longestMatch result packs a critical position in its high 32 bits and a
					// period in its low 32 bits; the larger of the two orderings gives the
					// critical factorization for a two-way string search.
					long forwardMatch = Http2Util.longestMatch(needle, needleLength, needleStart, true);
					long backwardMatch = Http2Util.longestMatch(needle, needleLength, needleStart, false);
					int critical = Math.max((int) (forwardMatch >> 32), (int) (backwardMatch >> 32));
					int period = Math.max((int) forwardMatch, (int) backwardMatch);
					int remainder = needleLength - period;
					int afterCritical = critical + 1;
					// When the needle repeats after period bytes, memory records how much of it
					// already matched before a period shift so those bytes are not compared again.
					if (Http2Util.equalsRange(needle, needleStart, needle, needleStart + period,
							Math.min(remainder, afterCritical))) {
						int position = 0;
						while (true) {
							int memory = -1;
							while (true) {
								if (position > haystackLength - needleLength) {
									break notFound;
								}
								int right;
								for (right = Math.max(critical, memory) + 1; right < needleLength
										&& needle.getByte(right + needleStart) == haystack.getByte(right + position + haystackStart); right++) {}
								if (right > haystackLength) {
									break notFound;
								}
								if (right < needleLength) {
									position += right - critical;
									break;
								}
								int left;
								for (left = critical; left > memory
										&& needle.getByte(left + needleStart) == haystack.getByte(left + position + haystackStart); left--) {}
								if (left <= memory) {
									index = position + haystackStart;
									break search;
								}
								position += period;
								memory = remainder - 1;
							}
						}
					}
					// Otherwise no periodic structure is assumed, and a mismatch on the left half
					// shifts by the larger half plus one.
					int shift = Math.max(afterCritical, needleLength - critical - 1) + 1;
					int position = 0;
					while (position <= haystackLength - needleLength) {
						int right;
						for (right = afterCritical; right < needleLength
								&& needle.getByte(right + needleStart) == haystack.getByte(right + position + haystackStart); right++) {}
						if (right > haystackLength) {
							break;
						}
						if (right >= needleLength) {
							int left;
							for (left = critical; left >= 0
									&& needle.getByte(left + needleStart) == haystack.getByte(left + position + haystackStart); left--) {}
							if (left < 0) {
								index = position + haystackStart;
								break search;
							}
							position += shift;
						} else {
							position += right - critical;
						}
					}
				}
			}
			index = -1;
		}

		if (index != -1) {
			Object[] args = {in.toString(in.readerIndex(), index - in.readerIndex(), Charsets2.DECODE_CHARSET)};
			throw ExceptionBase.connectionError(ErrorCode.PROTOCOL_ERROR, "Unexpected HTTP/1.x request: %s", args);
		}
		Object[] args = {HexDump.dump(in.readerIndex(), Math.min(in.readableBytes(), this.prefaceBuffer.readableBytes()), in)};
		throw ExceptionBase.connectionError(ErrorCode.PROTOCOL_ERROR,
				"HTTP/2 client preface string missing or corrupt. Hex dump for received bytes: %s", args);
	}

	public final void sendPreface(Sink2 ctx) {
		Http2Connection connection = this.connection;
		StreamFlowController flowController = connection.flowController;
		if (!this.prefaceReceived && ctx.channel().isActive()) {
			this.prefaceReceived = true;

			boolean usePreface = flowController.transport.options.clientOptions.usePreface;
			CloseOnFailureCallback listener = ThemeHolder.closeOnFailureInstance;
			if (!usePreface) {
				// With usePreface off, this side sends the preface itself before SETTINGS; each
				// write gets ThemeHolder.closeOnFailureInstance as its listener.
				ctx.write(Http2Constants.clientPreface.toByteBuf()).addListener(listener);
			}
			Settings settings = connection.initialSettings;
			RequestBuilder6 promise = ctx.newPromise();
			flowController.frameWriter.writeSettings(ctx, settings, promise).addListener(listener);
			if (!usePreface) {
				connection.enterState(ctx, AppCodecHelper.VARIANT_2);
			}
		}
	}
}
