/*
 * Connection listener bound to one API key of a ClientManager. Events are not handled on the
 * caller's thread: postEvent posts a task with this session and the event onto the owner's
 * handler. dispatch looks up the client registered under the key in the owner's clients map and
 * forwards the result to it. state, listeners and active start empty.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;
import com.google.android.gms.common.api.internal.ApiKey;

public final class ScopedSession implements ConnectionListener {
   public final RemoteRequest context;
   public final ClientManager owner;
   public final ApiKey key;
   public SessionState state;
   public Set listeners;
   public boolean active;

   public ScopedSession(ClientManager owner, RemoteRequest environment, ApiKey name) {
      // Fails fast on a null owner, because both postEvent and dispatch dereference it.
      Objects.requireNonNull(owner);
      this.owner = owner;
      this.state = null;
      this.listeners = null;
      this.active = false;
      this.context = environment;
      this.key = name;
   }

   @Override
   public final void postEvent(ConnectionStatus event) {
      PostAnimationRunnable task = new PostAnimationRunnable(12, this, event);
      this.owner.handler.post(task);
   }

   public final void dispatch(ConnectionStatus result) {
      Object found = this.owner.clients.get(this.key);
      ApiClient client = (ApiClient)found;
      // If no client is registered under the key, the result is silently dropped.
      if (found != null) {
         client.handleResult(result);
      }

   }
}
