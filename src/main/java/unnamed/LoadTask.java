/*
 * Callable that detaches one dispatcher and loader pair from the views held for a query's path,
 * and returns the event registrations those views give back. For the default query it visits every
 * view at the path; for any other query it visits only the view keyed by the query's parameters.
 * Views left with no registrations are dropped, and the queries they served are gathered into a
 * removed list. It then walks from the root along the path looking for a node whose sync point
 * passes f(). When no such node exists, it re-registers views below the path through listeners.j,
 * or calls listeners.l for the removed queries. Finally it clears the tags of the removed
 * non-default queries from manager.d and manager.c.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
   public final yje manager;
   public final QuerySpec request;
   public final PathMatcher dispatcher;
   public final CancelSignal loader;

   public LoadTask(yje manager, QuerySpec request, PathMatcher dispatcher, CancelSignal loader) {
      this.manager = manager;
      this.request = request;
      this.dispatcher = dispatcher;
      this.loader = loader;
   }

   @Override
   public final Object call() {
      QuerySpec spec = this.request;
      Caller path = spec.path;
      yje manager = this.manager;
      f97 tree = manager.a;
      xje listeners = manager.f;
      ije syncPoint = (ije)tree.d(path);
      ArrayList events = new ArrayList();
      if (syncPoint != null) {
         HashMap views = syncPoint.a;
         // A non-default query for which g returns null has nothing to detach, so the empty events
         // list is returned at once.
         if (!spec.isDefault() && syncPoint.g(spec) == null) {
            return events;
         }

         ArrayList removed = new ArrayList();
         ArrayList eventRegs = new ArrayList();
         // Captured before any view is removed, so the check further down can tell whether this
         // removal is what turned f() from true to false.
         boolean wasComplete = syncPoint.f();
         boolean isDefault = spec.isDefault();
         SeriesBounds params = spec.queryParams;
         CancelSignal loader = this.loader;
         PathMatcher dispatcher = this.dispatcher;
         if (isDefault) {
            // Iterator.remove lets entries be dropped from the HashMap during the loop without a
            // ConcurrentModificationException.
            Iterator entries = views.entrySet().iterator();

            while(entries.hasNext()) {
               EventDispatcher view = (EventDispatcher)((Map.Entry)entries.next()).getValue();
               List unregistered = view.unregister(dispatcher, loader);
               QuerySpec viewSpec = view.owner;
               eventRegs.addAll(unregistered);
               if (view.registrations.isEmpty()) {
                  entries.remove();
                  // Views whose query params are empty are never added here; the path-level query
                  // is added further down only when f() flips.
                  if (!viewSpec.queryParams.isEmpty()) {
                     removed.add(viewSpec);
                  }
               }
            }
         } else {
            EventDispatcher view = (EventDispatcher)views.get(params);
            if (view != null) {
               QuerySpec viewSpec = view.owner;
               eventRegs.addAll(view.unregister(dispatcher, loader));
               if (view.registrations.isEmpty()) {
                  views.remove(params);
                  if (!viewSpec.queryParams.isEmpty()) {
                     removed.add(viewSpec);
                  }
               }
            }
         }

         if (wasComplete && !syncPoint.f()) {
            removed.add(QuerySpec.forPath(spec.path));
         }

         if (views.isEmpty()) {
            manager.a = manager.a.k(path);
         }

         // becomes true once any removed query is a default one
         boolean lastWasDefault = false;
         Iterator removedIterator = removed.iterator();

         while(removedIterator.hasNext()) {
            QuerySpec removedSpec = (QuerySpec)removedIterator.next();
            manager.g.b(spec);
            if (lastWasDefault || removedSpec.queryParams.isEmpty()) {
               lastWasDefault = true;
            }
         }

         // walk from the root down the path, stopping at the first node with complete views
         f97 node = manager.a;
         Object sync = node.a;
         // The root is tested before the loop because the path iterator yields only the child keys below it.
         // Once the flag is true it stays true.
         boolean hadCompleteViews = sync != null && ((ije)sync).f();
         Iterator childKeys = path.iterator();

         while(childKeys.hasNext()) {
            node = node.e((NodeType)childKeys.next());
            if (!hadCompleteViews) {
               sync = node.a;
               hadCompleteViews = sync != null && ((ije)sync).f();
            }

            // Stops at the first node that passes f(), or as soon as the node just reached reports
            // isEmpty.
            if (hadCompleteViews || node.isEmpty()) {
               break;
            }
         }

         // Runs only when a removed query has empty params and no node on the path passes f(). In
         // that case each view in the subtree at path gets a tb6 handler, which is passed to
         // listeners.j under the key yje.i builds from that view's owner.
         if (lastWasDefault && !hadCompleteViews) {
            f97 subtree = manager.a.q(path);
            if (!subtree.isEmpty()) {
               ArrayList subtreeViews = new ArrayList();
               yje.h(subtree, subtreeViews);
               Iterator viewIterator = subtreeViews.iterator();

               while(viewIterator.hasNext()) {
                  EventDispatcher view = (EventDispatcher)viewIterator.next();
                  tb6 handler = new tb6(manager, view);
                  listeners.j(yje.i(view.owner), (uue)handler.b, handler, handler);
               }
            }
         }

         // A non-null loader skips this block entirely. With a default removal, one listeners.l
         // call for the original query's key takes the place of the per-query calls.
         if (!hadCompleteViews && !removed.isEmpty() && loader == null) {
            if (lastWasDefault) {
               listeners.l(yje.i(spec));
            } else {
               Iterator cancelIterator = removed.iterator();

               while(cancelIterator.hasNext()) {
                  QuerySpec removedSpec = (QuerySpec)cancelIterator.next();
                  // This lookup runs before the tag loop below removes entries from manager.d and
                  // manager.c.
                  Decryptor.checkState(manager.j(removedSpec) != null);
                  listeners.l(yje.i(removedSpec));
               }
            }
         }

         Iterator tagIterator = removed.iterator();

         while(tagIterator.hasNext()) {
            QuerySpec removedSpec = (QuerySpec)tagIterator.next();
            // Queries with empty params are skipped. For the rest, the tag is fetched first
            // because manager.c is keyed by that tag, while manager.d is keyed by the query
            // itself.
            if (!removedSpec.queryParams.isEmpty()) {
               uue tag = manager.j(removedSpec);
               Decryptor.checkState(tag != null);
               manager.d.remove(removedSpec);
               manager.c.remove(tag);
            }
         }

         // Both early exits return the fresh, empty events list instead of this one.
         return eventRegs;
      }

      return events;
   }
}
