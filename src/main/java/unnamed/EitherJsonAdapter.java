/*
 * Moshi adapter with two modes set by kind. Kind 0 reads an Either: the raw JSON value is read
 * once, tried first with the converter adapter as a Right, then with the delegate as a Left, and
 * written back through the adapter that matches its side. Any other kind reads through the
 * delegate and maps non-null results with the converter function, while writing passes values to
 * the delegate unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.squareup.moshi.JsonAdapter;

public final class EitherJsonAdapter extends JsonAdapter {
   public final int kind;
   public final JsonAdapter delegate;
   /**
    * Holds a JsonAdapter in kind 0 and a Function1 otherwise, and the casts in fromJson and toJson
    * rely on this pairing.
    */
   public final Object converter;


   public EitherJsonAdapter(JsonAdapter delegate, Object converter, int kind) {
      super();
      this.kind = kind;
      this.delegate = delegate;
      this.converter = converter;
   }


   @Override
   public final Object fromJson(JsonInput reader) {
      int kind = this.kind;
      Object converter = this.converter;
      JsonAdapter delegate = this.delegate;
      Object result = null;
      switch (kind) {
         case 0: {
            // Reading into a plain value lets both attempts parse the same data, since the reader
            // itself can be consumed only once.
            Object raw = reader.readJsonValue();
            EitherValue rightAttempt;
            try {
               Object parsed = ((JsonAdapter)converter).fromJsonValue(raw);
               rightAttempt = new RightValue(parsed);
            } catch (Throwable e) {
               // Only non-fatal errors become a Left to fall back on. Others propagate
               // immediately, and the delegate is never tried.
               if (!MediaUtil.isNonFatal(e)) {
                  throw e;
               }
               rightAttempt = new LeftValue(e);
            }

            if (rightAttempt instanceof RightValue) {
               Object value = ((RightValue)rightAttempt).value;
               if (value != null) {
                  result = new RightValue(value);
               } else {
                  // A parsed null on either side is reported through Failures.error rather than
                  // wrapped.
                  Failures.error("Right value is null");
               }
            } else if (rightAttempt instanceof LeftValue) {
               // Kept so the combined message can report why the Right attempt failed alongside
               // the Left error.
               Throwable rightError = (Throwable)((LeftValue)rightAttempt).value;
               EitherValue leftAttempt;
               try {
                  Object parsed = delegate.fromJsonValue(raw);
                  leftAttempt = new RightValue(parsed);
               } catch (Throwable e) {
                  if (!MediaUtil.isNonFatal(e)) {
                     throw e;
                  }
                  leftAttempt = new LeftValue(e);
               }

               if (leftAttempt instanceof RightValue) {
                  Object value = ((RightValue)leftAttempt).value;
                  if (value != null) {
                     result = new LeftValue(value);
                  } else {
                     Failures.error("Left value is null");
                  }
               } else if (leftAttempt instanceof LeftValue) {
                  Throwable leftError = (Throwable)((LeftValue)leftAttempt).value;
                  Failures.error(kotlin.text.StringsKt.trimMargin("\n                                            |Unable to parse either: \n                                            |Right - " + rightError.getLocalizedMessage() + ", \n                                            |Left - " + leftError.getLocalizedMessage() + "", "|"));
               } else {
                  Unreachable.unreachable();
               }
            } else {
               Unreachable.unreachable();
            }

            return result;
         }
         default: {
            Object value = delegate.fromJson(reader);
            // A JSON null from the delegate yields null without calling the converter.
            return value != null ? ((Function1)converter).invoke(value) : result;
         }
      }
   }


   @Override
   public final void toJson(JsonWriter2 writer, Object value) {
      int kind = this.kind;
      JsonAdapter delegate = this.delegate;
      switch (kind) {
         case 0:
            EitherValue either = (EitherValue)value;
            if (either != null) {
               if (either instanceof RightValue) {
                  Object right = ((RightValue)either).value;
                  ((JsonAdapter)this.converter).toJson(writer, right);
               } else if (either instanceof LeftValue) {
                  delegate.toJson(writer, ((LeftValue)either).value);
               } else {
                  Unreachable.unreachable();
               }
            } else {
               writer.nullValue();
            }
            break;
         default:
            delegate.toJson(writer, value);
      }

   }
}
