/*
 * Reads encoder delay and padding from an iTunSMPB metadata string. findSmpbTag walks the entries
 * in order and tries each comment entry keyed iTunSMPB, and each com.apple.iTunes domain entry
 * with that key. It stops at the first one tryParseSmpb accepts. Fields change only on success, so
 * they keep -1 or earlier values when nothing parses.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
   /**
    * Needs a leading space and three 8-digit hex groups, and captures the second and third. For
    * example, " 00000000 00000210 00000A4C" gives delay 0x210 = 528 and padding 0xA4C = 2636.
    */
   public static final Pattern PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
   public int encoderDelay = -1;
   public int encoderPadding = -1;

   public final boolean tryParseSmpb(String value) {
      Matcher matcher = PATTERN.matcher(value);
      if (matcher.find()) {
         try {
            String delayHex = matcher.group(1);
            // reading the field makes sure MediaUtil is initialized
            int sdkInt = MediaUtil.SDK_INT;
            // Eight hex digits above 7FFFFFFF overflow int and throw NumberFormatException, which
            // falls through to returning false.
            int encoderDelay = Integer.parseInt(delayHex, 16);
            int encoderPadding = Integer.parseInt(matcher.group(2), 16);
            // Zero delay with zero padding counts as no information: both fields stay unchanged
            // and false is returned.
            if (encoderDelay > 0 || encoderPadding > 0) {
               this.encoderDelay = encoderDelay;
               this.encoderPadding = encoderPadding;
               return true;
            }
         } catch (NumberFormatException ignored) {
         }
      }

      return false;
   }

   public final void findSmpbTag(EntryBatch metadata) {
      for (int i = 0; i < metadata.entries.length; i++) {
         com.google.android.exoplayer2.metadata.Metadata.Entry entry = metadata.entries[i];
         if (entry instanceof CommentEntry) {
            if ("iTunSMPB".equals(((CommentEntry)entry).key)) {
               if (this.tryParseSmpb(((CommentEntry)entry).value)) {
                  return;
               }
            }
         } else if (entry instanceof DomainEntry && "com.apple.iTunes".equals(((DomainEntry)entry).domain) && "iTunSMPB".equals(((DomainEntry)entry).key) && this.tryParseSmpb(((DomainEntry)entry).value)) {
            return;
         }
      }
   }
}
