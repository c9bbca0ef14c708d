/*
 * Captures the device's UTC offset in minutes and a lowercase language-country tag once in
 * doInitialize; each getter calls checkInitialized before it returns the stored value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import android.adservices.measurement.MeasurementManager;

public final class LocaleInfo extends AbstractInitializer {

    public long timezoneOffsetMinutes;
    public String localeTag;

    public LocaleInfo(MeasurementManager measurementManager) {
        super(measurementManager, 0);
    }

	@Override
	public final boolean doInitialize() {
		Calendar instance = Calendar.getInstance();
        // Calendar fields 15 and 16 are the zone and daylight saving offsets in milliseconds
        this.timezoneOffsetMinutes = (((long) (instance.get(15) + instance.get(16))) / 60000);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        Locale locale2 = Locale.ENGLISH;
        // Lowercasing under Locale.ENGLISH keeps the result free of the device locale's own case
        // rules.
        String lowerCase = language.toLowerCase(locale2);
        String lowerCase2 = locale.getCountry().toLowerCase(locale2);
        String valueOf = String.valueOf(lowerCase);
        // Language en with country US gives en-us; an empty country still leaves the hyphen,
        // giving en-.
        this.localeTag = new StringBuilder((valueOf.length() + 1) + String.valueOf(lowerCase2).length()).append(valueOf).append('-').append(lowerCase2).toString();
        return false;
    }

    public final long getTimezoneOffsetMinutes() {
        checkInitialized();
        return this.timezoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
