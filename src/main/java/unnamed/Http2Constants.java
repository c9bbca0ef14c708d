/*
 * Shared HTTP/2 values: the upgrade header name, the cleartext upgrade token and a read-only
 * buffer holding the client connection preface. A helper writes a 9-byte frame header.
 */
package unnamed;

public abstract class Http2Constants {
    public static final StringUtils upgradeHeader;

    public static final String h2cToken;

    public static final NettyByteBuf clientPreface;

    static {
        StringUtils header = new StringUtils("HTTP2-Settings");
        header.text = "HTTP2-Settings";
        upgradeHeader = header;
        h2cToken = "h2c";
        // The preface string is exactly 24 ASCII bytes, matching the initial capacity.
        NettyByteBuf preface = SslBuffer.INSTANCE
                .allocate(24, Integer.MAX_VALUE)
                .writeBytes("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n".getBytes(Charsets.DEFAULT));
        clientPreface = new BufferSnapshot(preface).asReadOnly();
    }

    public static void writeFrameHeader(NettyByteBuf buf, int length, byte type, FrameFlags frameFlags, int streamId) {
        // The length is written in 3 bytes, so it must fit in 0 to 16777215. The stream id that
        // follows takes a full 4-byte int.
        buf.writeMedium(length);
        buf.writeByte((int) type);
        buf.writeByte(frameFlags.value);
        buf.writeInt(streamId);
    }
}
