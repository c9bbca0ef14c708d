package com.gi.elmundopaywall.billing;

import android.app.Activity;
import android.util.Log;

/**
 * Compra y restauracion de la suscripcion del muro de pago con el helper de in-app billing.
 * InAppPurchased dice si el usuario tiene la suscripcion; solo lo pone a true un inventario de la
 * tienda que la contiene.
 */
public class ELMundoBillingManager {

	private static final String TAG = ELMundoBillingManager.class.getSimpleName();

	/**
	 * True once the store's inventory showed the subscription.
	 */
	public static boolean InAppPurchased = false;

	public IabHelper mHelper;

	private String base64EncodedPublicKey;
	private final String subscriptionItemId;

	public ELMundoBillingManager(String base64EncodedPublicKey, String subscriptionItemId) {
		this.base64EncodedPublicKey = base64EncodedPublicKey;
		this.subscriptionItemId = subscriptionItemId;
	}

	/**
	 * Creates the helper and starts its setup. Until setup succeeds nothing can be bought or
	 * restored.
	 */
	public void initInAppBilling(Activity activity, String base64EncodedPublicKey) {
		this.base64EncodedPublicKey = base64EncodedPublicKey;
		mHelper = new IabHelper(activity, base64EncodedPublicKey);
		int response = mHelper.startSetup();
		if (!mHelper.isSetupDone()) {
			Log.d(TAG, "In-app billing setup failed: " + response);
		}
	}

	public void launchSubscriptionPurchaseFlow(Activity activity, String sku, String payload) {
		if (mHelper == null) {
			initInAppBilling(activity, base64EncodedPublicKey);
		}
		int response = mHelper.launchSubscriptionPurchaseFlow(activity, sku, payload);
		Log.d(TAG, "Subscription purchase flow for " + sku + ": " + response);
	}

	/**
	 * The subscription counts as bought only when the inventory holds it.
	 */
	public void restorePurchaseInventory(Inventory inventory) {
		InAppPurchased = inventory != null && subscriptionItemId != null && inventory.hasPurchase(subscriptionItemId);
	}
}
