/*
 * Feeds a list of Content items into a RecyclerView of card cells: onCreateViewHolder inflates
 * item_catalog_element into an AvatarHolder, and onBindViewHolder fills it with the item's image,
 * title and click target. The list is kept by reference, so its size and items are read live at
 * each call.
 */
package com.prinonix.supervr.view.activities.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonix.supervr.R;
import com.prinonix.supervr.model.entity.Content;

import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarHolder> {

    private List<Content> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Content item);
    }

    /**
     * Neither argument is checked; items must be non-null for getItemCount, and the listener is
     * handed to every holder, so a null one is reached only on the first tap.
     */
    public AvatarAdapter(List<Content> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Runs again whenever a recycled holder shows a new position, so all three steps must run each
     * time to overwrite the previous item's image, title and click target.
     */
    public void bindHolder(AvatarHolder holder, int position) {
        holder.loadImage(items.get(position).getImage());
        holder.setTitle(items.get(position).getTitle());
        holder.bindClick(listener, items.get(position));
    }

    public AvatarHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed so the
        // layout's params are resolved.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_catalog_element, parent, false);
        return new AvatarHolder(v, parent.getContext());
    }
}
