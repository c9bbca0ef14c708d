/*
 * Decodes MP4-embedded WebVTT samples into cues. The input is scanned as a sequence of
 * size-and-type boxes. Cue boxes are opened and their child boxes read, while all other boxes are
 * skipped. Within a cue, a settings child gives the cue's layout and a payload child gives its
 * text. Each cue box yields exactly one cue, and all of them are returned together as one static
 * set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttDecoder extends SubtitleDecoderBase {
    public final BoxReader parsableBuffer = new BoxReader();

    public Mp4WebvttDecoder() {
        super(1);
    }

    @Override
    public final TimedSampleSource decode(int dataLength, boolean reset, byte[] inputByteBuffer) throws SubtitleParseException {
        // Points the shared reader at the first dataLength bytes of the input; position starts at
        // the beginning.
        this.parsableBuffer.reset(dataLength, inputByteBuffer);
        ArrayList arrayList = new ArrayList();
        BoxReader boxReader = this.parsableBuffer;
        while (boxReader.bytesLeft() > 0) {
            // Every box header is 8 bytes, a 4-byte size followed by a 4-byte type, so fewer bytes
            // left than that cannot start a box.
            if (boxReader.bytesLeft() < 8) {
                throw new SubtitleParseException("Incomplete Mp4Webvtt Top Level box header found.");
            }
            // The size includes the 8 header bytes.
            int boxSize = boxReader.readInt();
            // "vttc" cue box
            if (boxReader.readInt() == 1987343459) {
                int remaining = boxSize - 8;
                // When a cue holds several settings or payload children, the last one read wins.
                SubtitleCueBuilder cueBuilder = null;
                CharSequence charSequence = null;
                while (remaining > 0) {
                    if (remaining < 8) {
                        throw new SubtitleParseException("Incomplete vtt cue box header found.");
                    }
                    int childSize = boxReader.readInt();
                    int childType = boxReader.readInt();
                    // For a child of size 20, the payload is 12 bytes.
                    int payloadSize = childSize - 8;
                    byte[] data = boxReader.data;
                    int offset = boxReader.position;
                    int value = EmptyPayload.VALUE;
                    // The text is decoded straight from the backing array at the current position,
                    // so it must be read before skipBytes advances past it.
                    String payload = new String(data, offset, payloadSize, TextCharsets.DEFAULT);
                    boxReader.skipBytes(payloadSize);
                    // For example, with remaining=40 and a 20-byte child: 40 - 8 - 12 leaves 20
                    // bytes for further children.
                    remaining = (remaining - 8) - payloadSize;
                    // "sttg" settings box
                    if (childType == 1937011815) {
                        CueBuilder2 settingsBuilder = new CueBuilder2();
                        CueTextParser.parseSettings(payload, settingsBuilder);
                        cueBuilder = settingsBuilder.build();
                    // "payl" text box
                    } else if (childType == 1885436268) {
                        charSequence = CueTextParser.parseText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue with no payload child still produces a cue, with empty text.
                if (charSequence == null) {
                    charSequence = "";
                }
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence;
                    arrayList.add(cueBuilder.build());
                } else {
                    Pattern pattern = CueTextParser.PATTERN;
                    CueBuilder2 cueBuilder2 = new CueBuilder2();
                    cueBuilder2.text = charSequence;
                    arrayList.add(cueBuilder2.build().build());
                }
            } else {
                // Non-cue boxes are skipped by their body length, keeping the reader aligned with
                // the next top-level header.
                boxReader.skipBytes(boxSize - 8);
            }
        }
        return new StaticCueSet(arrayList);
    }
}
