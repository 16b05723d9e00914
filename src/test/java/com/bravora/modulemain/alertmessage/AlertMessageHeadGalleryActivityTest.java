/*
 * Robolectric tests for the head image gallery. Each test sets the static image list, then starts
 * the screen at image index 1, either through the router or with a direct intent carrying
 * INTENT_FILE_INDEX. They check the pager position and the indicator text. imageIds is static, so
 * each test assigns it again before the screen starts.
 */
package com.bravora.modulemain.alertmessage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bravora.commonutils.router.RouterHelper;
import com.bravora.modulemain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The head image gallery, opened by its route at the tapped image, pages through the images.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertMessageHeadGalleryActivityTest {
    @Test
    public void theRouteOpensTheGalleryAtTheTappedImage() {
        // The gallery takes its images from this static field, not from the intent, so it must be
        // set before the activity starts; three images make the indicator's total 3.
        AlertMessageHeadGalleryActivity.imageIds = List.of(R.mipmap.ic_no_message, R.mipmap.ic_empty_view, R.mipmap.ic_filter_checked);
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_FILE_INDEX", 1);
        // this test's application (ARouter keeps the context of the first start in the JVM)
        RouterHelper.build("/ModuleMain/AlertMessageHeadGalleryActivity").with(bundle).navigation(RuntimeEnvironment.getApplication());

        // Under Robolectric a start is only recorded and no activity is launched, so the recorded
        // intent is taken and built into a real activity with setup().
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity(AlertMessageHeadGalleryActivity.class, started).setup().get();
        ViewPager pager = gallery.findViewById(R.id.fb);
        TextView indicator = gallery.findViewById(R.id.sl);
        assertEquals(1, pager.getCurrentItem());
        // Index 1 of three images shows as "2/3", so the indicator counts from one.
        assertEquals("2/3", indicator.getText().toString());
        // Paging alone updates the indicator, with no other call: index 2 shows "3/3".
        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
    }

    @Test
    public void theGalleryKeepsItsImagesWhenTheScreenTurns() {
        AlertMessageHeadGalleryActivity.imageIds = List.of(R.mipmap.ic_no_message, R.mipmap.ic_empty_view);
        Intent intent = new Intent().putExtra("INTENT_FILE_INDEX", 1);
        ActivityController<AlertMessageHeadGalleryActivity> gallery = Robolectric.buildActivity(AlertMessageHeadGalleryActivity.class, intent).setup();
        // recreate() destroys and rebuilds the activity as a rotation would; the static list keeps
        // its two images, and index 1 is still shown afterwards.
        gallery.recreate();
        assertEquals("2/2", ((TextView) gallery.get().findViewById(R.id.sl)).getText().toString());
    }
}
