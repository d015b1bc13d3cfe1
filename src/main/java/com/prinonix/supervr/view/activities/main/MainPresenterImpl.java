/*
 * Tracks whether this device's subscription is owned and decides which content items the view
 * receives. initialize must run before the billing callbacks, because it stores the device id in
 * sku, which restorePurchases and onProductPurchased compare against. Each load subscribes on an
 * io thread and delivers on the main thread. When purchased the full list is shown, otherwise the
 * list without its first entry.
 */
package com.prinonix.supervr.view.activities.main;

import android.os.Bundle;

import com.prinonix.supervr.model.DataHelper;
import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.DialogPrices;
import com.prinonix.supervr.view.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterImpl extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    /**
     * Set by restorePurchases, which can also set it back to false, and by onProductPurchased.
     */
    private boolean purchased = false;
    /**
     * Holds the device id from DataHelper, used as the product id to match.
     */
    private String sku;

    MainPresenterImpl(DataHelper helper) {
        super(helper);
    }

    @Override
    public void initialize() {
        sku = mDataHelper.getDeviceId();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isPurchased() {
        return purchased;
    }

    @Override
    public void loadCategory() {
        // Each call starts a new price load whose result opens one more price dialog.
        addDisposable(mDataHelper.getDialogPrices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCategory));
    }

    @Override
    public void restorePurchases(Bundle ownedItems) {
        // A response code of 0 means success; any other code or a missing list keeps the previous
        // flag, but items are loaded either way.
        int result = ownedItems.getInt("RESPONSE_CODE");
        if (result == 0) {
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            if (purchaseDataList != null) {
                // With the list ["abc", "dev42"] and sku "dev42" the flag becomes true; with
                // neither entry matching it becomes false.
                this.purchased = hasPurchasedSku(purchaseDataList);
            }
        }
        loadItems();
    }

    @Override
    public void onProductPurchased(String sku) {
        // Ids that differ from this device's id change nothing and trigger no reload.
        if (sku.equals(this.sku)) {
            purchased = true;
            loadItems();
        }
    }

    private void showCategory(DialogPrices dialogPrices) throws Exception {
        view.showCategory(dialogPrices);
    }

    private static void onError(Throwable throwable) throws Exception {

    }

    private void showItems(List items) throws Exception {
        if (purchased) {
            view.showItems(items);
        } else {
            List<Content> contents = new ArrayList<>();
            // Copying starts at index 1, dropping the first item: four items show items 1 to 3,
            // while an empty or one-item list shows an empty list.
            for (int i = 1, j = items.size(); i < j; i++) {
                contents.add((Content) items.get(i));
            }
            view.showItems(contents);
        }
    }

    private boolean hasPurchasedSku(ArrayList<String> purchaseDataList) {
        for (String deviceId : purchaseDataList) {
            // Exact, case-sensitive comparison; the first match ends the search.
            if (deviceId.equals(sku)) {
                return true;
            }
        }
        return false;
    }

    private void loadItems() {
        // The list is fetched again on each call, so a purchase reloads it with the first item
        // included.
        addDisposable(mDataHelper.getContents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showItems, MainPresenterImpl::onError));
    }
}
