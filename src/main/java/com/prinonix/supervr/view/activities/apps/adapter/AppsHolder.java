/*
 * Holds one grid row's views, which ButterKnife binds in the constructor, and fills them per
 * position. It sets the icon, loaded by Picasso from a URL, the title text, and a click handler on
 * the whole row.
 */
package com.prinonix.supervr.view.activities.apps.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinonix.supervr.R;
import com.squareup.picasso.Picasso;

class AppsHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.clApp)
    ConstraintLayout clApp;

    @BindView(R.id.ivApp)
    ImageView ivApp;

    @BindView(R.id.tvApp)
    TextView tvApp;

    AppsHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        ButterKnife.bind(this, itemView);
    }

    /**
     * Each bind replaces the previous listener, so a recycled row reports the market id of its
     * current item.
     */
    void bindClickListener(AppsAdapter.OnAppClickListener listener, String marketId) {
        clApp.setOnClickListener(view -> listener.onAppClick(marketId));
    }

    void loadIcon(String url) {
        Picasso.get().load(url).into(ivApp);
    }

    void setName(String name) {
        tvApp.setText(name);
    }
}
