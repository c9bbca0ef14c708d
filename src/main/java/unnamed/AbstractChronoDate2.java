/*
 * Converts a date-time to seconds since the epoch at a given offset, and answers temporal queries
 * with ISO chronology, nanosecond precision and no zone. Both methods cast this to ChronoDateImpl
 * and read its localDate and localTime, so a subclass of any other type fails with
 * ClassCastException.
 */
package unnamed;

public abstract class AbstractChronoDate2 extends ChronoBase implements Temporal, Comparable {

  public AbstractChronoDate2() {
  }

  public final long toEpochSecond(ChronoOffset offset) {
    AppUtils.requireNotNullValue(offset, "offset");
    ChronoDateImpl date = (ChronoDateImpl) this;
    long epochDay = date.localDate.toEpochDay();
    // Whole days become seconds at 86400 per day, and nano-of-day is truncated to whole seconds;
    // e.g. epoch day 1 at 00:00:01.5 gives 86401.
    long secs = epochDay * 86400 + date.localTime.toNanoOfDay() / 1_000_000_000L;
    // Subtracting the offset turns local seconds into UTC, so a +3600 offset turns 86401 into
    // 82801.
    return secs - offset.totalSeconds;
  }

  @Override
  public Object query(TemporalQuery query) {
    if (query == TemporalQueries.chronology) {
      return ChronologyConstants.ISO;
    } else if (query == TemporalQueries.precision) {
      return TimeUnits.NANOS;
    } else if (query == TemporalQueries.localDate) {
      ChronoDateImpl date = (ChronoDateImpl) this;
      return LocalDateFactory.ofEpochDay(date.localDate.toEpochDay());
    } else if (query == TemporalQueries.localTimeQuery) {
        ChronoDateImpl date = (ChronoDateImpl) this;
      return date.localTime;
    }
    // Returning null for zone, zone id and offset tells callers the value has no zone.
    if (query == TemporalQueries.zoneQuery || query == TemporalQueries.zoneIdQuery || query == TemporalQueries.offsetQuery) {
      return null;
    }
    return super.query(query);
  }

  public AbstractChronoDate2(int i) {
  }
}
