package unnamed;

import com.welredor.android.event.db.model.EventEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.welredor.android.EventTrackerImpl;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.state.api.model.StateResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Picks one of nineteen small conversions by the index n given at construction. n 0 to 18 have
 * their own cases, and any other n falls to the default.
 */
public final class FunctionDispatcher implements Function1 {
   public final int n;


   public FunctionDispatcher(int n) {
      this.n = n;
   }

   @Override
   public final Object invoke(Object p0) {
      try {
         int n = this.n;
         int index = 0;
         String text = null;
         DecodedValue last = null;
         Object fallback = null;
         switch (n) {
            case 0:
               // Each case casts p0 to the type it expects, so a mismatched input throws
               // ClassCastException.
               return ((SdkConfiguration) p0).C;
            case 1:
               // The leading "" makes this string concatenation, not addition. For example, 5 and
               // a random 123 give "5123". The random part is below 1e9 and has no zero padding.
               return "" + ((Long) p0).longValue() + (int) (Math.random() * 1E09);
            case 2:
               return ((SdkConfiguration) p0).t;
            case 3:
               {
                  // Only events still marked 'UNPUBLISHED' that have a userId are read, oldest
                  // first.
                  SqlStatement statement = ((SqlConnection) p0)
                        .prepare("\n        SELECT * from events\n        WHERE welredorId = 'UNPUBLISHED'\n        AND userId is not NULL\n        ORDER BY time ASC\n        ");
                  ArrayList events;
                  try {
                     // Columns are looked up by name, so the result does not depend on column
                     // order. A missing column throws before any row is read.
                     int idIndex = StringUtils3.getColumnIndexOrThrow(statement, "id");
                     int userIdIndex = StringUtils3.getColumnIndexOrThrow(statement, "userId");
                     int nameIndex = StringUtils3.getColumnIndexOrThrow(statement, "name");
                     int timeIndex = StringUtils3.getColumnIndexOrThrow(statement, "time");
                     int sessionIdIndex = StringUtils3.getColumnIndexOrThrow(statement, "sessionId");
                     int visitIdIndex = StringUtils3.getColumnIndexOrThrow(statement, "visitId");
                     int segmentsIndex = StringUtils3.getColumnIndexOrThrow(statement, "segments");
                     int propertiesIndex = StringUtils3.getColumnIndexOrThrow(statement, "properties");
                     int welredorIdIndex = StringUtils3.getColumnIndexOrThrow(statement, "welredorId");
                     events = new ArrayList<>();
                     // Each nullable column is read as null rather than a default value, and the
                     // converters receive that null.
                     while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String userId = statement.isNull(userIdIndex) ? null : statement.getText(userIdIndex);
                        String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                        Date time = DateConverter.toDate(statement.isNull(timeIndex) ? null : Long.valueOf(statement.getLong(timeIndex)));
                        String sessionId = statement.isNull(sessionIdIndex) ? null : statement.getText(sessionIdIndex);
                        String visitId = statement.isNull(visitIdIndex) ? null : statement.getText(visitIdIndex);
                        List segments = ListConverter.toList(statement.isNull(segmentsIndex) ? null : statement.getText(segmentsIndex));
                        Map properties = MapConverter.toMap(statement.isNull(propertiesIndex) ? null : statement.getText(propertiesIndex));
                        String welredorId = statement.isNull(welredorIdIndex) ? null : statement.getText(welredorIdIndex);
                        events.add(new EventEntity(id, userId, name, time, sessionId, visitId, segments, properties, welredorId));
                     }
                  } finally {
                     // The statement is closed even when a lookup, step or conversion throws.
                     statement.close();
                  }
                  return events;
               }
            case 4:
               return (String) ((Pair2) p0).first;
            case 5:
               return EventTrackerImpl.k((SdkConfiguration) p0);
            case 6:
               {
                  StateResponse response = (StateResponse) p0;
                  return new ValueWrapper(response);
               }
            case 7:
               {
                  // Maps the status and classification type to a code; otherwise falls back to the date.
                  SportEvent2 result = (SportEvent2) p0;
                  // A null status counts as not matching "2", so the result falls through to
                  // fecha.
                  NamedEntry estado = result.getEstado();
                  Object statusId = estado != null ? estado.getId() : fallback;
                  // This code applies only when status is "2". Classification type maps as
                  // follows: 1→0, 2→1, 4→2, 6→3, 5→4, 3→5, and anything else→10.
                  String code = "2";
                  if (StringUtils3.areEqual(statusId, "2") && result instanceof RaceResults) {
                     RaceResults classified = (RaceResults) result;
                     String classificationTypeId = classified.classificationTypeId;
                     String candidate = "1";
                     if (StringUtils3.areEqual(classificationTypeId, "1")) {
                        code = "0";
                     } else {
                        if (!StringUtils3.areEqual(classified.classificationTypeId, "2")) {
                           String currentTypeId = classified.classificationTypeId;
                           candidate = "4";
                           if (StringUtils3.areEqual(currentTypeId, "4")) {
                              // Type "4" keeps the initial code "2".
                              return code;
                           }
                           if (StringUtils3.areEqual(classified.classificationTypeId, "6")) {
                              return "3";
                           }
                           if (!StringUtils3.areEqual(classified.classificationTypeId, "5")) {
                              return StringUtils3.areEqual(classified.classificationTypeId, "3") ? "5" : "10";
                           }
                        }
                        // Type "2" reaches here with candidate "1", and type "5" with candidate
                        // "4".
                        code = candidate;
                     }
                  } else {
                     code = result.getFecha();
                  }
                  return code;
               }
            case 8:
               {
                  TextDrawContext context = (TextDrawContext) p0;
                  return StringHelpers.appendAndClose(new StringBuilder("[").append(context.start).append(", "), context.end, ')');
               }
            case 9:
               {
                  Registry registry = (Registry) p0;
                  PrimitiveDescriptor descriptor = PrimitiveDescriptors.INSTANCE;
                  // Adds four named elements in this order. The first three use the primitive
                  // descriptor and "args" uses the list descriptor.
                  Registry.addElement(registry, "service", descriptor);
                  Registry.addElement(registry, "function", descriptor);
                  Registry.addElement(registry, "callback", descriptor);
                  Registry.addElement(registry, "args", ListDescriptors.DEFAULT);
                  return Unit.INSTANCE;
               }
            case 10:
               {
                  // Rejects null input before the list is indexed.
                  p0.getClass();
                  List values = (List) p0;
                  // The list needs at least four entries, or get throws. Boolean.FALSE and null
                  // both mean absent and become null. Anything else goes through the shared
                  // element converter.
                  Object first = values.get(0);
                  Function1 converter = (Function1) Converters.elementConverter.function;
                  Boolean absent = Boolean.FALSE;
                  DecodedValue firstValue = StringUtils3.areEqual(first, absent) || first == null ? null : (DecodedValue) converter.invoke(first);
                  Object second = values.get(1);
                  DecodedValue secondValue = StringUtils3.areEqual(second, absent) || second == null ? null : (DecodedValue) converter.invoke(second);
                  Object third = values.get(2);
                  DecodedValue thirdValue = StringUtils3.areEqual(third, absent) || third == null ? null : (DecodedValue) converter.invoke(third);
                  Object fourth = values.get(3);
                  if (!StringUtils3.areEqual(fourth, absent) && fourth != null) {
                     last = (DecodedValue) converter.invoke(fourth);
                     fallback = last;
                  }
                  return new ElementQuad(firstValue, secondValue, thirdValue, last);
               }
            case 11:
               {
                  p0.getClass();
                  float floatValue = (Float) p0;
                  return new FloatValue(floatValue);
               }
            case 12:
               {
                  p0.getClass();
                  List values = (List) p0;
                  int size = values.size();
                  // The output keeps input order and is presized to the input length.
                  ArrayList items = new ArrayList<>(size);
                  int count = values.size();
                  for (; index < count; index++) {
                     Object value = values.get(index);
                     FunctionHolder holder = Converters.itemConverter;
                     Item item;
                     if (StringUtils3.areEqual(value, Boolean.FALSE) || value == null) {
                        item = null;
                     } else {
                        item = (Item) ((Function1) holder.function).invoke(value);
                     }
                     item.getClass();
                     items.add(item);
                  }
                  return new ItemList(items);
               }
            case 13:
               {
                  // A null input leaves fallback null, so the getClass check below throws.
                  if (p0 != null) {
                     text = (String) p0;
                     fallback = text;
                  }
                  fallback.getClass();
                  return new StringValue(text);
               }
            case 14:
               {
                  // The null check comes before unboxing. Case 11 uses the same pattern.
                  p0.getClass();
                  int intValue = (Integer) p0;
                  return new IntValue(intValue);
               }
            case 15:
               {
                  String value = ((com.welredor.android.event.UserIdAndSessionId) p0).getUserId();
                  return new ValueWrapper(value);
               }
            case 16:
               return ((Number) ((Pair2) p0).second).intValue();
            case 17:
               return ((ItemCollection) p0).iterator();
            case 18:
               {
                  SqlStatement statement = ((SqlConnection) p0).prepare("\n        SELECT COUNT(*) from tpd_usage \n        ");
                  try {
                     // Returns the single COUNT(*) value. If no row comes back, it returns index,
                     // which is still 0. The statement is always closed.
                     return statement.step() ? (int) statement.getLong(0) : index;
                  } finally {
                     statement.close();
                  }
               }
            default:
               // Any n outside 0 to 18 describes the provider's descriptor.
               return DescriptorUtils.describe(((CallbackProvider) p0).getDescriptor());
         }
      } catch (Throwable thrown) {
         // Throwables pass through unchanged and undeclared, so checked exceptions from any case
         // reach the caller as they are.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
