/*
 * Forwards a time transform, a factory, timing values and a type unchanged to its base class.
 */
package unnamed;

public final class TimedTask extends TimedTaskBase {

   public TimedTask(TimeTransform transform, AnimationFactory factory, long startTime, long endTime, long delay, long period, long timeout, int type) {
      super(transform, factory, startTime, endTime, delay, period, timeout, type);
   }

}
