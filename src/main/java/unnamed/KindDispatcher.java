/*
 * Save function whose behaviour depends on the kind fixed at construction. Kind 0 returns the
 * value unchanged and kind 1 returns the value's field a. Kind 2 turns a packed 64-bit value into
 * a two-float list. Any other kind saves a pair, running its second element through a nested
 * saver.
 */
package unnamed;

public final class KindDispatcher implements kotlin.jvm.functions.Function2 {
   public final int kind;

   public KindDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object a, Object iv) {
      int kind = this.kind;
      SaveScope scope = (SaveScope)a;
      switch (kind) {
         case 0:
            return iv;
         case 1:
            return ((ps5)iv).a;
         case 2: {
            LongValue3 offset = (LongValue3)iv;
            // When the packed bits equal the fixed constant, Boolean.FALSE is returned instead of
            // a list. Otherwise the high 32 bits become the first float and the low 32 bits the
            // second.
            return (offset == null ? false : LongValue3.areEqual(offset.packedValue, 9205357640488583168L))
               ? Boolean.FALSE
               : CommonUtils2.toList(
                  new Float[]{
                     Float.intBitsToFloat((int)(offset.packedValue >> 32)),
                     Float.intBitsToFloat((int)(offset.packedValue & 4294967295L))
                  }
               );
         }
         default: {
            Object[] values = new Object[2];
            ValuePair pair = (ValuePair)iv;
            values[0] = pair.first;
            // The first element is stored as it is, while the second goes through SaveHelpers.save
            // with ELEMENT_SAVER in the same scope.
            values[1] = SaveHelpers.save(pair.second, SaveHelpers.ELEMENT_SAVER, scope);
            return CommonUtils2.toList(values);
         }
      }
   }
}
