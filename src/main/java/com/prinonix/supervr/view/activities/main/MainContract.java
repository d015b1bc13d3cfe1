/*
 * Defines the main screen's view and presenter roles. The view forwards owned-purchase bundles,
 * completed purchases and gated item taps through restorePurchases, onProductPurchased,
 * isPurchased and loadCategory. The presenter answers with showItems for the content list and
 * showCategory for the price dialog.
 */
package com.prinonix.supervr.view.activities.main;

import android.os.Bundle;

import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.DialogPrices;
import com.prinonix.supervr.view.base.BaseView;
import com.prinonix.supervr.view.base.Presenter;

import java.util.List;

public interface MainContract {

    interface MainPresenter extends Presenter<MainView> {

        void restorePurchases(Bundle ownedItems);

        void onProductPurchased(String sku);

        boolean isPurchased();

        void loadCategory();
    }

    interface MainView extends BaseView {

        void showItems(List<Content> items);

        void showCategory(DialogPrices category);

    }

}
