/*
 * Pages through drawable resource ids in a ViewPager, one zoomable PhotoView per page. setImages
 * replaces the adapter's own copy of the ids. instantiateItem builds a PhotoView, has Glide load
 * the id into it and adds it to the container, and destroyItem removes that same view again.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradelor.moduleperson.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class HeadPagerAdapter extends PagerAdapter{

    private Context context;
    private List<Integer> imageIds;

    public HeadPagerAdapter(Context context) {
        this.context = context;

        imageIds = new ArrayList<>();
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the contents are copied, so
     * later changes to the caller's list do not reach the pager until this is called again.
     */
    public void setImages(List<Integer> ids){
        if (ids != null){
            imageIds.clear();
            imageIds.addAll(ids);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int imageId = imageIds.get(position);
        PhotoView imageView = new PhotoView(context);
        Glide.with(context)
                .load(imageId)
                .apply(new RequestOptions()
                        .error(R.mipmap.H)
                )
                .into(imageView);
        container.addView(imageView);

        return imageView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page after a data change
        // instead of reusing existing views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
