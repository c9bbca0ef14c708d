/*
 * Relays deep link session callbacks to an optional delegate while forwardingStopped is false.
 * onShown sets hasBeenShown, and onDismissed acts only after that has happened. Error and
 * dismissal do nothing more once the session is closed; otherwise they first drop the session's
 * activity from the active-session registry and then notify the delegate, so the delegate runs
 * after the removal. Dismissal ends by posting the launch task, so that task comes after the
 * delegate call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Forwards listener callbacks to a delegate until forwarding is stopped. On dismissal it also
 * removes the session's activity registration and, when supported, posts the session's deep link
 * to the UI thread.
 */
public abstract class HsdpDeepLinkListener implements CachePolicy {
  public final DeepLinkSession session;
  /**
   * Set only by onShown and never cleared here; onDismissed needs it before doing anything.
   */
  public boolean hasBeenShown;
  /**
   * Public and only read here; once true every callback returns before the delegate, although
   * onError, onAffordanceEnded and onDismissed still log.
   */
  public boolean forwardingStopped;
  /**
   * May be null; each callback checks it before forwarding.
   */
  public final CachePolicy delegate;

  public HsdpDeepLinkListener(final DeepLinkSession session, CachePolicy delegate) {
    this.session = session;
    this.hasBeenShown = false;
    this.forwardingStopped = false;
    this.delegate = delegate;
  }

  @Override
  public void onShown(final Bundle bundle) {
    // hasBeenShown is set only while forwarding is on, so a show received after stopping does not
    // allow a later dismissal.
    if (forwardingStopped) {
      return;
    }
    hasBeenShown = true;
    if (delegate != null) {
      delegate.onShown(bundle);
    }
  }

  @Override
  public void onError(final Bundle bundle) {
    // Logging comes before the stop check, so stopped listeners still record errors at INFO level.
    if (Log.isLoggable("HsdpDeepLinkServiceImpl", Log.INFO)) {
      Log.i("HsdpDeepLinkServiceImpl", "onError: isForwardingStopped=" + forwardingStopped + ", event=" + bundle);
    }
    if (forwardingStopped) {
      return;
    }
    final DeepLinkSession session = this.session;
    // A closed session ends handling here, so the delegate never hears of the error.
    if (DeepLinkSession.isClosed(session)) {
      return;
    }
    final ActiveSessionRegistry registry = session.activeSessions;

    if (registry != null) {
      Log.i("HsdpDeepLinkServiceImpl", "Removing session from activeSessions onError");
      // The cast needs the session context to be an Activity whenever a registry is present.
      registry.remove((Activity) session.context);
    }
    if (delegate != null) {
      delegate.onError(bundle);
    }
  }

  @Override
  public void onAffordanceStarted() {
    if (forwardingStopped) {
      return;
    }
    if (delegate != null) {
      delegate.onAffordanceStarted();
    }
  }

  @Override
  public void onAffordanceEnded() {
    if (Log.isLoggable("HsdpDeepLinkServiceImpl", Log.INFO)) {
      Log.i("HsdpDeepLinkServiceImpl", "onAffordanceEnded: isForwardingStopped=" + forwardingStopped);
    }
    if (forwardingStopped) {
      return;
    }
    if (delegate != null) {
      delegate.onAffordanceEnded();
    }
  }

  @Override
  public void onDismissed(final Bundle event) {
    final DeepLinkSession session = this.session;
    // The support flag is read first so it can be logged even when the call is then ignored.
    final boolean isHpoa = session.isHpoaSupported;

    if (Log.isLoggable("HsdpDeepLinkServiceImpl", Log.INFO)) {
      Log.i("HsdpDeepLinkServiceImpl", "onDismissed: isForwardingStopped=" + forwardingStopped + ", hasBeenShown=" + hasBeenShown + ", isHpoaSupported=" + isHpoa);
    }

    if (forwardingStopped) {
      return; // ignore callbacks once forwarding is stopped
    }

    // Ignore onDismissed callbacks that arrive without a preceding onShown; these are
    // likely late callbacks from a previous session.
    if (!hasBeenShown) {
      Log.i("HsdpDeepLinkServiceImpl", "Ignoring onDismissed callback received before onShown (likely late callback from previous session).");
      return;
    }

    // The closed check comes after the shown check, so a closed session that was never shown is
    // still logged as a late callback.
    if (DeepLinkSession.isClosed(session)) {
      return;
    }
    Context context = session.context;
    ActiveSessionRegistry registry = session.activeSessions;

    if (registry != null) {
      Log.i("HsdpDeepLinkServiceImpl", "Removing session from activeSessions onDismissed");
      registry.remove((Activity) context);
    }

    if (delegate != null) {
      delegate.onDismissed(event);
    }

    String deepLink = session.deepLink;
    // Launching needs both the flag and a link; e.g. isHpoaSupported true with a null deepLink
    // only removes the session and forwards the event.
    if (isHpoa && deepLink != null) {
      Activity activity = (Activity) context;
      // The task receives 3, this listener, the activity and the link; runOnUiThread runs it at
      // once when already on the UI thread and queues it otherwise.
      activity.runOnUiThread(new DeepLinkLaunchTask(3, this, activity, deepLink));
    }
  }
}
