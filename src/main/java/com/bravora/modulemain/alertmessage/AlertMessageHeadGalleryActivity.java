/*
 * Full-screen gallery that pages through the head images shared by HeadImageAdapter. onCreate
 * inflates the binding and runs ARouter injection to fill fileIndex from the intent. Only then do
 * setupPager and setupViews run, so the pager opens on the tapped image and the indicator shows
 * its position. Paging updates fileIndex and the "n/total" text, and the close button finishes the
 * activity.
 */
package com.bravora.modulemain.alertmessage;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bravora.modulemain.adapter.HeadPagerAdapter;
import com.bravora.modulemain.databinding.ActivityHeadGalleryBinding;

import java.util.List;

@Route(path = "/ModuleMain/AlertMessageHeadGalleryActivity")
public class AlertMessageHeadGalleryActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener{

    /**
     * Zero-based index of the shown image; it starts as the routed value and then follows page
     * selection.
     */
    @Autowired(name = "INTENT_FILE_INDEX")
    int fileIndex;

    /**
     * The caller sets this just before navigating, and onDestroy clears it when the screen
     * closes. It must be non-null by onCreate, because setupPager and setupViews read it.
     */
    public static List<Integer> imageIds;

    private ActivityHeadGalleryBinding binding;

    private HeadPagerAdapter pagerAdapter;

    private Handler handler = new Handler();


    private void setupPager() {
        pagerAdapter = new HeadPagerAdapter(this);
        pagerAdapter.setImages(imageIds);
        binding.viewPager.setAdapter(pagerAdapter);
        // fileIndex must already be injected here, or the pager starts at the first page.
        binding.viewPager.setCurrentItem(fileIndex);
        binding.viewPager.setOnPageChangeListener(this);
    }

    private void setupViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Shown one-based: fileIndex 2 with five images gives "3/5".
        binding.pageIndicator.setText((fileIndex + 1) + "/" + imageIds.size());
        binding.closeButton.setOnClickListener(this::onCounterClick);
    }

    private void onCounterClick(View view) {
        close();
    }

    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityHeadGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come before setupPager and setupViews, because both read fileIndex.
        ARouter.getInstance().inject(this);

        setupPager();
        setupViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared list once this screen closes; a screen recreated (on a rotation) reads
        // it again in onCreate.
        if (isFinishing()) {
            imageIds=null;
        }
        if (null != this.handler) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.fileIndex = position;
        // Same format as setupViews, so swiping from the first to the second of four images shows
        // "2/4".
        binding.pageIndicator.setText((this.fileIndex + 1) + "/" + imageIds.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
