/*
 * Connects MineAccountInvitationPosterAddContentActivity to its layout: the constructor looks up
 * each view by id and stores it in the matching @BindView field of the activity. It also sends
 * clicks on the generation button to onViewClicked. Every lookup is required, so a missing id or a
 * view of the wrong type throws with a message naming the field. unbind clears all of it, and may
 * run only once.
 */
package com.sylerex.app.activity.mine.invitation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.app.R;
import com.sylerex.app.widgetview.TopBar;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MineAccountInvitationPosterAddContentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null here means the bindings are already gone.
     */
    private MineAccountInvitationPosterAddContentActivity target;

    /**
     * Kept only so unbind can remove the click listener it put on the button.
     */
    private View btnOneClickGenerationView;

    public MineAccountInvitationPosterAddContentActivity_ViewBinding(MineAccountInvitationPosterAddContentActivity target) {
        // With no root view given, lookups search the activity's whole window starting from the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MineAccountInvitationPosterAddContentActivity_ViewBinding(final MineAccountInvitationPosterAddContentActivity target, View source) {
        this.target = target;

        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.imgPicBig = Utils.findRequiredViewAsType(source, R.id.img_pic_big, "field 'imgPicBig'", ImageView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        // The view is fetched without a type first because it serves both a field and a click
        // method; the cast follows on the next line.
        view = Utils.findRequiredView(source, R.id.btn_one_click_generation, "field 'btnOneClickGeneration' and method 'onViewClicked'");
        target.btnOneClickGeneration = Utils.castView(view, R.id.btn_one_click_generation, "field 'btnOneClickGeneration'", Button.class);
        btnOneClickGenerationView = view;
        // The debouncing listener drops a second tap that arrives right after the first, so one
        // quick double tap does not draw and save the poster twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvInvitationTitle = Utils.findRequiredViewAsType(source, R.id.tv_invitation_title, "field 'tvInvitationTitle'", TextView.class);
        target.tvInvitationBookName = Utils.findRequiredViewAsType(source, R.id.tv_invitation_book_name, "field 'tvInvitationBookName'", TextView.class);
        target.segmented4 = Utils.findRequiredViewAsType(source, R.id.segmented4, "field 'segmented4'", SegmentedGroup.class);
        // Bound as a plain TextView, which is the type the activity field declares, so only
        // TextView methods are used on it.
        target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'etFeedBackContent'", TextView.class);
        target.tvLeftContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_content_number, "field 'tvLeftContentNumber'", TextView.class);
        target.llInputContent = Utils.findRequiredViewAsType(source, R.id.ll_input_content, "field 'llInputContent'", LinearLayout.class);
        target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
        target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
        target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
        target.tvShareUserName = Utils.findRequiredViewAsType(source, R.id.tv_share_user_name, "field 'tvShareUserName'", TextView.class);
    }

    @Override
    public void unbind() {
        MineAccountInvitationPosterAddContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the guard above
        // instead of nulling the fields again.
        this.target = null;

        target.topbar = null;
        target.imgPicBig = null;
        target.rvPic = null;
        target.btnOneClickGeneration = null;
        target.tvInvitationTitle = null;
        target.tvInvitationBookName = null;
        target.segmented4 = null;
        target.etFeedBackContent = null;
        target.tvLeftContentNumber = null;
        target.llInputContent = null;
        target.cvRoot = null;
        target.imgQrCode = null;
        target.rbOne = null;
        target.rbTwo = null;
        target.tvShareUserName = null;

        // Removing the listener ends the button's link to this binder and, through it, to the
        // activity.
        btnOneClickGenerationView.setOnClickListener(null);
        btnOneClickGenerationView = null;
    }
}
