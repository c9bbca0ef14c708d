/*
 * At class load, builds a fixed list holding one DefaultErrorHandler by wrapping an iterator in a
 * sequence and collecting it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceProviders {
   public static final List providers;

   static {
      Iterator iterator;
      try {
         iterator = Arrays.asList(new CoroutineErrorHandler[]{new DefaultErrorHandler()}).iterator();
      } catch (Throwable e) {
         // Any failure while creating the handlers is rethrown as ServiceConfigurationError with
         // the same message and cause.
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
      IteratorIterable iterable = new IteratorIterable(iterator);
      providers = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(iterable.source));
   }
}
