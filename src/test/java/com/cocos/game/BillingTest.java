/*
 * Exercises AppActivity's in-app billing against the store class a_2. It covers price lookup,
 * buying with and without payment, restoring unconsumed purchases from history, and the toasts
 * shown when products were not queried or the network is down. A product counts as paid only after
 * a_2.markPaid, and a_2 posts every answer to the main looper, so each call goes through call,
 * which idles the looper. owned asks a_2 directly for the purchases it still holds, which lets a
 * test confirm that a granted purchase was also consumed.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.ArrayList;
import java.util.List;

import n0.j_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static final String GEMPACK1 = "com.dressupgames.fashionmadness.gempack1";

    private AppActivity activity;
    private final List<String> emitted = CocosJavascriptJavaBridge.evaluated;

    @Before
    public void launch() {
        emitted.clear();
        // myProductList is static and would otherwise keep products queried in an earlier test,
        // which would hide the case where no products were queried.
        AppActivity.myProductList = null;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void call(Runnable call) {
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Purchase> owned() {
        List<Purchase> owned = new ArrayList<>();
        // Goes past AppActivity to a_2.g, which returns every unconsumed purchase whatever the
        // query asks for. The answer arrives on the main looper, so owned is filled only after
        // call idles it.
        call(() -> activity.billingClient.g(j_2.a().b("inapp").a(), (result, purchases) -> owned.addAll(purchases)));
        return owned;
    }

    @Test
    public void setUpBillingEmitsThePriceOfEachProduct() {
        call(AppActivity::setUpBilling);
        // Each product found in billing-catalogue.txt yields one InAppPriceUpdate script, so these
        // counts follow that file. A second price request emits the full set again, making 16.
        assertEquals(8, emitted.size());
        assertTrue(emitted.contains("cc.game.emit(\"InAppPriceUpdate\",'" + GEMPACK1 + "','$0.99')"));
        call(AppActivity::getIAPPrice);
        assertEquals(16, emitted.size());
    }

    @Test
    public void purchaseGrantsOnlyWhenPaidAndConsumesIt() {
        call(AppActivity::setUpBilling);
        // Drops the price scripts so the assertions below see only the purchase's scripts.
        emitted.clear();

        // Nothing is paid yet, so a_2.d answers with a user cancel and no purchase, and the test
        // expects neither a script nor a toast.
        call(() -> AppActivity.PurchaseInApp(GEMPACK1));
        assertTrue(emitted.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());

        // a_2 keeps paid purchases in a static map, so a purchase left unconsumed here would still
        // be owned in later tests.
        a_2.markPaid(GEMPACK1);
        call(() -> AppActivity.PurchaseInApp(GEMPACK1));
        assertEquals("Gem Pack 1 successfully purchased.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("cc.game.emit(\"inAppAction\",'" + GEMPACK1 + "')"), emitted);
        // The granted purchase must also be consumed, leaving a_2 holding none.
        assertTrue(owned().isEmpty());
    }

    @Test
    public void getHistoryConsumesOwnedPurchases() {
        call(AppActivity::setUpBilling);
        emitted.clear();
        a_2.markPaid(GEMPACK1);

        // A purchase paid outside any purchase flow must be found in history, reported to the game
        // as InApphandlePurchase rather than inAppAction, and consumed.
        call(AppActivity::GetHistory);
        assertEquals(List.of("cc.game.emit(\"InApphandlePurchase\",'" + GEMPACK1 + "')"), emitted);
        assertTrue(owned().isEmpty());
    }

    @Test
    public void purchaseNeedsQueriedProductsAndANetwork() {
        // This runs before setUpBilling, with the product list reset, so there is nothing to buy
        // even though the network is up.
        call(() -> AppActivity.PurchaseInApp(GEMPACK1));
        assertEquals("Unidentified Error! Please try again later.", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Products are still not queried here, so the test expects the network message to take
        // precedence when both conditions fail.
        call(() -> AppActivity.PurchaseInApp(GEMPACK1));
        assertEquals("No internet connection available, please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
