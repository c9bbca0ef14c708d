/*
 * Splits a byte stream into messages made of CR LF terminated lines. readLine gathers the bytes of
 * one line, and parseLine feeds each line to a small state machine. State 1 waits for a request or
 * status line, and state 2 reads headers, recording any Content-Length, until an empty line. With
 * no pending body the gathered lines come back as one list and the parser resets. With a body it
 * moves to state 3, and further calls then reach the default branch.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;

public final class LineResponseParser {
    /**
     * state is 1, 2 or 3 as above, and pendingLength is the last Content-Length seen, where 0 or
     * less means no body.
     */
    public int state;
    public long pendingLength;

    /**
     * Lines of the current message, kept across calls until the message completes.
     */
    public final Object lines;

    public LineResponseParser(long length, byte[] data, int sequence) {
        this.state = sequence;
        this.pendingLength = length;
        this.lines = data.clone();
    }

    /**
     * b1 is a first byte the caller has already read. Bytes are appended until the last two
     * written are CR (13) and LF (10), so the result always ends in CR LF and is at least two
     * bytes long. Example: 'O', 'K', CR, LF gives four bytes. The end of the stream before CR LF
     * surfaces as EOFException from readByte.
     */
    public static byte[] readLine(byte b1, DataInputStream dis) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[]{b1, dis.readByte()};
        baos.write(buffer);
        while (buffer[0] != 13 || buffer[1] != 10) {
            buffer[0] = buffer[1];
            buffer[1] = dis.readByte();
            baos.write(buffer[1]);
        }
        return baos.toByteArray();
    }

    public ImmutableList parseLine(byte[] line) throws com.google.android.exoplayer2.ParserException {
        ArrayList lines = (ArrayList) this.lines;
        // Accepts only lines that end in CR LF, as readLine produces them.
        SharedUtils.checkState(line.length >= 2 && line[line.length - 2] == 13 && line[line.length - 1] == 10);

        // The line ends with '\r\n', which is excluded.
        String str = new String(line, 0, line.length - 2, MessageEncoding.CHARSET);
        // The line is kept before the state check, so lines skipped in state 1 still end up in the
        // returned message.
        lines.add(str);
        switch (this.state) {
            case 1: {
                Matcher matcher = MessagePatterns.REQUEST_LINE.matcher(str);
                if (matcher.matches()) {
                    this.state = 2;
                    break;
                } else {
                    Matcher matcher2 = MessagePatterns.STATUS_LINE.matcher(str);
                    if (matcher2.matches()) {
                        this.state = 2;
                    }
                    break;
                }
            }
            case 2:
                long value;
                try {
                    Matcher matcher = MessagePatterns.CONTENT_LENGTH.matcher(str);
                    // find rather than matches, so the header may sit anywhere in the line. A
                    // value that does not parse as a long is reported as a malformed manifest.
                    if (matcher.find()) {
                        String group = matcher.group(1);
                        group.getClass();
                        value = Long.parseLong(group);
                    } else {
                        value = -1L;
                    }
                } catch (NumberFormatException e) {
                    throw com.google.android.exoplayer2.ParserException.createForMalformedManifest(str, e);
                }

                // A line without the header keeps the length seen earlier.
                if (value != -1L) {
                    this.pendingLength = value;
                }

                if (str.isEmpty()) {
                    // Example: Content-Length: 0 followed by an empty line returns the message and
                    // resets to state 1. Content-Length: 12 followed by an empty line moves to
                    // state 3.
                    if (this.pendingLength <= 0) {
                        ImmutableList immutableList = ImmutableList.copyOf(lines);
                        lines.clear();
                        state = 1;
                        pendingLength = 0;
                        return immutableList;
                    } else {
                        this.state = 3;
                    }
                }
                break;
            default:
                Log2.throwIllegalState();
                return null;
        }
        return null;
    }

    /**
     * A fresh parser waits for a start line and has no pending body.
     */
    public LineResponseParser() {
        this.lines = new ArrayList<>();
        this.state = 1;
    }
}
