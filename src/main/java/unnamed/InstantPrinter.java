/*
 * Appends an instant in ISO-8601 UTC form ending in Z, built from the instant-seconds field plus
 * nano-of-second when the source supports it. Years outside 0 to 9999 are split into whole
 * 10,000-year cycles, so DateTime only formats an in-range date and the cycle count is written in
 * front of or into its year. Returns false and writes nothing when instant seconds are missing.
 */
package unnamed;

public final class InstantPrinter implements TemporalPrinter {
    // 315569520000 seconds make 10,000 years; 62167219200 seconds lie between year 0 and 1970.
    @Override // unnamed.TemporalPrinter
    public final boolean print(TemporalAccessor temporalAccessor, StringBuilder sb) {
        DateTime dateTime;
        Long epochSecond = temporalAccessor.getValue(DateTimeField.INSTANT_SECONDS);
        TemporalSource temporalSource = (TemporalSource) temporalAccessor.temporal;
        Long l = 0L;
        DateTimeField nanoField = DateTimeField.NANO_OF_SECOND;
        if (temporalSource.isSupported(nanoField)) {
            l = Long.valueOf(temporalSource.getLong(nanoField));
        }
        if (epochSecond == null) {
            return false;
        }
        long longValue = epochSecond.longValue();
        int nanos = nanoField.range.checkValidIntValue(l.longValue(), nanoField);
        if (longValue >= -62167219200L) {
            // 253402300800 is 315569520000 minus 62167219200, the start of year 10000: second 0
            // gives cycle count 0 and a remainder that maps back to 1970-01-01, while 253402300800
            // itself gives cycle 1, year 0 and +10000-01-01T00:00:00Z.
            long j = longValue - 253402300800L;
            long floorDiv = AppUtils.floorDiv(j, 315569520000L) + 1;
            dateTime = DateTime.ofEpochSecond((j % 315569520000L + 315569520000L) % 315569520000L - 62167219200L, 0, ZoneOffsetValue.UTC);
            if (floorDiv > 0) {
                sb.append('+');
                sb.append(floorDiv);
            }
            sb.append(dateTime);
            if (dateTime.time.second == 0) {
                sb.append(":00");
            }
        } else {
            long j2 = longValue + 62167219200L;
            long j3 = j2 / 315569520000L;
            long j4 = j2 % 315569520000L;
            dateTime = DateTime.ofEpochSecond(j4 - 62167219200L, 0, ZoneOffsetValue.UTC);
            int length = sb.length();
            sb.append(dateTime);
            if (dateTime.time.second == 0) {
                sb.append(":00");
            }
            if (j3 < 0) {
                if (dateTime.date.year == -10000) {
                    sb.replace(length, length + 2, Long.toString(j3 - 1));
                } else if (j4 == 0) {
                    sb.insert(length, j3);
                } else {
                    sb.insert(length + 1, Math.abs(j3));
                }
            }
        }
        if (nanos != 0) {
            sb.append('.');
            // The fraction uses 3, 6 or 9 digits, the fewest that hold the nanos exactly; adding a
            // power of ten and dropping the first digit pads with zeros, so 5,000,000 ns gives
            // 1005 and .005.
            if (nanos % 1000000 == 0) {
                sb.append(Integer.toString((nanos / 1000000) + 1000).substring(1));
            } else if (nanos % 1000 == 0) {
                sb.append(Integer.toString((nanos / 1000) + 1000000).substring(1));
            } else {
                sb.append(Integer.toString(nanos + 1000000000).substring(1));
            }
        }
        sb.append('Z');
        return true;
    }

    @Override
    public final String toString() {
        return "Instant()";
    }
}
