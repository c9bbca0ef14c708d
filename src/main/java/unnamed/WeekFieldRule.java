package unnamed;

/**
 * Rule that expresses how to calculate the week-of-month
 * and week-of-year value ranges.
 */
public final class WeekFieldRule implements PrintContext {

    /**
     * Day-of-week values run 1 to 7, counted from the localized first day of the week.
     */
    public static final ValueRange DAY_RANGE = ValueRange.of(1L, 7L);
    /**
     * Week-of-month can be 0 when the month's first days hold fewer than minimalDays of a week.
     */
    public static final ValueRange WEEK_RANGE = ValueRange.of(0L, 4L, 6L);
    public static final ValueRange WEEK_OF_YEAR_RANGE;
    public static final ValueRange YEAR_RANGE;

    public final String name;
    public final WeekFields weekFields;
    public final TemporalUnit baseUnit;
    public final TemporalUnit rangeUnit;
    public final ValueRange range;

    static {
        ValueRange.of(0L, 52L, 54L);
        WEEK_OF_YEAR_RANGE = ValueRange.of(1L, 52L, 53L);
        YEAR_RANGE = DateField.YEAR.range;
    }

    /**
     * Constructor.
     *
     * @param name      the name
     * @param weekFields  the associated WeekFields
     * @param baseUnit  the base unit the unit this rule calculates
     * @param rangeUnit  the range unit this rule calculates
     * @param range  the range of the values
     */
    public WeekFieldRule(String name, WeekFields weekFields, TemporalUnit baseUnit, TemporalUnit rangeUnit, ValueRange range) {
        this.name = name;
        this.weekFields = weekFields;
        this.baseUnit = baseUnit;
        this.rangeUnit = rangeUnit;
        this.range = range;
    }

    // converts an offset from computeOffset and a one-based day into a week number
    public static int computeWeekNumber(int offset, int day) {
        // Week number from the day and its offset. With offset 0, days 1 to 7 are week 1 and day
        // 10 gives (7 + 0 + 9) / 7 = 2. With offset -2, days 1 and 2 give week 0.
        return (7 + offset + (day - 1)) / 7;
    }

    @Override
    public final boolean isSupportedBy(ValueDecoder temporal) {
        // Every week field needs day-of-week, and most also need the day within their range unit.
        if (temporal.readBoolean(DateField.DAY_OF_WEEK)) {
            if (rangeUnit == DateUnit.WEEKS) {  // day-of-week
                return true;
            } else if (rangeUnit == DateUnit.MONTHS) {  // week-of-month or last-week-of-month
                return temporal.readBoolean(DateField.DAY_OF_MONTH);
            } else if (rangeUnit == DateUnit.YEARS) {  // week-of-year or last-week-of-year
                return temporal.readBoolean(DateField.DAY_OF_YEAR);
            } else if (rangeUnit == DayUnits.DAYS) {  // week-of-week-based-year
                return temporal.readBoolean(DateField.EPOCH_DAY);
            } else if (rangeUnit == DateUnit.FOREVER) {  // week of week-of-week-based-year
                return temporal.readBoolean(DateField.EPOCH_DAY);
            }
        }
        return false;
    }

    @Override
    public final ValueRange rangeRefinedBy(ValueDecoder temporal) {
        if (rangeUnit == DateUnit.WEEKS) {  // day-of-week
            return range;
        }
        DateField field = null;
        if (rangeUnit == DateUnit.MONTHS) {  // week-of-month
            field = DateField.DAY_OF_MONTH;
        } else if (rangeUnit == DateUnit.YEARS) {  // week-of-year
            field = DateField.DAY_OF_YEAR;
        } else if (rangeUnit == DayUnits.DAYS) {  // week-of-week-based-year
            // This range depends on whether the week-based year has 52 or 53 weeks, so it is
            // worked out separately.
            return getRangeOfWeekBasedMonth(temporal);
        } else if (rangeUnit == DateUnit.FOREVER) {
            return temporal.readDescriptor(DateField.YEAR);
        } else {
            Errors.illegalState("unreachable");
            return null;
        }

        int startDow = weekFields.firstDayOfWeek.getValue();
        // Renumbers the day so the localized first day is 1. With Sunday (7) first, Monday (1)
        // gives floorMod(1 - 7, 7) + 1 = 2.
        int isoDow = AppUtils.floorMod(temporal.readInt(DateField.DAY_OF_WEEK) - startDow, 7) + 1;

        int offset = computeOffset(temporal.readInt(field), isoDow);
        ValueRange fieldRange = temporal.readDescriptor(field);
        // The bounds are the week numbers of the field's first and last day in this period.
        return ValueRange.of(computeWeekNumber(offset, (int) fieldRange.minimum), computeWeekNumber(offset, (int) fieldRange.maximum));
    }

