/*
 * Picks its result by kind on each get, with no caching. Kind 0 calls a(RequestError.class) on
 * what the source provider gives, kind 1 maps the provided stream through a new CallbackAdapter3,
 * and any other kind returns the ServiceConfig's base URL after a not-null check.
 */
package unnamed;

import com.welredor.android.common.model.RequestError;

public final class SwitchingProvider2 implements Provider8 {
   public final int kind;
   public final Object source;

   public SwitchingProvider2(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
      case 0:
         return ((com.squareup.moshi.g)((Provider8)source).get()).a(RequestError.class);
      case 1:
         io.reactivex.n stream = (io.reactivex.subjects.b)((Provider8)source).get();
         PayloadHolder holder = new PayloadHolder(8);
         return stream.map(new CallbackAdapter3(22, holder));
      default:
         String baseUrl = ((ServiceConfig)source).baseUrl;
         AppUtils.checkProvidesNotNull(baseUrl);
         return baseUrl;
      }
   }
}
