/*
 * Decodes one binary section from a sample buffer into a command object wrapped in a ParseResult.
 * A bit reader parses the fixed header: a 33-bit adjustment, a 12-bit length and an 8-bit command
 * type. A byte reader over the same array then skips the 14-byte header and reads a body chosen by
 * that type. Types 0, 4, 5, 6 and 255 are decoded, and any other type yields an empty result. A
 * PtsAdjuster is kept across calls and rebuilt when the buffer offset changes; it turns the times
 * read for types 5 and 6 into unwrapped values.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TsMetadataExtractor extends MetadataDecoderBase {
   /**
    * Byte reader over the same array as bitArray; it reads the command body after the header.
    */
   public final ByteScratch data;
   public final BitScratch bitArray;
   /**
    * Kept across calls and replaced only when the input buffer's offsetUs differs from
    * adjusterOffsetUs.
    */
   public PtsAdjuster timestampAdjuster;
   /**
    * The offsetUs of the buffer that the current timestampAdjuster was built for.
    */
   private long adjusterOffsetUs;

   public TsMetadataExtractor() {
      this.data = new ByteScratch(1, false);
      this.bitArray = new BitScratch();
   }

   @Override
   public final ParseResult parseSample(OffsetInputBuffer inputBuffer, ByteBuffer buffer) {
      ByteScratch data = this.data;
      BitScratch bitArray = this.bitArray;
      PtsAdjuster adjuster = this.timestampAdjuster;
      boolean sameOffset = false;
      // A new adjuster is built when none exists or the offset it was built for differs from this
      // buffer's offset, so timestampAdjuster is never null below.
      if (adjuster != null) {
         long firstSampleTimestampUs;
         synchronized (adjuster) {
            firstSampleTimestampUs = adjuster.firstSampleTimestampUs;
         }
         sameOffset = inputBuffer.offsetUs == adjusterOffsetUs;
      }
      if (!sameOffset) {
         this.timestampAdjuster = new PtsAdjuster(inputBuffer.timestamp);
         // The new adjuster is fed the buffer timestamp minus its offset right away.
         this.timestampAdjuster.adjustTimestamp(inputBuffer.timestamp - inputBuffer.offsetUs);
         this.adjusterOffsetUs = inputBuffer.offsetUs;
      }

      byte[] array = buffer.array();
      int limit = buffer.limit();
      data.reset(limit, array);
      bitArray.reset(limit, array);
      // Header bits are 39 skipped, 33 adjustment, 20 skipped, 12 length and 8 type, 112 in all,
      // which is why the byte reader skips exactly 14 bytes.
      bitArray.skipBits(39);
      // Joins a 1-bit high part and 32 low bits into a 33-bit value; the mask stops sign
      // extension, so a top bit of 1 with low bits of 0 gives 4294967296.
      long ptsAdjustment = (long) bitArray.readBits(1) << 32 | (bitArray.readBits(32) & 0xFFFFFFFFL);
      bitArray.skipBits(20);
      int sectionLength = bitArray.readBits(12);
      int commandType = bitArray.readBits(8);
      data.skipBytes(14);
      SectionCommand command;
      switch (commandType) {
      case 0:
         command = new EmptyParcelable2();
         break;
      case 5: {
         PtsAdjuster eventAdjuster = this.timestampAdjuster;
         long eventId = data.readUnsignedInt();
         boolean isCancelled = (data.readUnsignedByte() & 0x80) != 0;
         // Stays empty unless the event is active and not program-level.
         List entries = Collections.EMPTY_LIST;
         boolean isOut;
         boolean isProgramLevel;
         boolean isImmediate;
         boolean autoReturn;
         int programId;
         int availNum;
         int availsExpected;
         long eventTime;
         // -9223372036854775807 is used throughout as the value for an absent time or duration.
         long duration = -9223372036854775807L;
         if (!isCancelled) {
            // Flag bits: 0x80 out, 0x40 program-level, 0x20 duration present, 0x10 immediate.
            int flags = data.readUnsignedByte();
            isOut = (flags & 0x80) != 0;
            isProgramLevel = (flags & 0x40) != 0;
            boolean hasDuration = (flags & 0x20) != 0;
            isImmediate = (flags & 0x10) != 0;
            // An event time is read only for program-level events that are not immediate.
            eventTime = isProgramLevel && !isImmediate ? TimestampReader.read(ptsAdjustment, data) : -9223372036854775807L;
            if (!isProgramLevel) {
               int count = data.readUnsignedByte();
               ArrayList list = new ArrayList<>(count);

               for (int i = 0; i < count; i++) {
                  int tag = data.readUnsignedByte();
                  long entryTime;
                  // Immediate events carry no per-entry time, so none is read and the absent value
                  // is unwrapped instead.
                  if (!isImmediate) {
                     entryTime = TimestampReader.read(ptsAdjustment, data);
                  } else {
                     entryTime = -9223372036854775807L;
                  }

                  list.add(new SegmentEntry(entryTime, tag, eventAdjuster.unwrapPts(entryTime)));
               }

               entries = list;
            }

            if (hasDuration) {
               long durationFlags = data.readUnsignedByte();
               autoReturn = (durationFlags & 0x80L) != 0L;
               // The duration is a 33-bit count of 90 kHz ticks converted to microseconds: 90000
               // ticks give 90000 * 1000 / 90 = 1000000.
               duration = ((durationFlags & 1L) << 32 | data.readUnsignedInt()) * 1000L / 90L;
            } else {
               autoReturn = false;
            }

            // These three fields are read whether or not a duration was present.
            programId = data.readUnsignedShort();
            availNum = data.readUnsignedByte();
            availsExpected = data.readUnsignedByte();
         } else {
            // A cancelled event carries no further fields, so everything else takes false, zero or
            // the absent time.
            isOut = false;
            isProgramLevel = false;
            isImmediate = false;
            autoReturn = false;
            programId = 0;
            availNum = 0;
            availsExpected = 0;
            eventTime = -9223372036854775807L;
            duration = -9223372036854775807L;
         }

         command = new ScheduleSnapshot(eventId, isCancelled, isOut, isProgramLevel, isImmediate, eventTime, eventAdjuster.unwrapPts(eventTime), entries, autoReturn, duration, programId, availNum, availsExpected);
         break;
      }
      case 255: {
         long identifier = data.readUnsignedInt();
         // The 4-byte identifier counts toward the section length, so a length of 10 leaves a
         // 6-byte payload.
         int payloadLength = sectionLength - 4;
         byte[] payload = new byte[payloadLength];
         data.readBytes(0, payloadLength, payload);
         command = new TimedPayload(identifier, payload, ptsAdjustment);
         break;
      }
      case 4: {
         int programCount = data.readUnsignedByte();
         ArrayList programs = new ArrayList<>(programCount);

         for (int i = 0; i < programCount; i++) {
            long eventId = data.readUnsignedInt();
            boolean isCancelled = (data.readUnsignedByte() & 0x80) != 0;
            ArrayList entries = new ArrayList<>();
            boolean isOut;
            boolean isProgramLevel;
            boolean autoReturn;
            int programId;
            int availNum;
            int availsExpected;
            long utcTime;
            long duration;
            if (!isCancelled) {
               int flags = data.readUnsignedByte();
               isOut = (flags & 0x80) != 0;
               isProgramLevel = (flags & 0x40) != 0;
               boolean hasDuration = (flags & 0x20) != 0;
               // Unlike the type 5 case, times here are raw 32-bit values with no adjustment or
               // unwrapping.
               utcTime = isProgramLevel ? data.readUnsignedInt() : -9223372036854775807L;
               if (!isProgramLevel) {
                  int count = data.readUnsignedByte();
                  // Replaced by a list sized to the count; for program-level or cancelled entries
                  // it stays an empty list.
                  entries = new ArrayList<>(count);

                  for (int j = 0; j < count; j++) {
                     int tag = data.readUnsignedByte();
                     long entryTime = data.readUnsignedInt();
                     entries.add(new PidEntry(tag, entryTime));
                  }
               }

               if (hasDuration) {
                  long durationFlags = data.readUnsignedByte();
                  autoReturn = (durationFlags & 0x80L) != 0L;
                  duration = ((durationFlags & 1L) << 32 | data.readUnsignedInt()) * 1000L / 90L;
               } else {
                  autoReturn = false;
                  duration = -9223372036854775807L;
               }

               programId = data.readUnsignedShort();
               availNum = data.readUnsignedByte();
               availsExpected = data.readUnsignedByte();
            } else {
               isOut = false;
               isProgramLevel = false;
               autoReturn = false;
               programId = 0;
               availNum = 0;
               availsExpected = 0;
               utcTime = -9223372036854775807L;
               duration = -9223372036854775807L;
            }

            programs.add(new ProgramInfo(eventId, isCancelled, isOut, isProgramLevel, entries, utcTime, autoReturn, duration, programId, availNum, availsExpected));
         }

         command = new ItemListParcelable(programs);
         break;
      }
      case 6: {
         PtsAdjuster signalAdjuster = this.timestampAdjuster;
         long signalTime = TimestampReader.read(ptsAdjustment, data);
         // The signal time is read once and also unwrapped by the current adjuster.
         long adjustedTime = signalAdjuster.unwrapPts(signalTime);
         command = new TimestampReader(signalTime, adjustedTime);
         break;
      }
      default:
         // Unknown command types produce no command.
         command = null;
      }

      // With no command, the result is built with no arguments.
      return command == null ? new ParseResult() : new ParseResult(command);
   }
}
