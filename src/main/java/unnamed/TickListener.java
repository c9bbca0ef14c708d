package unnamed;

/**
 * Told the time of each tick that a TimerRegistry dispatches.
 */
public interface TickListener {

   void onTick(long time);
}
