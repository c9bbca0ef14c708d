/*
 * Rotates a list of point items around a fixed center. The constructor snapshots each item's
 * starting position, and each call to update recomputes every item's position from that snapshot
 * and the time elapsed in the current cycle, then invalidates the item. update does nothing until
 * running is set and startTime is given.
 */
package unnamed;

import android.graphics.Point;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RotatingPointsAnimation
  implements PointsAnimation
{
  public final List items;
  public final ArrayList originalPoints;
  public final int centerX;
  public final int centerY;
  public boolean running;
  public long startTime;
  
  public RotatingPointsAnimation(ArrayList paramArrayList, int paramInt1, int paramInt2)
  {
    this.centerX = paramInt1;
    this.centerY = paramInt2;
    this.items = paramArrayList;
    // Positions are always computed from these originals rather than from the last frame, so
    // rounding to int never builds up over time.
    this.originalPoints = new ArrayList();
    Iterator localIterator = paramArrayList.iterator();
    while (localIterator.hasNext())
    {
      PointItem localPointItem = (PointItem)localIterator.next();
      this.originalPoints.add(new Point(localPointItem.x, localPointItem.y));
    }
  }
  
  // Spins the items around the center, two turns per 2000 ms cycle; items after the first
  // start offset and ease back in during the second half of the cycle.
  @Override
  public final void update()
  {
    if (!this.running) {
      return;
    }
    long now = System.currentTimeMillis();
    // Moves startTime forward by one whole cycle when the current one has run out, which keeps the
    // angle counting from the cycle start.
    if (now - this.startTime > 2000L) {
      this.startTime += 2000L;
    }
    long elapsed = now - this.startTime;
    // At 720 degrees per 2000 ms, 500 ms gives 180 degrees.
    float baseAngle = ((float)elapsed / 2000.0F * 720.0F);
    int i = 0;
    Iterator localIterator = this.items.iterator();
    float angle;
    double rotation;
    double sin;
    double rotatedOffset;
    while (localIterator.hasNext())
    {
      PointItem localPointItem = (PointItem)localIterator.next();
      if ((i > 0) && (elapsed > 1000L))
      {
        // trailing counts the items from this one to the end, so later items get smaller offsets:
        // with 5 items, index 1 gets 4 × 40 = 160 degrees.
        int trailing = this.items.size() - i;
        AccelerateDecelerateInterpolator localAccelerateDecelerateInterpolator2 = new AccelerateDecelerateInterpolator();
        float progress = (float)(elapsed - 1000L) / 1000.0F;
        // The offset falls from its full value at 1000 ms to 0 at 2000 ms, so the items line up
        // again at the cycle end.
        rotation = (-localAccelerateDecelerateInterpolator2.getInterpolation(progress) * (trailing * 40.0F) + trailing * 40.0F + baseAngle);
      }
      else if (i > 0)
      {
        int trailing = this.items.size() - i;
        AccelerateDecelerateInterpolator localAccelerateDecelerateInterpolator1 = new AccelerateDecelerateInterpolator();
        angle = baseAngle + 40.0F * trailing * localAccelerateDecelerateInterpolator1.getInterpolation((float)elapsed / 1000.0F);
        rotation = angle;
      }
      else
      {
        angle = baseAngle;
        rotation = angle;
      }
      Point origin = (Point)this.originalPoints.get(i);
      rotation = Math.toRadians(rotation);
      // Rotates the offset from the center by the standard 2D rotation, x' = x cos − y sin and y'
      // = y cos + x sin, then moves it back by the center.
      int newX = (int)(Math.cos(rotation) * (origin.x - this.centerX) - Math.sin(rotation) * (origin.y - this.centerY)) + this.centerX;
      sin = Math.sin(rotation);
      rotatedOffset = (origin.x - this.centerX) * sin;
      localPointItem.x = newX;
      localPointItem.y = (int)(Math.cos(rotation) * (origin.y - this.centerY) + rotatedOffset) + this.centerY;
      localPointItem.invalidate();
      i++;
    }
  }
}
