package com.dalvafen.start;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts one program under Robolectric and prints the texts its first screen shows, top to bottom.
 * Not part of the test run: each README start command runs one method, as -Dtest=StartProgram#NAME.
 * A program whose Application is not the manifest's names its own in the method's @Config.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void audio() {
        show(com.dalvafen.moduleaudio.MainActivity.class);
    }

    /** Starts the launcher activity and prints what its window shows. */
    public static Activity show(Class<? extends Activity> launcher) {
        Activity activity = Robolectric.buildActivity(launcher).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getName() + " ==");
        for (String line : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println(line);
        }
        return activity;
    }

    /** The texts of the shown TextViews, ordered by their place on screen. */
    public static List<String> visibleTexts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        views.sort((a, b) -> {
            Rect ra = new Rect();
            Rect rb = new Rect();
            a.getGlobalVisibleRect(ra);
            b.getGlobalVisibleRect(rb);
            return ra.top != rb.top ? Integer.compare(ra.top, rb.top) : Integer.compare(ra.left, rb.left);
        });
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static void collect(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
