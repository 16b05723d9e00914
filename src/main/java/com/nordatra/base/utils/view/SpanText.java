package com.nordatra.base.utils.view;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A text whose parts are styled in turn: setSpanText selects the first occurrence of a part, and
 * the setters after it style that part (colour, bold, a click).
 */
public class SpanText extends SpannableStringBuilder {

    private int mStart;
    private int mEnd;

    public SpanText(CharSequence text) {
        super(text);
        mEnd = length();
    }

    /** Selects the first occurrence of the part; an absent part selects nothing. */
    public SpanText setSpanText(String part) {
        int start = part == null ? -1 : toString().indexOf(part);
        mStart = Math.max(start, 0);
        mEnd = start < 0 ? 0 : start + part.length();
        return this;
    }

    public SpanText setTextColor(int color) {
        setSpan(new ForegroundColorSpan(color), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanText setBold(boolean bold) {
        setSpan(new StyleSpan(bold ? Typeface.BOLD : Typeface.NORMAL), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Makes the part clickable, drawn in the colour without underline. */
    public SpanText setClickableSpan(int color, View.OnClickListener listener) {
        setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
