/*
 * Holds one catalog card: the constructor binds the card, image and title views through
 * ButterKnife, and the adapter then calls loadImage, setTitle and bindClick on each bind.
 */
package com.prinonix.supervr.view.activities.main.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonix.supervr.R;
import com.prinonix.supervr.model.entity.Content;
import com.squareup.picasso.Picasso;

class AvatarHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cv_element)
    CardView cvElement;
    @BindView(R.id.iv_element)
    ImageView ivElement;
    @BindView(R.id.tv_element)
    TextView tvElement;

    private Context context;

    AvatarHolder(View view, Context context) {
        super(view);
        // Must run before any setter, since the three view fields stay null until bound.
        ButterKnife.bind(this, view);
        this.context = context;

    }

    /**
     * The click listener is replaced on every bind, so a recycled card reports the item it
     * currently shows rather than an earlier one.
     */
    void bindClick(final AvatarAdapter.OnItemClickListener listener, final Content item) {
        cvElement.setOnClickListener(v -> {
            listener.onItemClick(item);
        });
    }

    /**
     * Picasso cancels an earlier request for the same ImageView, so a card scrolled past quickly
     * ends with the latest URL's image.
     */
    void loadImage(String url) {
        Picasso.get()
                .load(url)
                .into(ivElement);

    }

    void setTitle(String title) {
        tvElement.setText(title);
    }
}
