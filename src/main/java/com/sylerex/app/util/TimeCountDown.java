/*
 * Runs a button as a resend countdown. While it runs, each tick disables the button and shows the
 * whole seconds left in grey; on finish the button shows "重新获取" in black and becomes clickable
 * again.
 */
package com.sylerex.app.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 按钮倒计时，结束后可重新获取
 */
public class TimeCountDown extends CountDownTimer {
    private Button btnCountDowns;

	public TimeCountDown(long millisInFuture, long countDownInterval,Button btnCountDowns) {
		super(millisInFuture, countDownInterval);

        this.btnCountDowns = btnCountDowns;
	}

	@Override
	public void onTick(long millisUntilFinished) {

        btnCountDowns.setClickable(false);
		btnCountDowns.setTextColor(Color.parseColor("#FF8A92A5"));
        // Integer division rounds down, so 59,500 ms left shows "59s后重新获取".
        btnCountDowns.setText(millisUntilFinished / 1000 + "s后重新获取");
	}

	@Override
	public void onFinish() {

      btnCountDowns.setText("重新获取");
        btnCountDowns.setTextColor(Color.BLACK);
        btnCountDowns.setClickable(true);

	}
}