    @Override
    public final Temporal adjustInto(Temporal temporal, long newValue) {
        WeekFieldRule weekBasedYearField = weekFields.weekBasedYear;
        // check the new value and get the old value of the field
        int newVal = range.checkValidIntValue(newValue, this);
        int currentVal = temporal.readInt(this);
        if (newVal == currentVal) {
            return temporal;
        }

        if (rangeUnit == DateUnit.FOREVER) {  // week-of-week-based-year
            int currentWoWBY = temporal.readInt(weekBasedYearField);
            // Jumps by an estimate of whole years in weeks, then corrects. A change of 2 years
            // adds (long) 104.355 = 104 weeks.
            long amountToAdd = (long) ((newValue - currentVal) * 52.1775d);  // 52.1775 is the  av. number of weeks in a year
            Temporal temp = temporal.plus(amountToAdd, DateUnit.WEEKS);
            // if we've overshot, step back by the current week-based-year value and stop
            if (temp.readInt(this) > newVal) {
                return temp.minus(temp.readInt(weekBasedYearField), DateUnit.WEEKS);
            }
            // if we've undershot, add two weeks, then adjust the week-based-year
            if (temp.readInt(this) < newVal) temp = temp.plus(2, DateUnit.WEEKS);
            int woyby = temp.readInt(weekBasedYearField);
            int diff = currentWoWBY - woyby;
            temp = temp.plus(diff, DateUnit.WEEKS);
            if (temp.readInt(this) > newVal) {
                return temp.minus(1, DateUnit.WEEKS);
            }
            return temp;
        } else {
            return temporal.plus(newVal - currentVal, baseUnit);
        }
    }

    @Override
    public final long getFrom(ValueDecoder temporal) {
        int minimalDays = weekFields.minimalDays;
        DayOfWeek _localizedDow = weekFields.firstDayOfWeek;
        int startDow = _localizedDow.getValue();
        // day-of-week is 1-7 based on ISO starting on the localized start-of-week
        int isoDow = AppUtils.floorMod(temporal.readInt(DateField.DAY_OF_WEEK) - startDow, 7) + 1;

        if (rangeUnit == DateUnit.WEEKS) {  // day-of-week
            return isoDow;
        } else if (rangeUnit == DateUnit.MONTHS) {  // week-of-month
            int dom = temporal.readInt(DateField.DAY_OF_MONTH);
            int offset = computeOffset(dom, isoDow);
            return computeWeekNumber(offset, dom);
        } else if (rangeUnit == DateUnit.YEARS) {  // week-of-year
            int doy = temporal.readInt(DateField.DAY_OF_YEAR);
            int offset = computeOffset(doy, isoDow);
            return computeWeekNumber(offset, doy);
        } else if (rangeUnit == DayUnits.DAYS) {  // week-of-week-based-year
            long weekDef = computeWeekOffset(temporal, isoDow);
            // Week 0 means the date falls in the last week of the previous week-based year. That
            // week is read from a date one week earlier, plus one.
            if (weekDef == 0) {
                // previous year
                IsoChronology.from(temporal);
                weekDef = (int) computeWeekOffset(DateFactory.from(temporal).minus(1, DateUnit.WEEKS), isoDow) + 1;
            } else {
                // The threshold is the week number of the day minimalDays past the year's end.
                // From there on, weeks belong to the next year and restart at 1.
                if (weekDef >= 53) {  // could be this year, or may need to use next year
                    int offset = computeOffset(temporal.readInt(DateField.DAY_OF_YEAR), isoDow);
                    boolean leapYear = YearFields.isLeapYear(temporal.readInt(DateField.YEAR));
                    int daysInYear = leapYear ? 366 : 365;
                    int offsetForCurrentWeekNumber = computeWeekNumber(offset, daysInYear + minimalDays);
                    if (weekDef >= offsetForCurrentWeekNumber) {
                        weekDef = weekDef - (offsetForCurrentWeekNumber - 1);
                    }
                }
                weekDef = (int) weekDef;
            }
            return weekDef;
        } else if (rangeUnit == DateUnit.FOREVER) {
            int year = temporal.readInt(DateField.YEAR);
            long weekDef = computeWeekOffset(temporal, isoDow);
            if (weekDef == 0) {
                year--;
            } else if (weekDef >= 53) {
                int offset = computeOffset(temporal.readInt(DateField.DAY_OF_YEAR), isoDow);
                int weeksInYear = computeWeekNumber(offset, (YearFields.isLeapYear(year) ? 366 : 365) + minimalDays);
                if (weekDef >= weeksInYear) {
                    year++;
                }
            }
            return year;
        } else {
            Errors.illegalState("unreachable");
            return 0;
        }
    }

