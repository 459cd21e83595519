/*
 * The constructor builds the bar's only child, a black 18sp title TextView centred in the frame.
 * setTitle and getTitle pass straight through to that view.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A page's title bar: one centred title text.
 */
public class BaseTitleBar extends FrameLayout {
    private final TextView titleView;

    /**
     * Only this two-argument constructor exists, so the bar is meant to be inflated from XML.
     */
    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }
}
