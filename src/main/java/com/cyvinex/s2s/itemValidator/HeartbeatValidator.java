package com.cyvinex.s2s.itemValidator;

import com.cyvinex.s2s.heartbeat.Heartbeat;

public class HeartbeatValidator {
  protected static long toleranceSeconds = 3; // seconds

  protected boolean skipAllAfterValidationError = false;
  protected long lastPosition = 0;
  protected Heartbeat heartbeat;

  public HeartbeatValidator(Heartbeat heartbeat) {
    this.heartbeat = heartbeat;
  }

  /**
   * Stops the heartbeat and skips all further events when the time since the last position
   * exceeds the largest heartbeat interval plus the tolerance.
   *
   * @param currentPos playback position
   * @throws HeartbeatValidatorException exception when skip is necessary.
   */
  public void skipIfItemIntervalLargerThanHbInterval(long currentPos) throws HeartbeatValidatorException {
    // Positions are in milliseconds, while heartbeat intervals and tolerance are in seconds.
    final long timePassedFromLastPos = currentPos - lastPosition;
    // Example: a largest interval of 30 gives (30+3)*1000 = 33000 ms. When the heartbeat is
    // disabled, only the 3000 ms tolerance remains.
    final long maxAllowableTime = (heartbeat.getMaxHeartbeatInterval() + toleranceSeconds) * 1000;
    if (timePassedFromLastPos > maxAllowableTime) {
      heartbeat.stop();
      // Sticky. Every later validate() call throws until start() is called with a position of 0 or
      // more.
      skipAllAfterValidationError = true;
      throw new HeartbeatValidatorException("Time interval since last segment is "
        + timePassedFromLastPos
        + " ms, should be < " + maxAllowableTime + " ms."
        + " Last: " + lastPosition
        + ", current: " + currentPos + ".");
    }
  }

  /**
   * Start heartbeat validation from a specified position.
   *
   * @param validationStartTime new initial position for validation
   * @throws HeartbeatValidatorException invalid validation start time
   */
  public void start(long validationStartTime) throws HeartbeatValidatorException {
    if (validationStartTime < 0) {
      skipAllAfterValidationError = true;
      throw new HeartbeatValidatorException("Position must be >= 0.");
    } else {
      skipAllAfterValidationError = false;
      lastPosition = validationStartTime;
    }
  }

  /**
   * Set LastPosition, even if this position has not passed validation.
   *
   * @param newPosition new last position
   */
  public void updateLastPosition(long newPosition) {
    lastPosition = newPosition;
  }

  /**
   * Does not advance lastPosition, so callers must call updateLastPosition themselves. A position
   * equal to the last one passes.
   */
  public void validate(long position) throws HeartbeatValidatorException {
    if (skipAllAfterValidationError) {
      throw new HeartbeatValidatorException("Event skipped after validation error!");
    }

    // Validate lower limit.
    if (position < lastPosition) {
      throw new HeartbeatValidatorException("Current position (" + position
        + ") is less than last position (" + lastPosition + ").");
    }

    // validate against hb interval
    if (heartbeat.isHeartbeatActive()) {
      skipIfItemIntervalLargerThanHbInterval(position);
    }
  }
}
