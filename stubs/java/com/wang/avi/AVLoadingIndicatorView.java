// Stand-in for AVLoadingIndicatorView (com.wang.avi): a plain spinning progress view that show()/hide() toggle.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    // one look only: the indicator name is ignored
    public void setIndicator(String indicatorName) {
    }
}
