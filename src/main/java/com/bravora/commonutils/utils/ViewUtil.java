package com.bravora.commonutils.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

/**
 * View helpers: visibility watching, RTL back arrows, context checks, the main thread.
 */
public class ViewUtil {

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Tells the listener each time the view's shown state (itself and its parents visible)
     * changes, starting with the state at the first layout.
     */
    public static void attachViewVisibilityChanged(View view, OnVisibilityChangedListener listener) {
        watch(view, listener, false);
    }

    /**
     * As attachViewVisibilityChanged, but judged by isViewRealVisible and also on scrolling.
     */
    public static void attachViewVisibilityChangedV2(View view, OnVisibilityChangedListener listener) {
        watch(view, listener, true);
    }

    private static void watch(View view, OnVisibilityChangedListener listener, boolean onScreen) {
        final Boolean[] last = {null};
        Runnable check = () -> {
            boolean visible = onScreen ? isViewRealVisible(view) : view.isShown();
            if (last[0] == null || last[0] != visible) {
                last[0] = visible;
                listener.onVisibilityChanged(visible);
            }
        };
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(check::run);
        if (onScreen) {
            observer.addOnScrollChangedListener(check::run);
        }
    }

    /**
     * Shown and at least partly on screen.
     */
    public static boolean isViewRealVisible(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Turns a back arrow round in right-to-left languages.
     */
    public static void fixBackRtlLayout(View back) {
        if (back != null && TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            back.setRotation(180);
        }
    }

    /**
     * False for a null context and for an activity that is finishing or destroyed.
     */
    public static boolean isContextAvailable(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isViewContextAvailable(View view) {
        return view != null && isContextAvailable(view.getContext());
    }

    /**
     * The view of that id in the tree under root (root included), or null.
     */
    public static View recursiveSearchView(View root, int id) {
        if (root == null) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = recursiveSearchView(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs at once on the main thread, else posts to it.
     */
    public static void switchMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
