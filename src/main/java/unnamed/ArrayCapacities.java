/*
 * Computes a grown array capacity that is at least the requested minimum, logging and returning
 * zero when the minimum has overflowed to a negative int.
 */
package unnamed;

public class ArrayCapacities
{
  public static int growCapacity(int arrayLength, int minCapacity)
  {
    if (minCapacity < 0)
    {
      Logger7.log("cannot store more than Integer.MAX_VALUE elements");
      return 0;
    } else if (minCapacity <= arrayLength){
      return arrayLength;
    } else {
      // Grows by half plus one, for example from length 10 to 16; a need of 20 exceeds that, so
      // the next power of two, 32, is used.
      int newCapacity = arrayLength + (arrayLength >> 1) + 1;
      if (newCapacity < minCapacity)
        newCapacity = Integer.highestOneBit(minCapacity - 1) * 2;
      if (newCapacity < 0)
        newCapacity = Integer.MAX_VALUE;
      return newCapacity;
    }
  }
}
