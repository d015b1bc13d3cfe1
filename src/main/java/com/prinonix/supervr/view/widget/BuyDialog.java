/*
 * Shows a buy popup with a price title, a GIF and two buttons, and calls the listener's onBuyClick
 * when it is dismissed, unless the dismissal came from the back key or from btn_buy. Every
 * clickable part dismisses the dialog through onClick; dismissedByBack, set by onClick and by the
 * key listener, decides in the dismiss listener whether onBuyClick runs.
 */
package com.prinonix.supervr.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonix.supervr.R;
import com.prinonix.supervr.model.entity.DialogPrices;
import com.bumptech.glide.Glide;

public class BuyDialog implements View.OnClickListener {
    private AlertDialog dialog;

    // When set, dismissing the dialog does not notify the listener
    private boolean dismissedByBack = false;

    public interface OnBuyListener {
        void onBuyClick();
    }

    /**
     * prices must be non-null; its title fills tv_prices and its GIF link feeds the thumbnail.
     */
    public BuyDialog(Context context, DialogPrices prices, OnBuyListener listener) {
        View popup = LayoutInflater.from(context).inflate(R.layout.dialog_buy, null);

        ImageView ivThumbnail = popup.findViewById(R.id.iv_buttons);
        Button btnBuy = popup.findViewById(R.id.btn_buy);
        Button btnBuyOnce = popup.findViewById(R.id.btn_buy_once);
        TextView tvPrices = popup.findViewById(R.id.tv_prices);

        tvPrices.setText(prices.getTitle());

        // All four views share one click handler, so a tap on any of them closes the dialog.
        ivThumbnail.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        btnBuyOnce.setOnClickListener(this);
        tvPrices.setOnClickListener(this);

        Glide.with(context)
                .asGif()
                .load(prices.getGifLink())
                .into(ivThumbnail);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(popup);
        dialog = builder.create();
        dialog.setOnKeyListener(this::onDialogKey);
        // Runs on every dismissal, however caused; only the flag decides whether the listener is
        // told.
        dialog.setOnDismissListener((d) -> onDialogDismissed(listener, d));
    }

    private void onDialogDismissed(OnBuyListener listener, DialogInterface dialogInterface) {
        if (!dismissedByBack) {
            listener.onBuyClick();
        }
    }

    private boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Any back key event sets the flag; returning false leaves the dialog to handle the key
        // itself, which normally cancels and so dismisses it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissedByBack = true;
        }
        return false;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Example: tapping btn_buy_once, the thumbnail or the price text sets the flag false, so
        // the listener runs; tapping btn_buy sets it true, so it does not. Assigning here also
        // clears a flag left by an earlier back key.
        dismissedByBack = view.getId() == R.id.btn_buy;
        dialog.dismiss();
    }
}
