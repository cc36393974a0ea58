/*
 * Binds MineAccountOpenVipPayResultActivity's TopBar and button fields from its layout and
 * forwards button taps to onViewClicked through a debouncing listener. The button view is kept so
 * unbind can detach that listener. unbind also nulls both fields and throws on any later call.
 */
package com.sylerex.app.activity.mine.openvip;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountOpenVipPayResultActivity_ViewBinding implements Unbinder {
  private MineAccountOpenVipPayResultActivity target;

  private View btnOpenReadBookView;

  public MineAccountOpenVipPayResultActivity_ViewBinding(MineAccountOpenVipPayResultActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MineAccountOpenVipPayResultActivity_ViewBinding(
      final MineAccountOpenVipPayResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or of another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.btn_open_read_book, "field 'btnOpenReadBook' and method 'onViewClicked'");
    target.btnOpenReadBook = Utils.castView(view, R.id.btn_open_read_book, "field 'btnOpenReadBook'", Button.class);
    btnOpenReadBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler with no argument, matching its empty parameter list.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountOpenVipPayResultActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.btnOpenReadBook = null;

    // Detaching the listener releases the anonymous class that holds the target.
    btnOpenReadBookView.setOnClickListener(null);
    btnOpenReadBookView = null;
  }
}
