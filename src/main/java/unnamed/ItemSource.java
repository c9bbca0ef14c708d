package unnamed;

import com.android.billingclient.api.BillingClient;

import java.util.List;

/**
 * Supplies a list of items (products, purchases) together with the billing client they belong to.
 */
public interface ItemSource {
   List getItems();

   BillingClient getMetadata();
}
