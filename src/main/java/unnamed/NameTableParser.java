/*
 * Decodes a binary section whose first byte is 't' into AppInfoTable entries, each pairing an
 * application's control code with a string joined from two of its descriptors. The section length
 * bounds an outer loop over applications, and each application's loop length bounds an inner loop
 * over its descriptors. After each descriptor and application the reader jumps to the recorded
 * end, so unread bytes are skipped. Returns null when the first byte differs or when no
 * application yields both strings.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class NameTableParser extends com.google.android.exoplayer2.metadata.SimpleMetadataDecoder {
   @Override
   public final com.google.android.exoplayer2.metadata.Metadata decode(com.google.android.exoplayer2.metadata.MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
      // buffer.get() advances only the ByteBuffer. The bit reader below wraps the backing array
      // from index 0, so it reads that first byte again, and skipBits(12) passes it plus four more
      // bits before the 12-bit length.
      if (buffer.get() != 't') {
         return null;
      } else {
         byte[] data = buffer.array();
         int limit = buffer.limit();
         com.google.android.exoplayer2.util.ParsableBitArray bits = new com.google.android.exoplayer2.util.ParsableBitArray(data, limit);
         bits.skipBits(12);
         int sectionLength = bits.readBits(12);
         // Example: a length of 40 read while the reader sits at byte 3 gives an end of 39, so the
         // last four bytes of the section stay out of the loop.
         int sectionEnd = bits.getBytePosition() + sectionLength - 4;
         bits.skipBits(44);
         // Skips a block whose byte length is given by the next 12 bits.
         bits.skipBytes(bits.readBits(12));
         bits.skipBits(16);
         ArrayList entries = new ArrayList<>();

         while (bits.getBytePosition() < sectionEnd) {
            bits.skipBits(48);
            int controlCode = bits.readBits(8);
            bits.skipBits(4);
            int loopLength = bits.readBits(12);
            // loopEnd is an absolute byte index from the start of the array, like every position
            // used here.
            int loopEnd = bits.getBytePosition() + loopLength;
            String prefix = null;
            String suffix = null;

            while (bits.getBytePosition() < loopEnd) {
               int descriptorTag = bits.readBits(8);
               int descriptorLength = bits.readBits(8);
               int descriptorEnd = bits.getBytePosition() + descriptorLength;
               // Tag 2 with protocol 3 yields the prefix, and tag 21 yields the suffix with its
               // whole body read as ASCII; other tags and protocols are skipped.
               if (descriptorTag == 2) {
                  int protocolId = bits.readBits(16);
                  bits.skipBits(8);
                  if (protocolId == 3) {
                     // Each pass reads a length-prefixed ASCII string and then skips a counted
                     // list of length-prefixed blocks; when several strings fit, the last one
                     // becomes the prefix.
                     while (bits.getBytePosition() < descriptorEnd) {
                        int textLength = bits.readBits(8);
                        Charset charset = java.nio.charset.StandardCharsets.US_ASCII;
                        byte[] textBytes = new byte[textLength];
                        bits.readBytes(textBytes, 0, textLength);
                        prefix = new String(textBytes, charset);
                        int extensionCount = bits.readBits(8);
                        for (int index = 0; index < extensionCount; index++) {
                           bits.skipBytes(bits.readBits(8));
                        }
                     }
                  }
               } else if (descriptorTag == 21) {
                  Charset charset = java.nio.charset.StandardCharsets.US_ASCII;
                  byte[] textBytes = new byte[descriptorLength];
                  bits.readBytes(textBytes, 0, descriptorLength);
                  suffix = new String(textBytes, charset);
               }

               // Realigns to the descriptor's declared end whatever was read, so short or unknown
               // bodies do not shift later parsing.
               bits.setPosition(descriptorEnd * 8);
            }

            bits.setPosition(loopEnd * 8);
            // An application missing either string is dropped, and prefix and suffix start over as
            // null for each application.
            if (prefix != null && suffix != null) {
               String combined = prefix.concat(suffix);
               entries.add(new com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable(controlCode, combined));
            }
         }

         if (!entries.isEmpty()) {
            return new com.google.android.exoplayer2.metadata.Metadata(entries);
         } else {
            return null;
         }
      }
   }
}
