/*
 * Looks up the top bar, tab strip and pager by id and puts them into
 * MineAccountInvitationRecordActivity's fields, and unbind clears them again. Each lookup is
 * required and checks the type, so a missing id or a wrong view type throws.
 */
package com.sylerex.app.activity.mine.invitation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.SlidingTabLayout;
import com.sylerex.app.widgetview.TopBar;

public class MineAccountInvitationRecordActivity_ViewBinding implements Unbinder {
    private MineAccountInvitationRecordActivity target;

    public MineAccountInvitationRecordActivity_ViewBinding(MineAccountInvitationRecordActivity target) {
        // With no root view given, lookups start at the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MineAccountInvitationRecordActivity_ViewBinding(MineAccountInvitationRecordActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tlMineInvitationRecordTopBar = Utils.findRequiredViewAsType(source, R.id.tl_mine_invitation_record_top_bar, "field 'tlMineInvitationRecordTopBar'", SlidingTabLayout.class);
        target.vpInvitationRecordView = Utils.findRequiredViewAsType(source, R.id.vp_invitation_record_view, "field 'vpInvitationRecordView'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        MineAccountInvitationRecordActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.tlMineInvitationRecordTopBar = null;
        target.vpInvitationRecordView = null;
    }
}
