/*
 * Connects HomePostIdeasActivity's two @BindView fields to their views by id and clears them again
 * on unbind.
 */
package com.sylerex.app.activity.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class HomePostIdeasActivity_ViewBinding implements Unbinder {
  private HomePostIdeasActivity target;

  public HomePostIdeasActivity_ViewBinding(HomePostIdeasActivity target) {
    // Uses the window's decor view as the root under which both ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public HomePostIdeasActivity_ViewBinding(HomePostIdeasActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etBookCommentContent = Utils.findRequiredViewAsType(source, R.id.et_book_comment_content, "field 'etBookCommentContent'", EditText.class);
  }

  @Override
  public void unbind() {
    HomePostIdeasActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etBookCommentContent = null;
  }
}
