/*
 * Forwards key events to the host's onHostKey. Mode 0 treats the host as a PrimaryKeyEventHost,
 * and any other mode as a SecondaryKeyEventHost. If the host is not of the type that mode selects,
 * the cast throws ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import io.didomi.sdk.KeyEventHost;
import io.didomi.sdk.PrimaryKeyEventHost;
import io.didomi.sdk.SecondaryKeyEventHost;

public final class DelegatingKeyListener
  implements View.OnKeyListener
{
  public final int mode;
  public final KeyEventHost host;

  public DelegatingKeyListener(KeyEventHost host, int mode)
  {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event)
  {
    int mode = this.mode;
    KeyEventHost host = this.host;
    switch (mode)
    {
    case 0:
      return PrimaryKeyEventHost.onHostKey((PrimaryKeyEventHost)host, view, keyCode, event);
    default:
      return SecondaryKeyEventHost.onHostKey((SecondaryKeyEventHost)host, view, keyCode, event);
    }
  }
}
