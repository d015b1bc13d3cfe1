/*
 * Checks how the catalog screen's rows depend on the billing service's purchase answers, and where
 * row taps, the buy dialog, purchase results and the share menu lead. Each test installs the host
 * with its own Billing object, starts a CatalogServer serving version 5 with the avatars Moon and
 * Mars, and launches through the launcher activity to the catalog. UNPAID and FULL are the row
 * lists expected without and with the product full. Both end with the More apps and How to use
 * entries that the served catalog appends.
 */
package com.prinonix.supervr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.android.vending.billing.UnpaidBillingService;
import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.view.activities.apps.AppsActivity;
import com.prinonix.supervr.view.activities.details.DetailsActivity;
import com.prinonix.supervr.view.activities.help.HelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The catalog screen, reached from the launcher activity, with a billing service of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class CatalogScreenTest {

    /**
     * Without the product, Moon, the first avatar served, is missing from the rows while Mars
     * stays.
     */
    private static final List<String> UNPAID = Arrays.asList("Mars", "More apps", "How to use");
    private static final List<String> FULL = Arrays.asList("Moon", "Mars", "More apps", "How to use");

    /** The stand-in's answers, with purchases and a response code that only the test sets. */
    static class Billing extends UnpaidBillingService {
        /**
         * Sent as RESPONSE_CODE in every purchases answer. Left at 0, owned products unlock the
         * list, as restoredPurchaseUnlocksFullList expects. Set to 3, the answer must be ignored
         * even though it lists full.
         */
        int responseCode = 0;
        /**
         * Product ids sent as INAPP_PURCHASE_ITEM_LIST. It is an ArrayList because
         * Bundle.putStringArrayList takes one.
         */
        final ArrayList<String> owned = new ArrayList<>();
        /**
         * Each getBuyIntent call is recorded as sku/type before the parent answers, so tests can
         * see which product and type the app asked to buy, or that it asked for none.
         */
        final List<String> buyRequests = new ArrayList<>();

        Billing() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
            // Takes the parent's answer and overwrites only its code and owned list, keeping any
            // other keys the parent sets.
            Bundle answer = super.getPurchases(apiVersion, packageName, type, token);
            answer.putInt("RESPONSE_CODE", responseCode);
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", owned);
            return answer;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            buyRequests.add(sku + "/" + type);
            return super.getBuyIntent(apiVersion, packageName, sku, type, payload);
        }
    }

    private final CatalogServer server = new CatalogServer();
    private final Billing billing = new Billing();

    @Before
    public void setUp() throws Exception {
        AppHost.install(billing);
        // The billing binder is registered before any activity starts, and start sets
        // supervr.server before the launch.
        server.start().serveCatalog("5", "Moon", "Mars");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static Intent purchase(String data) {
        return new Intent().putExtra("INAPP_PURCHASE_DATA", data);
    }

    /**
     * Compares against the dialog that was latest before the tap, so a dialog left from an earlier
     * tap is not taken for the new one. It waits up to ten seconds for the new dialog.
     */
    private static Dialog buyDialogAfterTapping(Activity catalog, String title) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.tapRow(catalog, title);
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != before));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void restoredPurchaseUnlocksFullList() throws Exception {
        billing.owned.add("full");
        assertEquals(FULL, AppHost.rowTitles(AppHost.launchToCatalog()));
    }

    @Test
    public void purchasesOfOtherProductsOrFailedAnswersKeepListUnpaid() throws Exception {
        // A purchase of another product leaves the list unpaid. After that, with full owned but
        // response code 3, the relaunched catalog must stay unpaid too.
        billing.owned.add("other");
        assertEquals(UNPAID, AppHost.rowTitles(AppHost.launchToCatalog()));
        billing.owned.add("full");
        billing.responseCode = 3;
        assertEquals(UNPAID, AppHost.rowTitles(AppHost.launchToCatalog()));
    }

    @Test
    public void rowTapsOpenAppsHelpOrBuyDialog() throws Exception {
        Activity catalog = AppHost.launchToCatalog();
        AppHost.tapRow(catalog, "More apps");
        Intent apps = shadowOf(catalog).getNextStartedActivity();
        assertEquals(AppsActivity.class.getName(), apps.getComponent().getClassName());
        // The apps screen receives the row's title as its title extra.
        assertEquals("More apps", apps.getStringExtra("title"));

        AppHost.tapRow(catalog, "How to use");
        assertEquals(HelpActivity.class.getName(), shadowOf(catalog).getNextStartedActivity().getComponent().getClassName());

        Dialog buy = buyDialogAfterTapping(catalog, "Mars");
        assertTrue(buy.isShowing());
        // The dialog's price text shows the dialog_prices title served for full, and tapping a
        // locked avatar starts no activity.
        assertEquals("Unlock", ((android.widget.TextView) buy.findViewById(R.id.tv_prices)).getText().toString());
        assertNull(shadowOf(catalog).getNextStartedActivity());
    }

    @Test
    public void buyingTheStoredProductUnlocksAllAndOpensDetails() throws Exception {
        Activity catalog = AppHost.launchToCatalog();
        // btn_buy_once must lead to one buy request, for full as type subs, and to an intent
        // addressed to the store package.
        buyDialogAfterTapping(catalog, "Mars").findViewById(R.id.btn_buy_once).performClick();
        AppHost.settle();
        assertEquals(Arrays.asList("full/subs"), billing.buyRequests);
        assertEquals("com.android.vending", shadowOf(catalog).getNextStartedActivity().getPackage());

        // Delivers a purchase result by hand under request code 2018, with purchase data naming
        // full.
        shadowOf(catalog).callOnActivityResult(2018, Activity.RESULT_OK, purchase("{\"productId\":\"full\"}"));
        // The unlock shows up asynchronously, so the rows are polled until they equal FULL. Moon,
        // now unlocked, opens details with its Content parceled under element.
        assertTrue(AppHost.runUntil(() -> AppHost.rowTitles(catalog).equals(FULL)));
        AppHost.tapRow(catalog, "Moon");
        Intent details = shadowOf(catalog).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Moon", details.<Content>getParcelableExtra("element").getTitle());
    }

    @Test
    public void purchaseResultForOtherProductOrWithoutDataUnlocksNothing() throws Exception {
        Activity catalog = AppHost.launchToCatalog();
        // A result naming another product unlocks nothing. Empty purchase data makes the screen
        // show the Unexpected error toast at once, before any settle.
        shadowOf(catalog).callOnActivityResult(2018, Activity.RESULT_OK, purchase("{\"productId\":\"other\"}"));
        AppHost.settle();
        assertEquals(UNPAID, AppHost.rowTitles(catalog));

        shadowOf(catalog).callOnActivityResult(2018, Activity.RESULT_OK, purchase(""));
        assertEquals("Unexpected error", ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        assertEquals(UNPAID, AppHost.rowTitles(catalog));
    }

    @Test
    public void buyDialogClosedByBackOrCloseAsksForNoPurchase() throws Exception {
        Activity catalog = AppHost.launchToCatalog();
        Dialog buy = buyDialogAfterTapping(catalog, "Mars");
        buy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        buy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.settle();
        assertFalse(buy.isShowing());

        buy = buyDialogAfterTapping(catalog, "Mars");
        // btn_buy closes the dialog without a buy request, while tapping the price text on a fresh
        // dialog sends one for full/subs.
        buy.findViewById(R.id.btn_buy).performClick();
        AppHost.settle();
        assertFalse(buy.isShowing());
        assertTrue(billing.buyRequests.isEmpty());

        buyDialogAfterTapping(catalog, "Mars").findViewById(R.id.tv_prices).performClick();
        AppHost.settle();
        assertEquals(Arrays.asList("full/subs"), billing.buyRequests);
    }

    @Test
    public void shareMenuStartsChooserAndHomeClosesScreen() throws Exception {
        Activity catalog = AppHost.launchToCatalog();
        // The share item starts a chooser whose wrapped intent carries a subject and a text ending
        // in the store link for the app's package.
        shadowOf(catalog).clickMenuItem(R.id.actionShareApp);
        Intent chooser = shadowOf(catalog).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try SuperVR", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Try SuperVR\nhttps://play.google.com/store/apps/details?id=com.prinonix.supervr",
                share.getStringExtra(Intent.EXTRA_TEXT));

        AppHost.tapRow(catalog, "More apps");
        Activity apps = AppHost.open(shadowOf(catalog).getNextStartedActivity());
        // Home in the apps screen's options finishes that screen.
        shadowOf(apps).clickMenuItem(android.R.id.home);
        assertTrue(apps.isFinishing());
    }
}
