package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Removes the request's registrations under its path. Returns the event registrations that were
 * dropped, or an empty list when nothing matched.
 */
public final class LoadTask implements Callable {
   public final yje manager;
   public final ssb request;
   public final PathMatcher dispatcher;
   public final lh3 loader;

   public LoadTask(yje manager, ssb request, PathMatcher dispatcher, lh3 loader) {
      this.manager = manager;
      this.request = request;
      this.dispatcher = dispatcher;
      this.loader = loader;
   }

   @Override
   public final Object call() {
      ssb spec = this.request;
      fsa path = spec.a;
      yje manager = this.manager;
      f97 tree = manager.a;
      xje listeners = manager.f;
      ije syncPoint = (ije)tree.d(path);
      ArrayList events = new ArrayList();
      if (syncPoint != null) {
         HashMap views = syncPoint.a;
         // A non-default request with no matching view ends early with nothing removed.
         if (!spec.c() && syncPoint.g(spec) == null) {
            return events;
         }

         ArrayList removed = new ArrayList();
         ArrayList eventRegs = new ArrayList();
         // Completeness is read before removal so the change from complete to incomplete can be
         // detected afterwards.
         boolean wasComplete = syncPoint.f();
         boolean isDefault = spec.c();
         hsb params = spec.b;
         lh3 loader = this.loader;
         PathMatcher dispatcher = this.dispatcher;
         if (isDefault) {
            Iterator entries = views.entrySet().iterator();

            while(entries.hasNext()) {
               bhg view = (bhg)((Map.Entry)entries.next()).getValue();
               List unregistered = view.b(dispatcher, loader);
               ssb viewSpec = view.a;
               eventRegs.addAll(unregistered);
               if (view.d.isEmpty()) {
                  // Removal goes through the iterator so the map is not modified while the loop
                  // walks it.
                  entries.remove();
                  if (!viewSpec.b.d()) {
                     removed.add(viewSpec);
                  }
               }
            }
         } else {
            bhg view = (bhg)views.get(params);
            if (view != null) {
               ssb viewSpec = view.a;
               eventRegs.addAll(view.b(dispatcher, loader));
               if (view.d.isEmpty()) {
                  views.remove(params);
                  if (!viewSpec.b.d()) {
                     removed.add(viewSpec);
                  }
               }
            }
         }

         // When the sync point lost its last complete view, a spec built from the path alone is
         // also treated as removed.
         if (wasComplete && !syncPoint.f()) {
            removed.add(ssb.a(spec.a));
         }

         // An emptied sync point is pruned, so later lookups at this path find nothing.
         if (views.isEmpty()) {
            manager.a = manager.a.k(path);
         }

         // becomes true once any removed query is a default one
         boolean lastWasDefault = false;
         Iterator removedIterator = removed.iterator();

         while(removedIterator.hasNext()) {
            ssb removedSpec = (ssb)removedIterator.next();
            manager.g.b(spec);
            if (lastWasDefault || removedSpec.b.d()) {
               lastWasDefault = true;
            }
         }

         // walk from the root down the path, stopping at the first node with complete views
         f97 node = manager.a;
         Object sync = node.a;
         // The root is tested before the loop because zs3 yields only the child keys below it.
         // Once the flag is true it stays true.
         boolean hadCompleteViews = sync != null && ((ije)sync).f();
         zs3 childKeys = new zs3(path);

         while(childKeys.hasNext()) {
            node = node.e((ht1)childKeys.next());
            if (!hadCompleteViews) {
               sync = node.a;
               hadCompleteViews = sync != null && ((ije)sync).f();
            }

            if (hadCompleteViews || node.isEmpty()) {
               break;
            }
         }

         // A removed default query with no complete view above it means every view below the path
         // gets its own listener registered again.
         if (lastWasDefault && !hadCompleteViews) {
            f97 subtree = manager.a.q(path);
            if (!subtree.isEmpty()) {
               ArrayList subtreeViews = new ArrayList();
               yje.h(subtree, subtreeViews);
               Iterator viewIterator = subtreeViews.iterator();

               while(viewIterator.hasNext()) {
                  bhg view = (bhg)viewIterator.next();
                  tb6 handler = new tb6(manager, view);
                  listeners.j(yje.i(view.a), (uue)handler.b, handler, handler);
               }
            }
         }

         // Listeners are only taken down when no loader was given.
         if (!hadCompleteViews && !removed.isEmpty() && loader == null) {
            if (lastWasDefault) {
               listeners.l(yje.i(spec));
            } else {
               Iterator cancelIterator = removed.iterator();

               while(cancelIterator.hasNext()) {
                  ssb removedSpec = (ssb)cancelIterator.next();
                  w99.t(manager.j(removedSpec) != null);
                  listeners.l(yje.i(removedSpec));
               }
            }
         }

         // Only non-default specs carry a tag. Their entries in d and c are removed together so
         // the two maps stay in step.
         Iterator tagIterator = removed.iterator();

         while(tagIterator.hasNext()) {
            ssb removedSpec = (ssb)tagIterator.next();
            if (!removedSpec.b.d()) {
               uue tag = manager.j(removedSpec);
               w99.t(tag != null);
               manager.d.remove(removedSpec);
               manager.c.remove(tag);
            }
         }

         return eventRegs;
      }

      return events;
   }
}
