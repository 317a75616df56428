// Stand-in for Google Mobile Ads' banner view: an empty banner-high view whose loads always succeed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * As tall as a standard 50 dp banner.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    /**
     * Only stores the request, where the real banner fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
