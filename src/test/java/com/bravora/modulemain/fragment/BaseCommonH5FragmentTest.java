/*
 * Tests the H5 fragment inside a bare FragmentActivity. The fragment is made with a URL through
 * newInstance and added with commitNow, then the test checks the URL its WebView loaded and how
 * updateProgress drives the progress bar. The root view is expected to be a FrameLayout with the
 * WebView as its first child and the ProgressBar as its second.
 */
package com.bravora.modulemain.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The H5 page fragment, as a screen hosts it: its page loads and its progress bar follows the load. */
@RunWith(RobolectricTestRunner.class)
public class BaseCommonH5FragmentTest {

    @Test
    public void loadsItsPageAndShowsProgressUntilDone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseCommonH5Fragment fragment = BaseCommonH5Fragment.newInstance("http://127.0.0.1/help.html", true);
        // commitNow runs the transaction at once, so getView() below already returns the built
        // view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        FrameLayout root = (FrameLayout) fragment.getView();
        WebView webView = (WebView) root.getChildAt(0);
        ProgressBar bar = (ProgressBar) root.getChildAt(1);
        // Robolectric's WebView shadow records loadUrl calls and makes no network request, so the
        // local address is never fetched.
        assertEquals("http://127.0.0.1/help.html", shadowOf(webView).getLastLoadedUrl());

        // A value below 100 is written to the bar and keeps it visible.
        fragment.updateProgress(40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // 100 counts as a finished load and hides the bar.
        fragment.updateProgress(100);
        assertEquals(View.GONE, bar.getVisibility());
        // the next load that reports progress shows the bar again
        fragment.updateProgress(10);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
