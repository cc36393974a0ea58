/*
 * Butter Knife view binding for BaseFragmentActivity. It finds the radio group, four radio buttons
 * and the read image by id and assigns them to the activity's fields. unbind sets those fields
 * back to null.
 */
package com.sylerex.app.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;

public class BaseFragmentActivity_ViewBinding implements Unbinder {
  private BaseFragmentActivity target;

  @UiThread
  public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has another type.
    target.mRgroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgroup'", RadioGroup.class);
    target.mRbVedio = Utils.findRequiredViewAsType(source, R.id.rb_main_vedio, "field 'mRbVedio'", RadioButton.class);
    target.mRbMark = Utils.findRequiredViewAsType(source, R.id.rb_main_mark, "field 'mRbMark'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_main_mine, "field 'mRbMine'", RadioButton.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_main_home, "field 'mRbHome'", RadioButton.class);
    target.mVRead = Utils.findRequiredViewAsType(source, R.id.read_image, "field 'mVRead'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragmentActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgroup = null;
    target.mRbVedio = null;
    target.mRbMark = null;
    target.mRbMine = null;
    target.mRbHome = null;
    target.mVRead = null;
  }
}
