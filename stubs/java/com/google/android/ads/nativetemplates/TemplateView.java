// Stand-in for the native template view: an empty view that keeps its style and native ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.c.b.a.a.a_2;
import e.c.b.c.a.b.g_2;

public class TemplateView extends FrameLayout {

    private a_2 styles;
    private g_2 nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 styles) {
        this.styles = styles;
    }

    /**
     * Only stores the ad; the native templates library also fills the template's views from it.
     */
    public void setNativeAd(g_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
