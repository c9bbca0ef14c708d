/*
 * Translates a unicode escape starting at index into one char written to writer. It returns how
 * many input chars were consumed, or 0 when index does not start an escape.
 */
package unnamed;

import java.io.StringWriter;

public final class UnicodeUnescaper extends EscapeTranslator {
   @Override
   public final int translate(String input, int index, StringWriter writer) {
      try {
         if (input.charAt(index) == '\\') {
            int next = index + 1;
            if (next < input.length() && input.charAt(next) == 'u') {
               // Several 'u' characters may follow the backslash.
               int consumed = 2;
               int position;
               while (true) {
                  position = index + consumed;
                  if (position >= input.length() || input.charAt(position) != 'u') {
                     break;
                  }
                  consumed++;
               }

               if (position < input.length() && input.charAt(position) == '+') {
                  consumed++;
               }

               int start = index + consumed;
               int end = start + 4;
               if (end <= input.length()) {
                  CharSequence hex = input.subSequence(start, end);
                  try {
                     writer.write((char) Integer.parseInt(hex.toString(), 16));
                  } catch (NumberFormatException e) {
                     // Non-hex characters among the four become an IllegalArgumentException that
                     // names them.
                     throw new IllegalArgumentException("Unable to parse unicode value: " + hex, e);
                  }
                  consumed += 4;
                  return consumed;
               }

               // With fewer than four characters left, the text from the backslash onward goes to
               // reportError, and if that returns, 0 is reported as consumed.
               HardwareBitmapHelper.reportError("Less than 4 hex digits in unicode value: '", input.subSequence(index, input.length()),
                       "' due to end of CharSequence");
               return 0;
            }
         }

         return 0;
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, is rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
