package unnamed;

/**
 * Calculates sunrise and sunset times for a given location (latitude/longitude) and timestamp.
 */
public final class SunTimes {
  public long sunsetMillis;
  public long sunriseMillis;
  public int status;

  public static SunTimes s_instance;

  /** Placeholder with no computed times. */
  public static final SunTimes NO_VALUE = new SunTimes(-9223372036854775807L, -3, -1L);

  public SunTimes(long sunsetMillis, int status, long sunriseMillis) {
    this.status = status;
    this.sunsetMillis = sunsetMillis;
    this.sunriseMillis = sunriseMillis;
  }

  /**
   * Calculates sunrise and sunset times for the given geographic location and UTC timestamp.
   *
   * After this call, {@link #sunsetMillis} and {@link #sunriseMillis} hold the UTC millisecond
   * timestamps of sunset and sunrise, or -1 when the sun neither rises nor sets that day, and
   * {@link #status} is {@code 0} during daytime and {@code 1} otherwise.
   *
   * @param latitude   geographic latitude in degrees
   * @param longitude  geographic longitude in degrees
   * @param utcMillis  time in UTC milliseconds
   */
  public void calculate(double latitude, double longitude, long utcMillis) {
    // Days since 2000-01-01 12:00 UTC and the sun's mean anomaly in radians.
    final float daysSinceEpoch = (utcMillis - 946728000000L) / 86400000F;
    final float meanAnomaly = 6.24006F + 0.01720197F * daysSinceEpoch;

    double eclipticLongitude =
        meanAnomaly
            + 0.03341960161924362D * Math.sin(meanAnomaly)
            + 0.00034906598739326D * Math.sin(2F * meanAnomaly)
            + 5.236000106378924E-006D * Math.sin(3F * meanAnomaly)
            + 1.796593063D
            + 3.141592653589793D;

    // Divide eastern longitude by -360 to convert it to fraction of day.
    final double fractionOfDay = -longitude / 360D;
    final double meanSolarNoon =
        Math.round(daysSinceEpoch - 0.0009F - fractionOfDay) + 0.0009F + fractionOfDay;

    final double localNoonOfDay =
        meanSolarNoon + 0.0053D * Math.sin(meanAnomaly) + -0.0069D * Math.sin(2D * eclipticLongitude);

    final double declination =
        Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331D));

    final double cosHourAngle =
        (Math.sin(-0.10471975803375244D)
            - Math.sin(0.01745329238474369D * latitude) * Math.sin(declination))
            / (Math.cos(0.01745329238474369D * latitude) * Math.cos(declination));

    // Handle polar regions (no sunrise/sunset).
    if (cosHourAngle >= 1.0D) {
      status = 1;
      sunsetMillis = -1L;
      sunriseMillis = -1L;
      return;
    }
    if (cosHourAngle <= -1.0D) {
      status = 0;
      sunsetMillis = -1L;
      sunriseMillis = -1L;
      return;
    }

    // Hour angle in fraction of day.
    float hourAngleFraction = (float) (Math.acos(cosHourAngle) / 6.283185307179586D);

    double dayEndAdj = localNoonOfDay + hourAngleFraction;
    // Converts days back to milliseconds and adds the reference time used for daysSinceEpoch.
    sunsetMillis = Math.round(dayEndAdj * 8.64E7D) + 946728000000L;

    double nightEndAdj = localNoonOfDay - hourAngleFraction;
    sunriseMillis = Math.round(nightEndAdj * 8.64E7D) + 946728000000L;

    // Daytime if the time lies between sunrise and sunset.
    if (sunriseMillis < utcMillis && sunsetMillis > utcMillis) {
      status = 0;
      return;
    }
    status = 1;
  }

  public SunTimes() {}
}
