package com.gi.elmundo.main.activities;

import static com.gi.elmundo.main.activities.JobTestSupport.idleUntil;
import static com.gi.elmundo.main.activities.JobTestSupport.startAppAndAcceptConsent;
import static com.gi.elmundo.main.activities.JobTestSupport.tapMenuRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Subscription job: the served menu (src/test/resources/subscription/, over the start data) has a "suscripcion" item.
 * Tapping it in the drawer opens the subscription screen (PurchaseActivity, from "menuLateral"), which asks the store's
 * billing for the products to sell. The billing stand-in answers unavailable (the user stays unpaid), so the screen sells
 * nothing: it shows the purchase error instead of offers and the user is not made premium.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobTest {

    @Rule
    public final JobTestSupport server = new JobTestSupport("start", "subscription");

    @Before
    public void goOnline() {
        // The device is online (Wi-Fi with internet), as the subscription screen asks before calling the store.
        JobTestSupport.goOnline();
    }

    @Test
    public void theMenuOpensTheSubscriptionScreenWhichSellsNothingWithoutTheStore() throws Exception {
        MainContainerActivity main = startAppAndAcceptConsent();

        // The user taps the "Suscríbete" row of the drawer menu.
        tapMenuRow(main, "Suscríbete");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("menuLateral", opened.getStringExtra("purchaseFrom"));

        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, opened).setup().get();
        idleUntil(() -> purchase.findViewById(R.id.ue_cms_item_error_view).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, purchase.findViewById(R.id.ue_cms_item_error_view).getVisibility());
        assertEquals(purchase.getString(R.string.purchase_error_text),
                ((TextView) purchase.findViewById(R.id.ue_cms_item_error_text_2)).getText().toString());
        assertTrue(purchase.findViewById(R.id.purchase__rw__offers_available).getVisibility() != View.VISIBLE);
        assertFalse(com.gi.elmundo.main.purchases.PurchaseManager.get(purchase).isPremium());
    }
}
