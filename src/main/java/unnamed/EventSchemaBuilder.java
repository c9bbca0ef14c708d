/*
 * One-argument Kotlin lambda that registers schema fields for a fixed tag on the SchemaScope it
 * receives, then returns Unit. The int given at construction selects one of three shapes, all
 * built only from SchemaFieldDefaults.DEFAULT_FIELD.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class EventSchemaBuilder extends Lambda implements Function1 {
   public final String tag;
   // picks which schema shape invoke() registers for the tag
   public final int switchCase;

   public EventSchemaBuilder(String tag, int switchCase) {
      super(1);
      this.switchCase = switchCase;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object arg) {
      int switchCase = this.switchCase;
      Unit unit = Unit.INSTANCE;
      String tag = this.tag;
      SchemaScope scope;
      SchemaField[] nestedFields;
      switch(switchCase) {
      // Case 0 adds one default field under the tag, and a separate one-element array holding the
      // same field as nested fields.
      case 0:
         scope = (SchemaScope)arg;
         nestedFields = new SchemaField[1];
         SchemaField[] fields = new SchemaField[1];
         nestedFields[0] = fields[0] = SchemaFieldDefaults.DEFAULT_FIELD;
         scope.addFields(tag, fields);
         scope.addNested(tag, nestedFields);
         return unit;
      // Case 1 adds four default fields under the tag in a single addFields call.
      case 1:
         scope = (SchemaScope)arg;
         nestedFields = new SchemaField[4];
         SchemaField defaultField = SchemaFieldDefaults.DEFAULT_FIELD;
         nestedFields[0] = defaultField;
         nestedFields[1] = defaultField;
         nestedFields[2] = defaultField;
         nestedFields[3] = defaultField;
         scope.addFields(tag, nestedFields);
         return unit;
      // Any other value adds the default field in two separate addFields calls, then sets the
      // scope's pair to the BOOLEAN type name with a null second value.
      default:
         scope = (SchemaScope)arg;
         nestedFields = new SchemaField[1];
         SchemaField[] firstFields = new SchemaField[1];
         nestedFields[0] = firstFields[0] = SchemaFieldDefaults.DEFAULT_FIELD;
         scope.addFields(tag, firstFields);
         scope.addFields(tag, nestedFields);
         scope.pair = new Pair2(SchemaType.BOOLEAN.name, null);
         return unit;
      }
   }
}
