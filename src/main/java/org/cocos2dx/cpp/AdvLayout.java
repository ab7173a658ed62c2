/*
 * A LinearLayout that reports each size change to one registered listener after the base class has
 * handled it, passing on only the new width and height. With no listener set, size changes are
 * handled as in a plain LinearLayout.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdvLayout extends LinearLayout {
    private OnSizeChangeListener mOnSizeChangeListener;

    public AdvLayout(Context context) {
        super(context);
    }

    public AdvLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mOnSizeChangeListener != null) {
            mOnSizeChangeListener.onSizeChanged(w, h);
        }
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        mOnSizeChangeListener = listener;
    }

    public interface OnSizeChangeListener {
        public void onSizeChanged(int w, int h);
    }
}
