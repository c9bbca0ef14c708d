/*
 * Returns a listed class name rewritten by su1.a with the "class_name" key and the ParamMap held
 * in config; any other name passes through unchanged.
 */
package unnamed;

import java.util.List;
import java.util.function.UnaryOperator;

public final class ClassNameMapper2 implements UnaryOperator {
   public final ValueHolder15 config;

   public ClassNameMapper2(ValueHolder15 config) {
      this.config = config;
   }

   @Override
   public final Object apply(Object input) {
      String name = (String)input;
      List classNames = ads_mobile_sdk.l2.J0;
      ParamMap params = (ParamMap)this.config.value;
      // The input must be a String, or the cast above fails; an unlisted name returns as is.
      if (ads_mobile_sdk.l2.J0.contains(name)) {
         return ads_mobile_sdk.su1.a("class_name", name, params);
      }
      return name;
   }
}
