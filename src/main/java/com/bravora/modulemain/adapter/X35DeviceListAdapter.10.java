package com.bravora.modulemain.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.player.IRenderChannelMap;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.VirtualSplicingUtil;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.SplicingTransformation;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import java.util.List;

/**
 * Device list adapter whose holders load per-view thumbnails and choose status-based default
 * images for multi-lens and multi-channel devices.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {
    private final Context mContext;
    private final boolean mODMStyle;
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {
        protected final List<JAImageView> mThumbnailList;
        private boolean mHasVideoThumbnail;
        /**
         * Display options for a loaded thumbnail: no animation, with the given default as
         * placeholder.
         */
        protected RequestOptions getImageShowOption(int index, int defaultThumbbId) {
            return new RequestOptions().dontAnimate()
                    .placeholder(defaultThumbbId);
        }
        // The R.id.device_list_img_id tag of each view holds the key of the image last loaded into it,
        // so an unchanged image is not loaded again.
        protected void handleThumbnail(DeviceWrapper deviceWrapper) {
            JALog.i("thumb", "handle thumb device is is " + deviceWrapper.getInfo().getDevice_id());
            int defThumbId = mODMStyle ? deviceWrapper.getDefaultThumbId() : R.mipmap.video_img_default_online;
            String isStatus = "default_online";
            if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online ||
                    deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy) {
                defThumbId = mODMStyle ? defThumbId : R.mipmap.video_img_default_online;
                isStatus = "default_online";
            } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline ||
                    deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                defThumbId = mODMStyle ? deviceWrapper.getDefaultThumbId() : R.mipmap.video_img_default_offline;
                isStatus = "default_offline";
            } else if (deviceWrapper.getLastConnectDescriptionId() != 0 && (deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_myDevice_offline ||
                    deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_wrong_user_name_password)) {
                defThumbId = mODMStyle ? deviceWrapper.getDefaultThumbId() : R.mipmap.video_img_default_offline;
                isStatus = "default_offline";
            } else {
                defThumbId = mODMStyle ? defThumbId : R.mipmap.video_img_default_online;
                isStatus = "default_online";
            }
            // The flag is reset on every bind and is set only when at least one view has a stored
            // thumbnail.
            mHasVideoThumbnail = false;
            for (int index = 0; index < mThumbnailList.size(); index++) {
                JAImageView imageView = mThumbnailList.get(index);
                String tag = (String)imageView.getTag(R.id.device_list_img_id);
                // IP/DDNS devices have their thumbnails keyed by device id; all others are keyed
                // by UID.
                String macAddr = deviceWrapper.isIPDDNSDev() ? String.valueOf(deviceWrapper.getInfo().getDevice_id()) : deviceWrapper.getUID();
                // Dual-camera devices store a single thumbnail under channel 0, and each view
                // crops its own part of it. Other devices look up the thumbnail stored for this
                // view's channel index.
                ThumbInfo info = ThumbManager.getInstance().getThumb(macAddr, deviceWrapper.isDualCameraDevice() ? 0 : index);
                if (info != null) {
                    mHasVideoThumbnail = true;
                    // Once the device is found offline with several channels, the status changes
                    // to "default_offline_multiple". It stays that way for the remaining views of
                    // this bind.
                    if (deviceWrapper.getChannelCount() > 1 && isStatus.equals("default_offline")) {
                        isStatus = "default_offline_multiple";
                        defThumbId = mODMStyle ? deviceWrapper.getDefaultThumbId() : R.mipmap.video_img_default_multiple;
                    }
                    final int finalDefaultImgId = defThumbId;
                    // Dual-camera views share one stored image, so the view index is appended to
                    // make each view's key distinct. For example, path "a.jpg" on view 1 gives the
                    // key "a.jpg1", so one view's key never matches another's.
                    String realPath = deviceWrapper.isDualCameraDevice() ? info.getPath() + index : info.getPath();
                    if (!realPath.equals(tag)) {
                        // The key is set before the load starts, so binds that happen while it
                        // runs do not start it again.
                        imageView.setTag(R.id.device_list_img_id, deviceWrapper.isDualCameraDevice() ? info.getPath() + index : info.getPath());
                        if (deviceWrapper.isDualCameraDevice()) {
                            JALog.i("thumb", "isDualCameraDevice");
                            if (deviceWrapper.isQuadrupleCameraDevice()) {
                                // For four-lens devices only view 0 starts a load. Its callback
                                // splits the result and fills all four views, so views 1 to 3
                                // issue no request of their own.
                                if (index <= 0) {
                                    Glide.with(mContext).asBitmap().load(info.getPath()).addListener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            // Failure clears this key from every view still
                                            // holding it, so the next bind retries instead of
                                            // skipping.
                                            for (int index = 0; index < mThumbnailList.size(); index++) {
                                                if (realPath.equals(mThumbnailList.get(index).getTag(R.id.device_list_img_id))) {
                                                    mThumbnailList.get(index).setTag(R.id.device_list_img_id, null);
                                                }
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            // Bitmaps 1 pixel high or less are skipped and leave
                                            // the views unchanged.
                                            if (resource != null && resource.getHeight() > 1) {
                                                Bitmap thumbBitmap = BitmapUtil.getQuadrupleFiledSettingThumb(resource);
                                                if (thumbBitmap != null && mThumbnailList.size() >= 4) {
                                                    // The image is cut into a 2x2 grid: [0] top-left,
                                                    // [1] top-right, [2] bottom-left, [3] bottom-right.
                                                    // For 1280x720 each quarter is 640x360. An odd size
                                                    // rounds down, so 1281 wide gives 640-pixel quarters
                                                    // and the last column is dropped.
                                                    int width = thumbBitmap.getWidth() / 2;
                                                    int height = thumbBitmap.getHeight() / 2;
                                                    final Bitmap[] bitmaps = new Bitmap[4];
                                                    bitmaps[0] = Bitmap.createBitmap(thumbBitmap, 0, 0, width, height);
                                                    bitmaps[1] = Bitmap.createBitmap(thumbBitmap, width, 0, width, height);
                                                    bitmaps[2] = Bitmap.createBitmap(thumbBitmap, 0, height, width, height);
                                                    bitmaps[3] = Bitmap.createBitmap(thumbBitmap, width, height, width, height);
                                                    RequestOptions options = new RequestOptions().dontAnimate().centerCrop();
                                                    // The placeholder is the default thumb prepared for
                                                    // four-lens layout when it can be built; otherwise
                                                    // the plain resource id is used.
                                                    Bitmap defBitmap = BitmapUtil.getQuadrupleDefaultThumbBitmap(mContext, finalDefaultImgId);
                                                    if (defBitmap != null) {
                                                        BitmapDrawable defaultThumb = BitmapUtil.bitmapToDrawable(mContext, defBitmap);
                                                        if (defaultThumb != null) {
                                                            options = options.placeholder(defaultThumb);
                                                        } else {
                                                            options = options.placeholder(finalDefaultImgId);
                                                        }
                                                    } else {
                                                        options = options.placeholder(finalDefaultImgId);
                                                    }
                                                    final RequestOptions options1 = options;
                                                    for (int i = 0; i < 4; i++) {
                                                        if (i >= mThumbnailList.size()) {
                                                            break;
                                                        }
                                                        final JAImageView jaImageView = mThumbnailList.get(i);
                                                        // All four views take view 0's key, so a later bind
                                                        // of view 0 with the same image skips the reload.
                                                        jaImageView.setTag(R.id.device_list_img_id, realPath);
                                                        final int index1 = i;
                                                        final Bitmap bitmap = bitmaps[i];
                                                        // A request started with submit() may report back
                                                        // off the main thread, so each display load is
                                                        // posted to its view.
                                                        jaImageView.post(() -> Glide.with(mContext).load(bitmap).apply(options1)
                                                                .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                                                .into(mThumbnailList.get(index1)));
                                                    }
                                                }
                                            }
                                            return false;
                                        }
                                    }).submit();
                                }
                            } else {
                                final int realIndex = index;
                                Glide.with(mContext).asBitmap().load(info.getPath()).addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        String currentKey = (String) imageView.getTag(R.id.device_list_img_id);
                                        if (realPath.equals(currentKey)) {
                                            imageView.setTag(R.id.device_list_img_id, null);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        // The holder may have been rebound to another device while
                                        // the load ran, so the result is used only if the view
                                        // still holds this request's key.
                                        String currentKey = (String) imageView.getTag(R.id.device_list_img_id);
                                        if (realPath.equals(currentKey) && resource.getHeight() > 1) {
                                            Bitmap bitmap = cropBitmap(resource, realIndex, deviceWrapper);
                                            // Cropping takes time, so the key is read again before
                                            // the view is touched.
                                            currentKey = (String) imageView.getTag(R.id.device_list_img_id);
                                            if (realPath.equals(currentKey)) {
                                                // A crop that returns null clears the key, so the
                                                // next bind tries again instead of treating the
                                                // image as loaded.
                                                if (bitmap == null) {
                                                    imageView.setTag(R.id.device_list_img_id, null);
                                                } else {
                                                    imageView.post(() -> {
                                                        // The key is checked a third time because the posted
                                                        // task runs later, after any rebind that happened in
                                                        // between.
                                                        String currentKey1 = (String) imageView.getTag(R.id.device_list_img_id);
                                                        if (realPath.equals(currentKey1)) {
                                                            // Glide rejects loads for an activity that is
                                                            // finishing or destroyed, so the load is skipped
                                                            // then.
                                                            if (mContext instanceof Activity) {
                                                                Activity activity = (Activity) mContext;
                                                                if (activity.isFinishing() || activity.isDestroyed()) {
                                                                    return;
                                                                }
                                                            }
                                                            RequestOptions options1 = getImageShowOption(realIndex, finalDefaultImgId);
                                                            Glide.with(mContext).load(bitmap).apply(options1)
                                                                    .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                                                    .into(imageView);
                                                        }
                                                    });
                                                }
                                            }
                                        } else {
                                            imageView.setTag(R.id.device_list_img_id, null);
                                        }
                                        return false;
                                    }
                                }).submit();
                            }
                        } else {
                            if (deviceWrapper.getChannelCount() > 1) {
                                IRenderChannelMap renderChannelMap = deviceWrapper.getRenderChannelMap();
                                // When the render map is off or every real channel is rendered,
                                // the whole spliced image goes into this one view.
                                if (!renderChannelMap.renderMapEnable() ||
                                        renderChannelMap.getMaxRenderCount() ==
                                                renderChannelMap.getRealChannelCount()) {
                                    Glide.with(mContext)
                                            .asBitmap().override(Target.SIZE_ORIGINAL).dontAnimate()
                                            .load(info.getPath()).transform(new SplicingTransformation())
                                            .into(imageView);
                                } else {
                                    // Otherwise this channel's lenses are spread over consecutive
                                    // views. For example, a real render index of 2 with 3 lenses
                                    // fills views 2, 3 and 4, each with its slice (i + 1 of 3).
                                    // Slots past the end of the view list are dropped.
                                    int maxRenderCount = renderChannelMap.getChannelMaxLens(index);
                                    for (int i = 0; i < maxRenderCount; i++) {
                                        int realIndex1 = renderChannelMap.getRealRenderIndex(index) + i;
                                        if (realIndex1 >= mThumbnailList.size()) {
                                            break;
                                        }
                                        Glide.with(mContext)
                                                .asBitmap().override(Target.SIZE_ORIGINAL).dontAnimate()
                                                .apply(new RequestOptions().placeholder(finalDefaultImgId))
                                                .load(info.getPath())
                                                .transform(new SplicingTransformation(maxRenderCount, i + 1))
                                                .into(mThumbnailList.get(realIndex1));
                                    }
                                }
                            } else {
                                JALog.i("thumb", "Glide load the path is " + info.getPath() + " position is " + getBindingAdapterPosition() + " deviceID is " + deviceWrapper.getInfo().getDevice_id());
                                Glide.with(mContext).asBitmap().load(info.getPath())
                                        .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                        .into(imageView);
                            }
                        }
                    }
                } else {
                    JALog.i("thumb", "Glide load default image id  position is " + getBindingAdapterPosition() + " deviceID is " + deviceWrapper.getInfo().getDevice_id());
                    IRenderChannelMap renderChannelMap = deviceWrapper.getRenderChannelMap();
                    // With the render map enabled, a default image is drawn only for views whose
                    // real render index is below their own index.
                    if (!renderChannelMap.renderMapEnable() ||
                            renderChannelMap.getRealRenderIndex(index) < index) {
                        // Four-lens devices split the default thumb into quarters, like a real
                        // thumbnail. The status string is used as the key, so a view is redrawn
                        // only when the status changes.
                        if (deviceWrapper.isQuadrupleCameraDevice() && index == 0) {
                            Bitmap defBitmap = BitmapUtil.getQuadrupleDefaultThumbBitmap(mContext, defThumbId);
                            if (defBitmap != null && mThumbnailList.size() >= 4) {
                                int width = defBitmap.getWidth() / 2;
                                int height = defBitmap.getHeight() / 2;
                                Bitmap bitmap0 = Bitmap.createBitmap(defBitmap, 0, 0, width, height);
                                Bitmap bitmap1 = Bitmap.createBitmap(defBitmap, width, 0, width, height);
                                Bitmap bitmap2 = Bitmap.createBitmap(defBitmap, 0, height, width, height);
                                Bitmap bitmap3 = Bitmap.createBitmap(defBitmap, width, height, width, height);
                                RequestOptions options1 = getImageShowOption(0, defThumbId).centerCrop();
                                String imagePath = (String) mThumbnailList.get(0).getTag(R.id.device_list_img_id);
                                if (!isStatus.equals(imagePath)) {
                                    mThumbnailList.get(0).setTag(R.id.device_list_img_id, isStatus);
                                    Glide.with(mContext).load(bitmap0).apply(options1).into(mThumbnailList.get(0));
                                }
                                imagePath = (String) mThumbnailList.get(1).getTag(R.id.device_list_img_id);
                                if (!isStatus.equals(imagePath)) {
                                    mThumbnailList.get(1).setTag(R.id.device_list_img_id, isStatus);
                                    Glide.with(mContext).load(bitmap1).apply(options1).into(mThumbnailList.get(1));
                                }
                                imagePath = (String) mThumbnailList.get(2).getTag(R.id.device_list_img_id);
                                if (!isStatus.equals(imagePath)) {
                                    mThumbnailList.get(2).setTag(R.id.device_list_img_id, isStatus);
                                    Glide.with(mContext).load(bitmap2).apply(options1).into(mThumbnailList.get(2));
                                }
                                imagePath = (String) mThumbnailList.get(3).getTag(R.id.device_list_img_id);
                                if (!isStatus.equals(imagePath)) {
                                    mThumbnailList.get(3).setTag(R.id.device_list_img_id, isStatus);
                                    Glide.with(mContext).load(bitmap3).apply(options1).into(mThumbnailList.get(3));
                                }
                            } else {
                                // This path also runs when the four-lens default cannot be built
                                // or fewer than four views exist. Then the prepared bitmap, or
                                // failing that the resource id, is loaded whole into this view.
                                if (!isStatus.equals(tag)) {
                                    imageView.setTag(R.id.device_list_img_id, isStatus);
                                    RequestOptions options = getImageShowOption(index, defThumbId)
                                            .centerCrop();
                                    Glide.with(mContext).load(defBitmap == null ? defThumbId : defBitmap)
                                            .apply(options).into(imageView);
                                }
                            }
                        } else {
                            // For four-lens devices, view 0 draws views 1 to 3, so they are
                            // skipped here.
                            if (!deviceWrapper.isQuadrupleCameraDevice() && !isStatus.equals(tag)) {
                                imageView.setTag(R.id.device_list_img_id, isStatus);
                                RequestOptions options = new RequestOptions().centerCrop().placeholder(defThumbId);
                                Glide.with(mContext).load(defThumbId).apply(options).into(imageView);
                            }
                        }
                    }
                }
            }
        }
        /**
         * Picks the part of the shared dual-camera thumbnail shown in the view at realIndex.
         * Indexes without a case return the uncropped bitmap.
         */
        private Bitmap cropBitmap(Bitmap resrouce, int realIndex, DeviceWrapper deviceWrapper) {
            if (deviceWrapper.isTripleCameraDevice()) {
                if (deviceWrapper.isRealTripleCameraDevice()) {
                    // A real triple-lens device maps views 0, 1 and 2 to parts 1, 2 and 3.
                    switch (realIndex) {
                        case 0:
                            return BitmapUtil.getRealTripleBitmap(resrouce, 1);
                        case 1:
                            return BitmapUtil.getRealTripleBitmap(resrouce, 2);
                        case 2:
                            return BitmapUtil.getRealTripleBitmap(resrouce, 3);
                        default:
                            return resrouce;
                    }
                } else {
                    // Other triple-lens devices build view 0 from virtual splicing params and give
                    // view 1 part 1 of the dual split.
                    switch (realIndex) {
                        case 0:
                            return BitmapUtil.getFakeTripleThumbBitmap(resrouce, VirtualSplicingUtil.getVirtualSplicingParams(deviceWrapper));
                        case 1:
                            return BitmapUtil.getDualCameraBitmap(resrouce, 1);
                        default:
                            return resrouce;
                    }
                }
            } else if (deviceWrapper.isQuadrupleCameraDevice()) {
                return BitmapUtil.getQuadrupleFiledSettingThumb(resrouce);
            } else if (deviceWrapper.isLensSupportLinkageDevice()) {
                // Linkage lenses map view 0 to part 1. Other dual-camera devices use the reverse
                // order, view 0 to part 2.
                return BitmapUtil.getDualCameraBitmap(resrouce, realIndex == 0 ? 1 : 2);
            } else {
                return BitmapUtil.getDualCameraBitmap(resrouce, realIndex == 0 ? 2 : 1);
            }
        }
    }
}
