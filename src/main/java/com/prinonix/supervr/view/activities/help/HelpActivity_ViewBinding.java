/*
 * Connects HelpActivity's tvDescription and videoView fields to views found in the given root,
 * using required lookups that check each view's type. unbind clears both fields and drops the
 * stored activity reference.
 */
package com.prinonix.supervr.view.activities.help;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonix.supervr.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // The reference is cleared before the fields, so a second unbind finds null and does
        // nothing.
        this.target = null;
        if (target != null) {
            target.tvDescription = null;
            target.videoView = null;
        }
    }
}
