/*
 * Turns a purchase into a multi-line Spanish summary. The summary gives the product ids, the
 * state, the purchase date, the renewal or one-time type, whether the purchase is acknowledged,
 * and the order id. Values come partly from the purchase's getters and partly from its raw JSON.
 * The lines are built from an indented template and then trimmed with trimIndent.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PurchaseInfoFormatter implements Function1 {
   public final StartUpInfo dateFormatter;
   public final boolean oneTime;

   public PurchaseInfoFormatter(StartUpInfo dateFormatter, boolean oneTime) {
      this.dateFormatter = dateFormatter;
      this.oneTime = oneTime;
   }

   @Override
   public final Object invoke(Object o) {
      PurchaseInfo purchase = (PurchaseInfo)o;
      JSONObject json = purchase.json;
      // Products are joined with joinToString's default separator, a comma followed by a space.
      String productIds = CollectionsKt.joinToString$default(purchase.getProducts(), null, null, null, 0, null, 63);
      int state = purchase.getState();
      String stateName;
      switch(state) {
      // State 1 is shown as bought and 2 as pending; any other state is shown as unknown.
      case 1:
         stateName = "comprada";
         break;
      case 2:
         stateName = "pendiente";
         break;
      default:
         stateName = "estado desconocido";
      }

      // A missing purchaseTime reads as 0 before it is formatted.
      long time = json.optLong("purchaseTime");
      String date = this.dateFormatter.format(time);
      String tipo = this.oneTime ? "Tipo: compra \u00fanica" : "Renovaci\u00f3n autom\u00e1tica: " + (json.optBoolean("autoRenewing") ? "s\u00ed" : "no (cancelada: activa hasta fin de periodo)");
      // A missing acknowledged key counts as acknowledged.
      boolean acknowledged = json.optBoolean("acknowledged", true);
      String confirmada = acknowledged ? "s\u00ed" : "no";
      String orderId = purchase.getOrderId();
      // A null order id prints as a dash.
      String pedido = orderId != null ? orderId : "-";
      StringBuilder builder = BuilderStart.startBuilder("\n            Producto: ", productIds, "\n            Estado: ", stateName, "\n            Fecha de compra: ");
      BuilderAppend.appendAll(builder, date, "\n            ", tipo, "\n            Confirmada (acknowledged): ");
      return StringsKt.trimIndent(builder.append(confirmada).append("\n            Pedido: ").append(pedido).append("\n            ").toString());
   }
}
