/*
 * Dagger factory whose kind picks the product: 0 gives a new EmptyRegistry, 1 gives a boxed
 * Integer constant, and any other kind gives a new ua2 whose four references are empty
 * WeakReferences.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ObjectFactory2 implements dagger.internal.Factory {
  public final int kind;

  public ObjectFactory2(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: return new EmptyRegistry();
      case 1: return 300000000;
      default: {
        ads_mobile_sdk.ua2 cache = new ads_mobile_sdk.ua2();
        cache.a = new WeakReference(null);
        cache.b = new WeakReference(null);
        cache.c = new WeakReference(null);
        cache.d = new WeakReference(null);
        return cache;
      }
    }
  }
}
