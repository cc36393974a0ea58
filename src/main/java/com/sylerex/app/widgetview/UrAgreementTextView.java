/*
 * Builds the sentence once in the constructor from plain text and two clickable spans, then turns
 * on LinkMovementMethod so taps reach those spans. The listener is read only when a link is
 * tapped, so it can be set at any time after construction.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sylerex.app.listener.OnAgreementClickListener;

/**
 * 用户协议文本: "我已阅读并同意《用户服务协议》和《隐私政策》" with both names as links. A tap reports
 * type "0" (service agreement) or "1" (privacy policy) with the name as the page title.
 */
public class UrAgreementTextView extends AppCompatTextView {

    private static final int LINK_COLOR = Color.parseColor("#FE4967");

    private OnAgreementClickListener agreementClickListener;

    public UrAgreementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        appendLink(text, "用户服务协议", "0");
        text.append("和");
        appendLink(text, "隐私政策", "1");
        setText(text);
        // ClickableSpan.onClick fires only with a movement method like this; the transparent
        // highlight hides the box otherwise drawn over a pressed link.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private void appendLink(SpannableStringBuilder text, final String title, final String type) {
        // The start is taken before the append so the span also covers the brackets: after the
        // 7-character prefix, the first link runs from 7 to 15.
        int start = text.length();
        text.append("《").append(title).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                agreementClickListener.clickListener(type, title, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(LINK_COLOR);
                // Replaces the default link look with a fixed colour and no underline.
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setAgreementClickListener(OnAgreementClickListener agreementClickListener) {
        this.agreementClickListener = agreementClickListener;
    }
}
