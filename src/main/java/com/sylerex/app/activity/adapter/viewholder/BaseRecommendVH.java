package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.app.R;
import com.sylerex.app.util.RecommendItemHead;

/**
 * Base holder for the recommend list. Every subclass looks up its views once in the constructor,
 * so binding code only reads the fields.
 */
public class BaseRecommendVH extends RecyclerView.ViewHolder {

    /**
     * Holds the same view as RecyclerView.ViewHolder's own itemView, so lookups use the row passed
     * in.
     */
    public View itemView;
    public RecommendItemHead itemHead;

    public BaseRecommendVH(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        // This runs before any subclass lookup. If the row layout has no head_recommend view,
        // findViewById returns null and itemHead stays null.
        itemHead = findByViewId(R.id.head_recommend);
    }

    /**
     * A wrong target type fails with ClassCastException when the result is assigned, not at this
     * call.
     */
    protected <T extends View> T findByViewId(int id) {
        return itemView.findViewById(id);
    }
}
