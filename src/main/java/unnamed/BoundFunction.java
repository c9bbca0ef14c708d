package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.cache.DiskLruCache;

/**
 * One function object whose body is picked by kind. captured and the argument must match the types
 * that kind casts to, or invoke throws ClassCastException. Kinds without a case below take the default branch.
 */
public final class BoundFunction implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final Object captured;

  public BoundFunction(int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object x) {
    switch (kind) {
      case 7:
        {
          ForYouFragment filter = (ForYouFragment) captured;
          boolean matched = false;
          String id = ((NewsItem) x).getId();
          // A null id never matches and never triggers loading. Otherwise ids are loaded first
          // whenever loaded is false.
          if (id != null) {
            if (!filter.getLoaded()) {
              filter.loadData();
            }
            matched = filter.getList().contains(id);
          }
          return matched;
        }
      default:
        // Only kind 7 (FrontPageAdapter's favourite check) is built in this version of the app.
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
  }
}
