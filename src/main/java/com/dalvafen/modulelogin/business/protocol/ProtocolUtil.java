/*
 * Returns the agreement line of the login pages with the user-policy and privacy-policy names,
 * both read from string resources, each marked in the src_c9 color through SpanText.
 */
package com.dalvafen.modulelogin.business.protocol;

import android.content.Context;

import com.dalvafen.modulelogin.R;
import com.nordatra.base.utils.view.SpanText;

/**
 * The user agreement and privacy policy line of the login pages, their names marked out.
 */
public class ProtocolUtil {
    public static String getUserPolicy(Context context) {
        return context.getString(R.string.login_user_policy);
    }

    public static String getPrivacyPolicy(Context context) {
        return context.getString(R.string.login_privacy_policy);
    }

    public static SpanText getProtocolSpanText(Context context, String text) {
        SpanText spanText = new SpanText(text);
        int color = context.getResources().getColor(R.color.src_c9);
        // Each name is marked by setSpanText and then colored by the call after it, so the two
        // calls stay paired.
        spanText.setSpanText(getUserPolicy(context));
        spanText.setTextColor(color);
        spanText.setSpanText(getPrivacyPolicy(context));
        spanText.setTextColor(color);
        return spanText;
    }
}
