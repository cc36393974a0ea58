/*
 * Can be configured before it is shown. The title is kept in a field and pushed into the view once
 * onCreate inflates the layout. At the same point the progress bar is made visible only for
 * PROGRESS_TYPE and handed to the ProgressHelper.
 */
package com.sylerex.app.widgetview;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

import android.app.Dialog;

/**
 * The loading dialog shown while a request runs: a spinning bar over a title.
 */
public class SweetAlertDialog extends Dialog {

    public static final int PROGRESS_TYPE = 5;

    private final int alertType;

    private final ProgressHelper progressHelper;

    private String titleText;

    private TextView titleView;

    public SweetAlertDialog(@NonNull Context context, int alertType, boolean cancelOnTouchOutside) {
        super(context, R.style.dialog);
        this.alertType = alertType;
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        progressHelper = new ProgressHelper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        titleView = findViewById(R.id.title_text);
        ProgressBar progressBar = findViewById(R.id.progressWheel);
        progressBar.setVisibility(alertType == PROGRESS_TYPE ? ProgressBar.VISIBLE : ProgressBar.GONE);
        progressHelper.setProgressBar(progressBar);
        // Applies a title set before the views existed; from here on setTitleText writes straight
        // to the view, because titleView is no longer null.
        setTitleText(titleText);
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
        return this;
    }
}
