package com.bravora.commonutils.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls (marquee) while its owner says it should, without taking focus.
 */
public class ScrollTextView extends AppCompatTextView {

    public interface NeedFocusCallBack {
        boolean isNeed();
    }

    private NeedFocusCallBack mNeedFocusCallBack;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setNeedFocusCallBack(NeedFocusCallBack callBack) {
        mNeedFocusCallBack = callBack;
    }

    /**
     * The marquee runs while this answers true: always, unless a callback says otherwise.
     */
    @Override
    public boolean isFocused() {
        return mNeedFocusCallBack == null || mNeedFocusCallBack.isNeed();
    }
}
