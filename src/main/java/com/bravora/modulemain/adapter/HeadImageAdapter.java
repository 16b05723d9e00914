/*
 * Shows a list of drawable resource ids as head images in a RecyclerView and opens the gallery
 * screen when one is tapped. Each row is a MultiShapeView bound through MainItemHeadImageBinding.
 * A tap hands this same list to the gallery activity's static field and routes there with the
 * tapped position, so the adapter and the gallery share one list instance.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.alertmessage.AlertMessageHeadGalleryActivity;
import com.bravora.modulemain.databinding.MainItemHeadImageBinding;

import java.util.List;

public class HeadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Held by reference, not copied: its size sets the item count, and the gallery later receives
     * this very instance.
     */
    private List<Integer> imageIds;

    public HeadImageAdapter(Context context, List<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PersonImagetHolder(MainItemHeadImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PersonImagetHolder personImagetHolder = (PersonImagetHolder) holder;

        // The row's resource id is given to Glide only as the error drawable of the request.
        int imageId = imageIds.get(position);
        Glide.with(context).load("headUrl")
            .apply(new RequestOptions().error(imageId))
            .into(personImagetHolder.imageView);
    }

    public class PersonImagetHolder extends RecyclerView.ViewHolder{

        MultiShapeView imageView;

        public PersonImagetHolder(MainItemHeadImageBinding binding) {
            super(binding.getRoot());

            imageView = binding.headImageView;
            imageView.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            openGallery();
        }

        void openGallery(){
            AlertMessageHeadGalleryActivity.imageIds=imageIds;
            Bundle bundle = new Bundle();
            // The gallery injects this key into fileIndex and opens on that page, so tapping the
            // third row (position 2) opens the third image.
            bundle.putInt("INTENT_FILE_INDEX", getAdapterPosition());
            RouterHelper.navigate("/ModuleMain/AlertMessageHeadGalleryActivity", bundle);
        }
    }
}
