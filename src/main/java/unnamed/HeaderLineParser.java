/*
 * Reads one header line from a byte buffer into a ContentDecoder, one byte at a time, enforcing a
 * size limit. readHeaderBlock clears the decoder and calls forEachByte, which feeds acceptByte
 * until it returns false at a line feed; the reader then moves one past that index. headerBytes is
 * not reset per line, so the limit covers every line read through this parser.
 */
package unnamed;

public class HeaderLineParser implements ByteAcceptor {
  public final int maxHeaderSize;
  public int headerBytes;
  public final Object buffer;

  public HeaderLineParser(int maxHeaderSize, int headerBytes, ResultSupplier buffer) {
    this.maxHeaderSize = maxHeaderSize;
    this.headerBytes = headerBytes;
    this.buffer = buffer;
  }

  @Override
  public boolean acceptByte(byte value) {
    ContentDecoder dec = (ContentDecoder) buffer;
    char ch = (char) (value & 0xFF);
    if (ch == '\n') {
      int len = dec.length;
      // Drop a '\r' that precedes the '\n'.
      if (len >= 1 && dec.chars[len - 1] == '\r') {
        // The dropped '\r' was counted when appended, so the count is taken back.
        headerBytes--;
        if (len - 1 < 0 || len - 1 > len) {
          Failures.illegalArgument(
              ConstructorListas.toException(
                  StringBuilderHelper.formatRange(len - 1, "length: ", " (length: >= 0, <= "), dec.length, ')'));
        } else {
          dec.length = len - 1;
        }
      }
      return false;
    }
    headerBytes++;
    if (headerBytes > maxHeaderSize) {
      throw createOverflowException(maxHeaderSize);
    }
    dec.append(ch);
    return true;
  }

  public NamedTypeBase createOverflowException(int maxHeaderSize) {
    return new MessageException7(
        StringBuilderHelper.formatLimit(maxHeaderSize, "HTTP header is larger than ", " bytes."));
  }

  public ContentDecoder readHeaderBlock(NettyByteBuf input) {
    int remaining = headerBytes;
    ContentDecoder dec = (ContentDecoder) buffer;
    dec.length = 0;
    int idx = input.forEachByte(this);
    if (idx == -1) {
      // With no line feed the reader is not advanced, so restoring the count keeps the partial
      // line from being counted twice on the next attempt.
      headerBytes = remaining;
      return null;
    }
    idx++;
    input.advanceReader(idx);
    return dec;
  }

  /**
   * headerBytes starts at 0 with this constructor.
   */
  public HeaderLineParser(ContentDecoder buffer, int maxHeaderSize) {
    this.buffer = buffer;
    this.maxHeaderSize = maxHeaderSize;
  }
}
