/*
 * Links an AppsHolder's three view fields to views found by id in the row layout, and clears them
 * on unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.prinonix.supervr.view.activities.apps.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonix.supervr.R;

public class AppsHolder_ViewBinding implements Unbinder {

    private AppsHolder target;

    public AppsHolder_ViewBinding(AppsHolder target, View source) {
        this.target = target;
        target.clApp = Utils.findRequiredViewAsType(source, R.id.clApp, "field 'clApp'", ConstraintLayout.class);
        target.ivApp = Utils.findRequiredViewAsType(source, R.id.ivApp, "field 'ivApp'", ImageView.class);
        target.tvApp = Utils.findRequiredViewAsType(source, R.id.tvApp, "field 'tvApp'", TextView.class);
    }

    @Override
    public void unbind() {
        AppsHolder target = this.target;
        // Target is nulled first, so a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clApp = null;
        target.ivApp = null;
        target.tvApp = null;
    }
}
