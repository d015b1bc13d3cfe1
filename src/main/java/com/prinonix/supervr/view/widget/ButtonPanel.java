/*
 * Builds a panel view holding an animated GIF and, optionally, a row of two buttons, and reports
 * button taps by index. The constructor inflates the root; setImage and addButtons fill it and
 * return this for chaining, and getView hands the root to whoever shows it. Taps reach onClick,
 * which reads the index stored as each button's tag.
 */
package com.prinonix.supervr.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.prinonix.supervr.R;
import com.prinonix.supervr.model.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ButtonPanel implements View.OnClickListener {

    private Context context;
    private OnButtonClickListener listener;
    private View root;

    public ButtonPanel(Context context) {
        this.context = context;
        // Inflated without a parent, so the caller decides where the root is attached.
        root = LayoutInflater.from(context).inflate(R.layout.layout_buttons_panel, null);
    }

    private Button createButton(String text, int tag) {
        // The button comes out of its layout file's tree, so it is detached below because addView
        // refuses a view that already has a parent; if btn_action is that layout's root, getParent
        // is null and nothing is removed.
        Button b = LayoutInflater.from(context).inflate(R.layout.layout_button, null).findViewById(R.id.btn_action);
        ViewGroup parent = (ViewGroup) b.getParent();
        if (parent != null) {
            parent.removeView(b);
        }
        b.setText(text);
        // The tag is read back with an int cast in onClick, so it must stay an Integer.
        b.setTag(tag);
        b.setOnClickListener(this);
        return b;
    }

    public View getView() {
        return root;
    }

    public ButtonPanel setImage(String image) {
        ImageView ivButtons = root.findViewById(R.id.iv_buttons);
        ProgressBar pbLoad = root.findViewById(R.id.pb_load_px);
        // Names without a scheme are loaded from the app's assets
        Glide.with(context)
                .asGif()
                .load(!image.startsWith("http") ? "file:///android_asset/" + image : image)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The progress bar is hidden only on success and stays visible after a
                        // failure; returning false in both callbacks lets Glide carry on with its
                        // normal handling of the target.
                        pbLoad.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(ivButtons);
        return this;
    }

    /**
     * Example: addButtons("Cancel", l) adds "Cancel" tagged 0 and the buy string tagged 1; each
     * further call with text adds two more. With null or empty text no buttons are added, but the
     * listener is stored either way.
     */
    public ButtonPanel addButtons(String cancel, OnButtonClickListener listener) {
        LinearLayout llPanel = root.findViewById(R.id.ll_button_panel);
        if (!StringUtils.isNullOrEmpty(cancel)) {
            llPanel.setVisibility(View.VISIBLE);
            llPanel.addView(createButton(cancel, 0));
            llPanel.addView(createButton(context.getString(R.string.button_panel_buy), 1));
        }
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Taps with no listener set are ignored.
        if (listener != null) {
            int index = (int) view.getTag();
            listener.onItemClick(index);
        }
    }

    public interface OnButtonClickListener {
        void onItemClick(int index);
    }
}
