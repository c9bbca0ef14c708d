/*
 * Holds string keys and numeric codes shared across the SDK: request and calendar-event field
 * names, event statuses in two forms, recurrence keys and frequency words, and version, debug and
 * timing values. Every member is a compile-time constant, so users get the value inlined and must
 * be recompiled when one changes.
 */
package com.zendelia.sdk.util;

import android.annotation.SuppressLint;

/**
 * Static Constants.
 */
@SuppressLint("InlinedApi")
public final class Constants {

		
	// request targeting
	public static final String REQUEST_TARGETING = "targeting";
	
		
	/* EVENT */

	// keys
	public static final String EVENT_TITLE = "title";
	/**
	 * Event keys mix styles: title and description are plain words, while location, start and end
	 * use "eventLocation", "beginTime" and "endTime". Match on these values, not on the constant
	 * names.
	 */
	public static final String EVENT_DESCRIPTION = "description";
	public static final String EVENT_LOCATION = "eventLocation";
	public static final String EVENT_START = "beginTime";
	public static final String EVENT_END = "endTime";
	public static final String EVENT_STATUS = "eventStatus";
	public static final String EVENT_RRULE = "rrule";
	
	//Android status
	public static final int EVENT_STATUS_ANDROID_TENTATIVE = 0;
	/**
	 * The Android statuses are ints 0 to 2. The MRAID statuses below are strings and include
	 * "pending", which has no int counterpart here, so any mapping between the two has to decide
	 * what pending becomes.
	 */
	public static final int EVENT_STATUS_ANDROID_CONFIRMED = 1;
	public static final int EVENT_STATUS_ANDROID_CANCELED = 2;
	
	//MRAID stats
	public static final String EVENT_STATUS_MRAID_PENDING = "pending";
	public static final String EVENT_STATUS_MRAID_TENTATIVE = "tentative";
	public static final String EVENT_STATUS_MRAID_CONFIRMED = "confirmed";
	public static final String EVENT_STATUS_MRAID_CANCELLED = "cancelled";

	// RECURRENCE
	
	//EVENT_RRULE
	/*
	 * FREQ (frequency)
	 * UNTIL or COUNT
	 * INTERVAL (default=1)
	 * BYSECOND
	 * BYMINUTE
	 * BYHOUR
	 * BYDAY
	 * BYMONTHDAY
	 * BYYEARDAY
	 * BYWEEKNO
	 * BYMONTH
	 */
	
	// Recurrence keys
	public static final String EVENT_RECURRENCE_KEY_EXPIRES = "expires";
	/**
	 * The week, day and month keys have plural values such as "weeksInMonth" even where the
	 * constant name is singular.
	 */
	public static final String EVENT_RECURRENCE_KEY_FREQUENCY = "frequency";
	public static final String EVENT_RECURRENCE_KEY_INTERVAL = "interval";
	public static final String EVENT_RECURRENCE_KEY_DAYSINWEEK = "daysInWeek";
	public static final String EVENT_RECURRENCE_KEY_DAYSINYEAR = "daysInYear";
	public static final String EVENT_RECURRENCE_KEY_DAYSINMONTH = "daysInMonth";
	public static final String EVENT_RECURRENCE_KEY_WEEKINMONTH = "weeksInMonth";
	public static final String EVENT_RECURRENCE_KEY_MONTHINYEAR = "monthsInYear";
	public static final String EVENT_RECURRENCE_KEY_EXCEPTIONDATES = "exceptionDates";
	public static final String EVENT_RECURRENCE_KEY_NUMBEROFOCCURRENCES = "numberOfOccurrences";
	
	// Recurrence frequency
	public static final String EVENT_RECURRENCE_FREQUENCY_DAILY = "daily";
	public static final String EVENT_RECURRENCE_FREQUENCY_WEEKLY = "weekly";
	public static final String EVENT_RECURRENCE_FREQUENCY_MONTHLY = "monthly";
	public static final String EVENT_RECURRENCE_FREQUENCY_YEARLY = "yearly";

	// SDK version.
	public static final String SDK_VERSION = "2.0";
	
	// Debugging flag.
	public static final int DEBUG_MODE = 1;
	public static final String DEBUG_TAG = "YMNSDK";

	
	public static final int AUTOREFRESH_MIN_INTERVAL = 8;
	public static final int RETRY_TIMEOUT = 1;

	/** Class cannot be instantiated */
	private Constants() {
	}

}
