/*
 * Binds the quiz screen's top bar, expandable list and submit button, and wires the button to
 * onViewClicked through ButterKnife's debouncing click listener. The button view is also kept in
 * view2131296401 so unbind can remove that listener after nulling the target's fields; a second
 * unbind throws.
 */
package com.sylerex.app.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

public class HomeStartTestBookActivity_ViewBinding implements Unbinder {
    private HomeStartTestBookActivity target;

    private View view2131296401;

    @UiThread
    public HomeStartTestBookActivity_ViewBinding(HomeStartTestBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeStartTestBookActivity_ViewBinding(final HomeStartTestBookActivity target, View source) {
        this.target = target;

        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.alarmClockExpandablelist = Utils.findRequiredViewAsType(source, R.id.alarm_clock_expandablelist, "field 'alarmClockExpandablelist'", ExpandableListView.class);
        // The button is looked up once as a plain View because it serves both as the field, after
        // the cast below, and as the click source.
        view = Utils.findRequiredView(source, R.id.btn_commit_question, "field 'btnCommitQuestion' and method 'onViewClicked'");
        target.btnCommitQuestion = Utils.castView(view, R.id.btn_commit_question, "field 'btnCommitQuestion'", Button.class);
        view2131296401 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeStartTestBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.alarmClockExpandablelist = null;
        target.btnCommitQuestion = null;

        // Removing the listener releases its reference to the target activity.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
    }
}
