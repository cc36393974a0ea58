/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves: a plain text footer shown while loading more. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** A centred line of text ("正在加载..."), shown by SmartRefreshLayout while a load-more runs. */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        setGravity(Gravity.CENTER);
        setPadding(0, padding, 0, padding);
        // The text stays fixed in this stub; the library's ClassicsFooter adds arrow and progress
        // icons and changes its text as the pull state changes.
        setText("正在加载...");
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
