/*
 * Prints a zone offset as "GMT" followed by the offset, or returns false without writing anything
 * when the context has no offset-seconds value. The FULL style hands the offset to an
 * OffsetPrinter with the pattern "+HH:MM:ss". Every other style builds a short form by hand, and a
 * zero offset prints as plain "GMT".
 */
package unnamed;

public final class GmtOffsetFormatter implements TemporalPrinter {
   public final TextField style;

   public GmtOffsetFormatter(TextField style) {
      this.style = style;
   }

   @Override
   public final boolean print(PrintContext context, StringBuilder builder) {
      Long offset = context.getValue(DateTimeField.OFFSET_SECONDS);
      if(offset == null) {
         return false;
      } else {
         builder.append("GMT");
         if(this.style == TextField.FULL) {
            return (new OffsetPrinter("", "+HH:MM:ss")).print(context, builder);
         } else {
            int totalSeconds = AppUtils.toIntExact(offset);
            if(totalSeconds == 0) {
               return true;
            } else {
               // Remainders are taken before Math.abs, so a negative offset still gives positive
               // parts. For example, -19800 gives hours 5, minutes 30 and seconds 0, printed as
               // "GMT-5:30".
               int hours = Math.abs(totalSeconds / 3600 % 100);
               int minutes = Math.abs(totalSeconds / 60 % 60);
               int seconds = Math.abs(totalSeconds % 60);
               String sign;
               if(totalSeconds < 0) {
                  sign = "-";
               } else {
                  sign = "+";
               }

               builder.append(sign);
               builder.append(hours);
               // Minutes are written only when minutes or seconds are non-zero, and seconds only
               // when they are non-zero. So 3600 prints "GMT+1" and 3605 prints "GMT+1:00:05".
               // Hours are never padded, and adding 48, the code of '0', gives two-digit minute
               // and second fields.
               if(minutes > 0 || seconds > 0) {
                  builder.append(":");
                  builder.append((char)(minutes / 10 + 48));
                  builder.append((char)(minutes % 10 + 48));
                  if(seconds > 0) {
                     builder.append(":");
                     builder.append((char)(seconds / 10 + 48));
                     builder.append((char)(seconds % 10 + 48));
                     return true;
                  }
               }

               return true;
            }
         }
      }
   }
}
