/*
 * Pairs a PrinterParser with a locale, resolver style and calendar system, and builds a set of
 * standard date and time layouts once in its static block. The block composes larger formatters
 * from smaller ones, reusing the local date, local time, local date-time and offset date-time
 * results as parts, and binds most of them to the ISO ChronologyHolder through withChronology.
 * format prints a value through the printer into a StringBuilder and turns IOException into
 * FormatFailure. All fields are final, so withChronology yields a new instance instead of changing
 * this one.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public final class TemporalFormatter {
   /**
    * Set once from the instant builder in the static block, and the only formatter built there
    * that is stored in a field.
    */
   public static final TemporalFormatter ISO_FORMATTER;
   public final PrinterParser printer;
   public final Locale locale;
   public final ResolveMode resolverStyle;
   public final CalendarSystem chronology;


   static {
      // Local date: year, '-', two-digit month, '-', two-digit day of month, resolved strictly.
      TemporalFormatterBuilder localDateBuilder = new TemporalFormatterBuilder();
      DateTimeField year = DateTimeField.YEAR;
      localDateBuilder.appendValueRange(year, 4, 10, 5);
      localDateBuilder.appendLiteral('-');
      DateTimeField month = DateTimeField.MONTH_OF_YEAR;
      localDateBuilder.appendFixedWidth(month, 2);
      localDateBuilder.appendLiteral('-');
      DateTimeField dayOfMonth = DateTimeField.DAY_OF_MONTH;
      localDateBuilder.appendFixedWidth(dayOfMonth, 2);
      ResolveMode strict = ResolveMode.STRICT;
      TemporalFormatter localDatePattern = localDateBuilder.toFormatter(strict);
      ChronologyHolder isoChronology = ChronologyHolder.INSTANCE;
      // Bound to ISO before reuse, so every layout that appends it embeds the ISO-bound version.
      TemporalFormatter localDate = localDatePattern.withChronology();
      // The same date followed by a required offset id, with INSENSITIVE set before it.
      TemporalFormatterBuilder offsetDateBuilder = new TemporalFormatterBuilder();
      ParseSetting caseInsensitive = ParseSetting.INSENSITIVE;
      offsetDateBuilder.appendElement(caseInsensitive);
      offsetDateBuilder.appendFormatter(localDate);
      OffsetIdPrinter offsetId = OffsetIdPrinter.DEFAULT;
      offsetDateBuilder.appendElement(offsetId);
      offsetDateBuilder.toFormatter(strict).withChronology();
      TemporalFormatterBuilder dateBuilder = new TemporalFormatterBuilder();
      dateBuilder.appendElement(caseInsensitive);
      dateBuilder.appendFormatter(localDate);
      // Differs from the previous layout only in opening an optional section before the offset id.
      dateBuilder.optionalStart();
      dateBuilder.appendElement(offsetId);
      dateBuilder.toFormatter(strict).withChronology();
      // Local time: two-digit hour and minute, then an optional seconds part that contains a
      // second, nested optional fraction of a second.
      TemporalFormatterBuilder localTimeBuilder = new TemporalFormatterBuilder();
      DateTimeField hour = DateTimeField.HOUR_OF_DAY;
      localTimeBuilder.appendFixedWidth(hour, 2);
      localTimeBuilder.appendLiteral(':');
      DateTimeField minute = DateTimeField.MINUTE_OF_HOUR;
      localTimeBuilder.appendFixedWidth(minute, 2);
      localTimeBuilder.optionalStart();
      localTimeBuilder.appendLiteral(':');
      DateTimeField second = DateTimeField.SECOND_OF_MINUTE;
      localTimeBuilder.appendFixedWidth(second, 2);
      localTimeBuilder.optionalStart();
      DateTimeField nano = DateTimeField.NANO_OF_SECOND;
      localTimeBuilder.appendElement(new FractionPrinter(nano, 0, 9, true));
      // Unlike the date layouts, the time result is not passed through withChronology.
      TemporalFormatter localTime = localTimeBuilder.toFormatter(strict);
      // Offset and optional-offset variants of the local time, built the same way as the date
      // ones.
      TemporalFormatterBuilder offsetTimeBuilder = new TemporalFormatterBuilder();
      offsetTimeBuilder.appendElement(caseInsensitive);
      offsetTimeBuilder.appendFormatter(localTime);
      offsetTimeBuilder.appendElement(offsetId);
      offsetTimeBuilder.toFormatter(strict);
      TemporalFormatterBuilder timeBuilder = new TemporalFormatterBuilder();
      timeBuilder.appendElement(caseInsensitive);
      timeBuilder.appendFormatter(localTime);
      timeBuilder.optionalStart();
      timeBuilder.appendElement(offsetId);
      timeBuilder.toFormatter(strict);
      // Local date-time: the ISO-bound date, a literal 'T', then the time. It is reused by the
      // offset date-time and general date-time layouts.
      TemporalFormatterBuilder localDateTimeBuilder = new TemporalFormatterBuilder();
      localDateTimeBuilder.appendElement(caseInsensitive);
      localDateTimeBuilder.appendFormatter(localDate);
      localDateTimeBuilder.appendLiteral('T');
      localDateTimeBuilder.appendFormatter(localTime);
      TemporalFormatter localDateTime = localDateTimeBuilder.toFormatter(strict).withChronology();
      TemporalFormatterBuilder offsetDateTimeBuilder = new TemporalFormatterBuilder();
      offsetDateTimeBuilder.appendElement(caseInsensitive);
      offsetDateTimeBuilder.appendFormatter(localDateTime);
      offsetDateTimeBuilder.appendElement(offsetId);
      TemporalFormatter offsetDateTime = offsetDateTimeBuilder.toFormatter(strict).withChronology();
      // Zoned: the offset date-time, then an optional region id in square brackets, switching to
      // SENSITIVE before the region id.
      TemporalFormatterBuilder zonedDateTimeBuilder = new TemporalFormatterBuilder();
      zonedDateTimeBuilder.appendFormatter(offsetDateTime);
      zonedDateTimeBuilder.optionalStart();
      zonedDateTimeBuilder.appendLiteral('[');
      ParseSetting caseSensitive = ParseSetting.SENSITIVE;
      zonedDateTimeBuilder.appendElement(caseSensitive);
      ZoneQuery regionQuery;
      // regionQuery is assigned inside the call and reused for the second region id printer.
      zonedDateTimeBuilder.appendElement(new ZoneIdPrinter(regionQuery = TemporalFormatterBuilder.REGION_ONLY_QUERY, "ZoneRegionId()"));
      zonedDateTimeBuilder.appendLiteral(']');
      zonedDateTimeBuilder.toFormatter(strict).withChronology();
      // General date-time: an optional offset with a further, nested optional bracketed region id,
      // so both parts may be absent.
      TemporalFormatterBuilder dateTimeBuilder = new TemporalFormatterBuilder();
      dateTimeBuilder.appendFormatter(localDateTime);
      dateTimeBuilder.optionalStart();
      dateTimeBuilder.appendElement(offsetId);
      dateTimeBuilder.optionalStart();
      dateTimeBuilder.appendLiteral('[');
      dateTimeBuilder.appendElement(caseSensitive);
      dateTimeBuilder.appendElement(new ZoneIdPrinter(regionQuery, "ZoneRegionId()"));
      dateTimeBuilder.appendLiteral(']');
      dateTimeBuilder.toFormatter(strict).withChronology();
      // Ordinal date: year, '-', three-digit day of year, optional offset.
      TemporalFormatterBuilder ordinalDateBuilder = new TemporalFormatterBuilder();
      ordinalDateBuilder.appendElement(caseInsensitive);
      ordinalDateBuilder.appendValueRange(year, 4, 10, 5);
      ordinalDateBuilder.appendLiteral('-');
      ordinalDateBuilder.appendFixedWidth(DateTimeField.DAY_OF_YEAR, 3);
      ordinalDateBuilder.optionalStart();
      ordinalDateBuilder.appendElement(offsetId);
      ordinalDateBuilder.toFormatter(strict).withChronology();
      // Week date: week-based year, a literal text element, two-digit week of week-based year,
      // '-', one-digit day of week, optional offset.
      TemporalFormatterBuilder weekDateBuilder = new TemporalFormatterBuilder();
      weekDateBuilder.appendElement(caseInsensitive);
      WeekFieldGroup weekFields = WeekFieldConstants.DEFAULT;
      weekDateBuilder.appendValueRange(WeekBasedField.WEEK_BASED_YEAR, 4, 10, 5);
      weekDateBuilder.appendLiteralText("");
      weekDateBuilder.appendFixedWidth(WeekBasedField.WEEK_OF_WEEK_BASED_YEAR, 2);
      weekDateBuilder.appendLiteral('-');
      DateTimeField dayOfWeek = DateTimeField.DAY_OF_WEEK;
      weekDateBuilder.appendFixedWidth(dayOfWeek, 1);
      weekDateBuilder.optionalStart();
      weekDateBuilder.appendElement(offsetId);
      weekDateBuilder.toFormatter(strict).withChronology();
      // Instant layout: only INSENSITIVE and an InstantPrinter, not bound to a chronology.
      TemporalFormatterBuilder instantBuilder = new TemporalFormatterBuilder();
      instantBuilder.appendElement(caseInsensitive);
      instantBuilder.appendElement(new InstantPrinter());
      ISO_FORMATTER = instantBuilder.toFormatter(strict);
      // Compact date: four-digit year, then two-digit month and day with no separators, then an
      // optional offset.
      TemporalFormatterBuilder basicDateBuilder = new TemporalFormatterBuilder();
      basicDateBuilder.appendElement(caseInsensitive);
      basicDateBuilder.appendFixedWidth(year, 4);
      basicDateBuilder.appendFixedWidth(month, 2);
      basicDateBuilder.appendFixedWidth(dayOfMonth, 2);
      basicDateBuilder.optionalStart();
      basicDateBuilder.appendOffset("", "");
      basicDateBuilder.toFormatter(strict).withChronology();
      // Text tables keyed by Long, 1 to 7 for day of week and 1 to 12 for month, passed to
      // appendTextLookup. The first seven Long keys are shared by both maps.
      HashMap dayNames = new HashMap<>();
      Long key1 = 1L;
      dayNames.put(key1, "");
      Long key2 = 2L;
      dayNames.put(key2, "");
      Long key3 = 3L;
      dayNames.put(key3, "");
      Long key4 = 4L;
      dayNames.put(key4, "");
      Long key5 = 5L;
      dayNames.put(key5, "");
      Long key6 = 6L;
      dayNames.put(key6, "");
      Long key7 = 7L;
      dayNames.put(key7, "");
      HashMap monthNames = new HashMap<>();
      monthNames.put(key1, "");
      monthNames.put(key2, "");
      monthNames.put(key3, "");
      monthNames.put(key4, "");
      monthNames.put(key5, "May");
      monthNames.put(key6, "");
      monthNames.put(key7, "");
      monthNames.put(8L, "");
      monthNames.put(9L, "");
      monthNames.put(10L, "");
      monthNames.put(11L, "");
      monthNames.put(12L, "Dec");
      // Textual date-time: LENIENT parsing, an optional day-of-week name with its ', ' closed by
      // optionalEnd, day of month, month name, four-digit year, hours and minutes with optional
      // seconds, and an offset. It is the only layout resolved with SMART instead of STRICT.
      TemporalFormatterBuilder rfcBuilder = new TemporalFormatterBuilder();
      rfcBuilder.appendElement(caseInsensitive);
      rfcBuilder.appendElement(ParseSetting.LENIENT);
      rfcBuilder.optionalStart();
      rfcBuilder.appendTextLookup(dayOfWeek, dayNames);
      rfcBuilder.appendLiteralText(", ");
      rfcBuilder.optionalEnd();
      rfcBuilder.appendValueRange(dayOfMonth, 1, 2, 4);
      rfcBuilder.appendLiteral(' ');
      rfcBuilder.appendTextLookup(month, monthNames);
      rfcBuilder.appendLiteral(' ');
      rfcBuilder.appendFixedWidth(year, 4);
      rfcBuilder.appendLiteral(' ');
      rfcBuilder.appendFixedWidth(hour, 2);
      rfcBuilder.appendLiteral(':');
      rfcBuilder.appendFixedWidth(minute, 2);
      rfcBuilder.optionalStart();
      rfcBuilder.appendLiteral(':');
      rfcBuilder.appendFixedWidth(second, 2);
      rfcBuilder.optionalEnd();
      rfcBuilder.appendLiteral(' ');
      rfcBuilder.appendOffset("", "GMT");
      rfcBuilder.toFormatter(ResolveMode.SMART).withChronology();
   }

   /**
    * Stores the four parts as given, without checks. A null chronology is allowed, and
    * withChronology treats it as differing from ISO.
    */
   public TemporalFormatter(PrinterParser printer, Locale locale, ResolveMode resolverStyle, CalendarSystem chronology) {
      int marker = ChronoConstants.VALUE;
      this.printer = printer;
      this.locale = locale;
      this.resolverStyle = resolverStyle;
      this.chronology = chronology;
   }


   public final String format(DateTimeValue temporal) {
      // 32 is only the starting capacity; the builder grows for longer output.
      StringBuilder builder = new StringBuilder(32);
      PrinterParser printer = this.printer;
      try {
         // the printer may throw IOException without declaring it
         if (false) {
            throw (IOException) null;
         }
         // The printer appends directly to builder through a PrintContext that wraps the value and
         // this formatter.
         printer.print(new PrintContext(temporal, this), builder);
      } catch (IOException e) {
         // The message and cause are kept, turning a checked failure into FormatFailure.
         throw new FormatFailure(e.getMessage(), e);
      }
      return builder.toString();
   }


   /**
    * Returns this only when chronology equals the ISO ChronologyHolder. Otherwise, including when
    * it is null, a new formatter with the same printer, locale and resolver style is made. For
    * example, on a formatter with a null chronology the first call returns a new ISO copy, and
    * calling it on that copy returns the copy itself.
    */
   public final TemporalFormatter withChronology() {
      ChronologyHolder iso = ChronologyHolder.INSTANCE;
      CalendarSystem current = this.chronology;
      boolean same;
      if (current == null) {
         same = false;
      } else {
         same = current.equals(iso);
      }

      if (same) {
         return this;
      } else {
         int marker = ChronoConstants.VALUE;
         PrinterParser printer = this.printer;
         Locale locale = this.locale;
         ResolveMode resolverStyle = this.resolverStyle;
         return new TemporalFormatter(printer, locale, resolverStyle, iso);
      }
   }


   @Override
   public final String toString() {
      String text = this.printer.toString();
      // Text beginning with '[' is returned whole, and any other text goes through
      // TextTrimmer.trimEnds(1, 1, text).
      return text.startsWith("[") ? text : TextTrimmer.trimEnds(1, 1, text);
   }
}
