/*
 * Main screen that lists content items, routes taps and sells a subscription through the in-app
 * billing service. onCreate binds the billing service, and onServiceConnected passes the owned
 * subscriptions to the presenter, which then sends the item list to showItems. APP and HELP items
 * open their screens; other items open details when the presenter reports a purchase, otherwise
 * the presenter loads prices for a BuyDialog whose confirmation starts the purchase flow. The
 * result returns to onActivityResult under request code 2018 and is forwarded to the presenter as
 * a product id.
 */
package com.prinonix.supervr.view.activities.main;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.vending.billing.IInAppBillingService;
import com.prinonix.supervr.R;
import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.ContentType;
import com.prinonix.supervr.model.entity.DialogPrices;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.model.util.StringUtils;
import com.prinonix.supervr.view.activities.apps.AppsActivity;
import com.prinonix.supervr.view.activities.details.DetailsActivity;
import com.prinonix.supervr.view.activities.help.HelpActivity;
import com.prinonix.supervr.view.activities.main.adapter.AvatarAdapter;
import com.prinonix.supervr.view.base.BaseActivity;
import com.prinonix.supervr.view.widget.BuyDialog;
import com.prinonix.supervr.view.widget.ButtonPanel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MainContract.MainPresenter> implements MainContract.MainView, ServiceConnection {

    @BindView(R.id.rvItems)
    RecyclerView rvItems;

    IInAppBillingService billingService;

    /**
     * updateInfo is optional; it travels under the "update" key that onCreate reads back.
     */
    public static void start(Context context, UpdateInfo updateInfo) {
        Intent starter = new Intent(context, MainActivity.class);
        if (updateInfo != null) {
            starter.putExtra("update", updateInfo);
        }
        context.startActivity(starter);
    }

    private void onUpdateDialogClick(android.support.v7.app.AlertDialog alertDialog, UpdateInfo updateInfo, int which) {
        alertDialog.dismiss();
        // Only index 0, the single update button added in showUpdateDialog, opens the store; any
        // other value just dismisses.
        switch (which) {
            case 0:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + updateInfo.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + updateInfo.getPackageName())));
                }
                break;
        }
    }

    private void onItemClick(Content item) {
        // APP and HELP items open regardless of purchase state; only other content types are gated
        // by isPurchased.
        if (item.getContentType() == ContentType.APP) {
            AppsActivity.start(this, item.getTitle());
        } else if (item.getContentType() == ContentType.HELP) {
            HelpActivity.start(this);
        } else {
            // The flag is only set by restorePurchases or onProductPurchased, so before the
            // billing service connects such taps show the price dialog.
            if (presenter.isPurchased()) {
                DetailsActivity.start(MainActivity.this, item);
            } else presenter.loadCategory();
        }
    }

    private void scheduleUpdateDialog(UpdateInfo updateInfo) {
        // The update dialog opens 1000 ms after onCreate, on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                showUpdateDialog(updateInfo), 1000);
    }

    private void onCategoryClick(DialogPrices dialogPrices) {
        purchaseProduct(dialogPrices.getProduct());
    }

    private void showUpdateDialog(UpdateInfo updateInfo) {
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(updateInfo.getTitle())
                .setMessage(updateInfo.getMessage())
                .create();
        ButtonPanel buttonPanel = new ButtonPanel(this)
                .setImage(updateInfo.getImage())
                .addButtons(getString(R.string.update), which -> onUpdateDialogClick(alertDialog, updateInfo, which));
        alertDialog.setView(buttonPanel.getView());
        alertDialog.show();
    }

    @Override
    public void showCategory(DialogPrices dialogPrices) {
        BuyDialog buyDialog = new BuyDialog(this, dialogPrices, () ->
                onCategoryClick(dialogPrices));
        buyDialog.show();
    }

    public void purchaseProduct(String product) {
        // Does nothing while the billing service is not connected or after it disconnects.
        if (billingService != null) {
            try {
                // Billing API version 3, item type "subs" and the payload "app_buy"; the returned
                // bundle holds the PendingIntent under BUY_INTENT.
                Bundle buyIntentBundle = billingService.getBuyIntent(3,
                        getPackageName(), product, "subs", "app_buy");
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                if (pendingIntent != null) {
                    // 2018 is the request code that onActivityResult checks for.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 2018, new Intent(), 0, 0, 0);
                }
            } catch (RemoteException | IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showItems(List<Content> items) {
        AvatarAdapter adapter = new AvatarAdapter(items, this::onItemClick);
        this.rvItems.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasHomeButton() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the purchase request is handled, and the purchase data extra is read before the
        // result code is checked.
        if (requestCode == 2018) {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            if (resultCode == RESULT_OK) {
                try {
                    // Missing or empty purchase data shows a toast; JSON that cannot be parsed or
                    // lacks productId is ignored with no message.
                    if (!StringUtils.isNullOrEmpty(purchaseData)) {
                        JSONObject jsonObject = new JSONObject(purchaseData);
                        String sku = jsonObject.getString("productId");
                        // The presenter marks the purchase only if this id equals its own
                        // device-derived id.
                        presenter.onProductPurchased(sku);
                    } else {
                        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException ignored) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));

        // The bind intent is limited to the store package so only its billing service can answer.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Binding is asynchronous; the service becomes usable only once onServiceConnected runs.
        bindService(intent, this, Context.BIND_AUTO_CREATE);

        rvItems.setLayoutManager(new LinearLayoutManager(this));

        setTitle(R.string.app_name);
        UpdateInfo updateInfo = getIntent().getParcelableExtra("update");
        if (updateInfo != null) {
            scheduleUpdateDialog(updateInfo);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds only when a connection was received.
        if (billingService != null) {
            unbindService(this);
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.billingService = IInAppBillingService.Stub.asInterface(iBinder);
        try {
            // A null continuation token asks for the first page of owned subscriptions.
            Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "subs", null);
            // restorePurchases also triggers the item load, so the list stays empty until this
            // call runs.
            presenter.restorePurchases(ownedItems);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Clearing the reference turns purchaseProduct into a no-op until a new connection
        // arrives.
        this.billingService = null;
    }
}
