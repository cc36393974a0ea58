/*
 * Butter Knife binding that fills the video row holder's thumbnail and title fields from the row
 * view when built, and nulls them again on unbind.
 */
package com.sylerex.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class FindFragmentVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindFragmentVideoAdapter.ViewHolder target;

  public FindFragmentVideoAdapter$ViewHolder_ViewBinding(FindFragmentVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another class; the quoted name only feeds that
    // error message.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FindFragmentVideoAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvTitle = null;
  }
}
