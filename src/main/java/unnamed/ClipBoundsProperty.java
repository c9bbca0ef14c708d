/*
 * Exposes a View's clip bounds as a Property by reading getClipBounds and writing setClipBounds.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ClipBoundsProperty
  extends Property<View, Rect>
{
  public ClipBoundsProperty(Class type, String name)
  {
    super(type, name);
  }

  @Override
  public final Rect get(View view)
  {
    return view.getClipBounds();
  }

  @Override
  public final void set(View view, Rect clipBounds)
  {
    view.setClipBounds(clipBounds);
  }
}
