/*
 * Gives visual and text feedback on a toggled icon in one call: the selection state, a pop
 * animation, the count beside it and a toast.
 */
package com.sylerex.app.util;

import android.content.Context;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The favourite / like icons: after the server accepted the change.
 */
public class AnimationUtils {

    /**
     * Flips the icon's selected state with a short pop, moves the count shown beside it by one
     * and says what happened, e.g. type "收藏" gives "收藏成功" or "取消收藏".
     */
    public static void setSelectorAnimation(ImageView imageView, String type, Context context, TextView countView) {
        boolean selected = !imageView.isSelected();
        imageView.setSelected(selected);

        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // Grows to 130% around its centre for 150 ms, then the reverse repeat shrinks it back: 300
        // ms in all.
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        imageView.startAnimation(animation);

        // A count that is not a plain number (e.g. "1.2万") is left as it is.
        try {
            int count = Integer.parseInt(countView.getText().toString().trim());
            // "5" becomes 6 when the icon is selected; when it is unselected, "0" stays 0 rather
            // than going negative.
            count = selected ? count + 1 : Math.max(0, count - 1);
            countView.setText(String.valueOf(count));
        } catch (NumberFormatException ignored) {
        }

        // Uses the new state, so a call on an icon that was already selected reports the cancel.
        Toast.makeText(context, selected ? type + "成功" : "取消" + type, Toast.LENGTH_SHORT).show();
    }
}
