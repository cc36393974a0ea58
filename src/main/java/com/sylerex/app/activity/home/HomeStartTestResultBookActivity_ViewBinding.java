/*
 * Copies the views this activity needs from an inflated layout into its fields, and clears those
 * fields again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each lookup fails at once if the id is missing or the
 * view has the wrong type. unbind may run only once per binding.
 */
package com.sylerex.app.activity.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class HomeStartTestResultBookActivity_ViewBinding implements Unbinder {
    private HomeStartTestResultBookActivity target;

    /**
     * Uses the whole window as the search root, so the activity's content view must already be
     * set.
     */
    public HomeStartTestResultBookActivity_ViewBinding(HomeStartTestResultBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeStartTestResultBookActivity_ViewBinding(HomeStartTestResultBookActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error text when the view is missing or has
        // another type.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.rvQuestionResult = Utils.findRequiredViewAsType(source, R.id.rv_question_result, "field 'rvQuestionResult'", RecyclerView.class);
        target.rbQuestionAll = Utils.findRequiredViewAsType(source, R.id.rb_question_all, "field 'rbQuestionAll'", RadioButton.class);
        target.rbQuestionError = Utils.findRequiredViewAsType(source, R.id.rb_question_error, "field 'rbQuestionError'", RadioButton.class);
        target.rgQuestionAllOrError = Utils.findRequiredViewAsType(source, R.id.rg_question_all_or_error, "field 'rgQuestionAllOrError'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        HomeStartTestResultBookActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.rvQuestionResult = null;
        target.rbQuestionAll = null;
        target.rbQuestionError = null;
        target.rgQuestionAllOrError = null;
    }
}
