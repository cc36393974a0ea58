/*
 * Caches eight image slots of a recommend row, one for each id from nv_pregnan through
 * nv_pregnan8.
 */
package com.sylerex.app.activity.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sylerex.app.R;

public class RecommendPregnacyVH extends BaseRecommendVH {

    public ImageView image1,image2,image3,image4,image5,image6,image7,image8;

    public RecommendPregnacyVH(@NonNull View itemView) {
        super(itemView);

        // The first id has no number suffix, so image1 pairs with nv_pregnan and imageN pairs with
        // nv_pregnanN for N from 2 to 8.
        image1 = findByViewId(R.id.nv_pregnan);
        image2 = findByViewId(R.id.nv_pregnan2);
        image3 = findByViewId(R.id.nv_pregnan3);
        image4 = findByViewId(R.id.nv_pregnan4);
        image5 = findByViewId(R.id.nv_pregnan5);
        image6 = findByViewId(R.id.nv_pregnan6);
        image7 = findByViewId(R.id.nv_pregnan7);
        image8 = findByViewId(R.id.nv_pregnan8);
    }
}
