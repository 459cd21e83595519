package com.obvadex.middle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area that shows the winners' barrage on the withdrawal page; nothing feeds it yet.
 */
public class LotteryBarrageView extends FrameLayout {

    public LotteryBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
