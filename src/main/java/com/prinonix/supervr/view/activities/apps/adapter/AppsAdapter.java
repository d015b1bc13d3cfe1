/*
 * Turns a list of MoreApp entries into grid rows. Each row shows an icon and a title and reports
 * the entry's market id to a listener when tapped. The adapter keeps the list it is given, and
 * that list's size decides the row count.
 */
package com.prinonix.supervr.view.activities.apps.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonix.supervr.R;
import com.prinonix.supervr.model.entity.MoreApp;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter {

    private List<MoreApp> apps;
    private OnAppClickListener listener;

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * AppsActivity supplies this as a lambda that opens the store page for the given id.
     */
    public interface OnAppClickListener {
        void onAppClick(String marketId);
    }

    public AppsAdapter(List<MoreApp> apps, OnAppClickListener listener) {
        super();
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders and always makes an
        // AppsHolder. viewType is ignored.
        bindHolder((AppsHolder) holder, position);
    }

    public void bindHolder(AppsHolder holder, final int position) {
        holder.loadIcon(apps.get(position).getIcon());
        holder.setName(apps.get(position).getTitle());
        holder.bindClickListener(listener, apps.get(position).getMarketId());
    }

    /**
     * Inflates without attaching to parent, because the RecyclerView attaches rows itself.
     */
    public AppsHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app, parent, false);
        return new AppsHolder(view, parent.getContext());
    }
}
