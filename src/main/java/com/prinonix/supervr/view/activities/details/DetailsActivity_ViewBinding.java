/*
 * Links DetailsActivity's pager, message text and action button to their views. It routes button
 * clicks to onClick through a debounced listener. The button view is kept so unbind can detach
 * that listener as well as null the fields.
 */
package com.prinonix.supervr.view.activities.details;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonix.supervr.R;

public class DetailsActivity_ViewBinding implements Unbinder {

    private DetailsActivity target;

    private View clickView;

    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        this.target = target;
        target.vpPreview = Utils.findRequiredViewAsType(source, R.id.vpPreview, "field 'vpPreview'", ViewPager.class);
        target.tvInfoMessage = Utils.findRequiredViewAsType(source, R.id.tvInfoMessage, "field 'tvInfoMessage'", TextView.class);
        View view;
        // One lookup serves both the field and the click binding, so the cast below reuses the
        // same view.
        view = Utils.findRequiredView(source, R.id.btAction, "field 'btAction' and method 'onClick'");
        target.btAction = Utils.castView(view, R.id.btAction, "field 'btAction'", Button.class);
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // Target was nulled by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPreview = null;
        target.tvInfoMessage = null;
        target.btAction = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
