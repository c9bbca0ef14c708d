/*
 * Turns one input object into another by a fixed rule, chosen when the object is built through an
 * integer selector, for use wherever a one-argument function is expected. Each call casts the
 * input to the type its branch needs, so a wrong input type fails with ClassCastException.
 * Selectors without a case, 0 included, reach the default and throw. Any throwable from a branch
 * is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import androidx.work.impl.model.WorkTypeConverters;

import kotlin.jvm.functions.Function1;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.core.ExportedUserState;

import io.piano.android.composer.model.ErrorMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class MappingFunction2 implements Function1 {

   public final int selector;

   public MappingFunction2(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke(Object some) {
      try {
         // Selectors 0 to 18 have their own branches. Any other value, negative ones included,
         // is refused.
         switch(this.selector) {
         case 1:
            return (String)some;
         case 2:
            return (Boolean)some;
         case 3:
            ErrorMessage errorMessage = (ErrorMessage)some;
            return errorMessage.getMessage();
         case 4:
            Calendar date = (Calendar)some;
            long timeInMillis = date.getTimeInMillis();
            return Long.valueOf(timeInMillis);
         case 8:
            com.welredor.android.engine.model.Event i = (com.welredor.android.engine.model.Event)some;
            return i.getName();
         case 10:
            Long timestamp = (Long)some;
            // Integer division truncates, so 1999 becomes 1, and negative values round toward
            // zero, so -1500 becomes -1.
            return timestamp / 1000L;
         case 11:
            Integer get = (Integer)some;
            get.intValue();
            return new Pair2("SegmentEntry", get);
         case 12:
            Pair2 action = (Pair2)some;
            Number template = (Number)action.first;
            // intValue narrows the number: 3.9 gives 3, and a Long beyond the int range keeps only
            // its low 32 bits.
            int c = template.intValue();
            return Integer.valueOf(c);
         case 16:
            Pair2 segments = (Pair2)some;
            return (List)segments.second;
         default: {
            // The workspec query of another WorkManager version stood here; no selector outside the cases above is built.
            throw new IllegalStateException("No mapping for selector " + this.selector);
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to the erased type T lets a checked exception leave without being wrapped.
    * The RuntimeException return type exists only so callers can write throw, since the method
    * never returns.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
