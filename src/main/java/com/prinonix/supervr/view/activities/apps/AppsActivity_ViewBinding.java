/*
 * Connects AppsActivity's rvItems field to its view and clears it again. The constructor fails if
 * the layout lacks that id.
 */
package com.prinonix.supervr.view.activities.apps;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonix.supervr.R;

public class AppsActivity_ViewBinding implements Unbinder {

    private AppsActivity target;

    public AppsActivity_ViewBinding(AppsActivity target, View source) {
        this.target = target;
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AppsActivity target = this.target;
        // Target is nulled on the first unbind, so a second call throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
    }
}
