/*
 * Stores protobuf fields that the message schema does not know, keyed by their wire tag.
 * ensureUnknownFields gives a message its own writable set in place of the shared empty one, and
 * parseUnknownField reads one field at the reader's current tag into such a set, recursing for
 * groups.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class UnknownFieldsUtil {

  public static UnknownFields ensureUnknownFields(Object message) {
    GeneratedMessageLite message3 = (GeneratedMessageLite) message;
    UnknownFields unknownFields = message3.unknownFields;
    // EMPTY is a shared static instance, so it is swapped for a new set before anything is added;
    // otherwise writes would reach every message still pointing at it.
    if (unknownFields == UnknownFields.EMPTY) {
      unknownFields = UnknownFields.create();
      message3.unknownFields = unknownFields;
    }
    return unknownFields;
  }

  public static boolean parseUnknownField(
      int recursionDepth, BitReader2 input, Object unknownFields) {
    try {
      int tag = input.tag;
      Message3 codedInput = (Message3) input.input;
      // A tag keeps the field number above the low three wire-type bits: tag 26 is field 3 with
      // wire type 2, length-delimited.
      int tagNumber = tag >>> 3;
      switch (tag & 7) {
        case 0:
          input.checkLastTagWas(0);
          ((UnknownFields) unknownFields).add(
              tagNumber << 3,
              codedInput.readVarint64());
          return true;
        case 1:
          input.checkLastTagWas(1);
          ((UnknownFields) unknownFields).add(
              tagNumber << 3 | 1,
              codedInput.readFixed64());
          return true;
        case 2:
          ((UnknownFields) unknownFields).add(
              tagNumber << 3 | 2,
              input.readBytes());
          return true;
        case 3:
          // Loop until we see an end group tag.
          UnknownFields subUnknownFields = UnknownFields.create();
          // For field 3 the expected end-group tag is 3 << 3 | 4 = 28.
          int endtag = tagNumber << 3 | 4;
          // Depth is checked before reading nested fields, so deeply nested groups fail with a
          // clear error instead of overflowing the stack.
          if (recursionDepth + 1 >= 100) {
            throw new InvalidProtocolBufferException(
                "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
          }
          // Nested fields go into their own set until readTag returns Integer.MAX_VALUE or a
          // nested call returns false on reaching an end-group tag.
          while (input.readTag() != Integer.MAX_VALUE) {
            if (!parseUnknownField(
                recursionDepth + 1, input, subUnknownFields)) {
              break;
            }
          }
          // The last tag read must be this group's own end tag; any other tag, including end of
          // input, is an error.
          if (endtag != input.tag) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
          }
          UnknownFields unknownFields2 = (UnknownFields) unknownFields;
          UnknownFields unknownField = subUnknownFields;
          if (unknownField.frozen) {
            unknownField.frozen = false;
          }
          unknownFields2.add(
              tagNumber << 3 | 3,
              unknownField);
          return true;
        case 4:
          // An end-group tag at the top level has no group to close, so it is an error; inside a
          // group, false tells the caller the group has ended.
          if (recursionDepth == 0) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
          } else {
            return false;
          }
        case 5:
          input.checkLastTagWas(5);
          ((UnknownFields) unknownFields).add(
              tagNumber << 3 | 5,
              codedInput.readFixed32());
          return true;
        default:
          throw ProtoParseErrors.invalidWireType();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions from the reader without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets checked exceptions such as InvalidProtocolBufferException pass
    // through unchanged, though parseUnknownField declares none.
    throw (T) thrown;
  }
}
