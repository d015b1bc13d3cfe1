/*
 * Connects MainActivity's rvItems field to the RecyclerView found in the given root, using a
 * required lookup that checks its type. unbind clears the field and drops the stored activity
 * reference, so repeated calls are harmless.
 */
package com.prinonix.supervr.view.activities.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonix.supervr.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        this.target = null;
        if (target != null) {
            target.rvItems = null;
        }
    }
}