    // week number of the temporal within its year
    public final long computeWeekOffset(ValueDecoder temporal, int isoDow) {
        int doy = temporal.readInt(DateField.DAY_OF_YEAR);
        int offset = computeOffset(doy, isoDow);
        return computeWeekNumber(offset, doy);
    }

    public final ValueRange getRangeOfWeekBasedMonth(ValueDecoder temporal) {
        WeekFields fields = weekFields;
        int startDow = fields.firstDayOfWeek.getValue();
        int isoDow = AppUtils.floorMod(temporal.readInt(DateField.DAY_OF_WEEK) - startDow, 7) + 1;

        long wom = computeWeekOffset(temporal, isoDow);

        if (wom == 0) {
            // belongs to the previous week-based year
            IsoChronology.from(temporal);
            // Two weeks back lands well inside the previous week-based year, so that year's range
            // is returned.
            return getRangeOfWeekBasedMonth(DateFactory.from(temporal).minus(2, DateUnit.WEEKS));
        } else {
            int doy = temporal.readInt(DateField.DAY_OF_YEAR);
            boolean leapYear = YearFields.isLeapYear(temporal.readInt(DateField.YEAR));
            int offset = computeOffset(doy, isoDow);
            offset = computeWeekNumber(offset, (leapYear ? 366 : 365) + fields.minimalDays);

            if (wom >= offset) {
                // belongs to the next week-based year
                IsoChronology.from(temporal);
                // Two weeks ahead lands inside the next week-based year.
                return getRangeOfWeekBasedMonth(DateFactory.from(temporal).plus(2, DateUnit.WEEKS));
            }

            int offset1 = offset - 1;
            // Weeks run from 1 to one less than the first week number that belongs to the next
            // year.
            return ValueRange.of(1, offset1);
        }
    }

    public final int computeOffset(int day, int isoDow) {
        // offset is the zero-based day-of-month for the first day of the week
        // if the week starts in the previous month then the offset is negative
        int weekStart = AppUtils.floorMod(day - isoDow, 7);
        int offset = -weekStart;
        // A partial first week still counts as week 1 when it holds at least minimalDays. With
        // minimalDays 4, day 10 on isoDow 6 gives weekStart 4 and returns 3, so day 1 is week 1.
        // Day 10 on isoDow 1 gives weekStart 2 and returns -2, so days 1 and 2 are week 0.
        if (weekStart + 1 > weekFields.minimalDays) {
            return 7 - weekStart;
        }
        return offset;
    }

    @Override
    public final boolean isDateBased() {
        return true;
    }

    @Override
    public final ValueRange range() {
        return range;
    }

    @Override
    public final String toString() {
        return name + "[" + weekFields.toString() + "]";
    }
}
