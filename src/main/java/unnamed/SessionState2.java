/*
 * Holds the collaborators for one session, all passed in and fixed at construction, plus two
 * per-instance containers created here: an empty insertion-ordered set and a PublishSubject. The
 * class has no behaviour of its own. subject and events are the same object, so anything emitted
 * through one reaches subscribers of the other.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SessionState2 {
   public final Capabilities capabilities;
   public final CoreWebViewBridge4 bridge;
   public final io.reactivex.Observable source;
   public final SessionContext context;
   public final TimeoutListenerRegistry timeoutScheduler;
   public final SessionStateStorage storage;
   /**
    * Raw LinkedHashSet that starts empty and iterates in insertion order.
    */
   public final LinkedHashSet tracked;
   public final io.reactivex.subjects.PublishSubject subject;
   // the same subject as above, exposed under a second field
   public final io.reactivex.subjects.PublishSubject events;

   public SessionState2(Capabilities capabilities, CoreWebViewBridge4 bridge, io.reactivex.Observable source, SessionContext context, TimeoutListenerRegistry timeoutScheduler, SessionStateStorage storage) {
      super();
      this.capabilities = capabilities;
      this.bridge = bridge;
      this.source = source;
      this.context = context;
      this.timeoutScheduler = timeoutScheduler;
      this.storage = storage;
      this.tracked = new LinkedHashSet();
      // A PublishSubject passes on only items emitted after a subscriber joins; nothing is
      // replayed.
      io.reactivex.subjects.PublishSubject subject = io.reactivex.subjects.PublishSubject.create();
      this.subject = subject;
      this.events = subject;
   }
}
