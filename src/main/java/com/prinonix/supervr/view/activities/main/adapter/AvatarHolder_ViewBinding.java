/*
 * Fills AvatarHolder's three view fields by id from a source view and clears them again in unbind;
 * ButterKnife.bind in the AvatarHolder constructor is what creates it.
 */
package com.prinonix.supervr.view.activities.main.adapter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonix.supervr.R;

public class AvatarHolder_ViewBinding implements Unbinder {
  private AvatarHolder target;

  public AvatarHolder_ViewBinding(AvatarHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type; the
    // quoted string names the field in that message.
    target.cvElement = Utils.findRequiredViewAsType(source, R.id.cv_element, "field 'cvElement'", CardView.class);
    target.ivElement = Utils.findRequiredViewAsType(source, R.id.iv_element, "field 'ivElement'", ImageView.class);
    target.tvElement = Utils.findRequiredViewAsType(source, R.id.tv_element, "field 'tvElement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarHolder target = this.target;
    // Only one unbind is allowed, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvElement = null;
    target.ivElement = null;
    target.tvElement = null;
  }
}
