/*
 * Holds one price entry read from a JSON object.
 */
package unnamed;

import org.json.JSONObject;

public final class ProductPriceInfo {
    public final String billingPeriod;

    public final String priceCurrencyCode;

    public final String formattedPrice;

    public final long priceAmountMicros;


    /**
     * Absent keys give the opt* defaults, an empty string or 0, instead of throwing.
     */
    public ProductPriceInfo(JSONObject json) {
        this.billingPeriod = json.optString("billingPeriod");
        this.priceCurrencyCode = json.optString("priceCurrencyCode");
        this.formattedPrice = json.optString("formattedPrice");
        this.priceAmountMicros = json.optLong("priceAmountMicros");
        json.optInt("recurrenceMode");
        json.optInt("billingCycleCount");
    }
}
