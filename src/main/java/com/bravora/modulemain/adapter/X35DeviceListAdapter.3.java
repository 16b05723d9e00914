package com.bravora.modulemain.adapter;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemX35DeviceAddSingleBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceCommonBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceTeachBinding;
import com.bravora.modulemain.databinding.MainItemX35SearchBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the X35 device list: a search row, add and teach rows, and device cards whose
 * thumbnail holders differ by channel count. All holders read their item from mItemInfos by
 * adapter position and report through mListener, which may be null.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private final Context mContext;
    private final boolean mODMStyle;
    /**
     * Indexed by adapter position. Every click and text handler looks its item up here.
     */
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();
    private OnItemChangedListener mListener;
    private boolean mObtainFocus = true;//是否需要获取焦点

    protected class SearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mSearchRootLl;
        EditText mContentEdt;
        TextView mCancelTv;
        ImageView mClearIv;

        public SearchViewHolder(MainItemX35SearchBinding binding) {
            super(binding.getRoot());
            mSearchRootLl = binding.searchRootLl;
            mContentEdt = binding.contentEdt;
            mCancelTv = binding.cancelTv;
            mClearIv = binding.clearIv;
            mClearIv.setOnClickListener(this::clickClear);
            mCancelTv.setOnClickListener(this::clickCancel);
            mContentEdt.setOnFocusChangeListener(this::inputFocusChange);
            mContentEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    inputTextChange(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // mODMStyle is final, so the styling below applies to every search holder this adapter
            // creates.
            if (mODMStyle) {
                int paddingStart = mSearchRootLl.getPaddingStart();
                // Top padding is the start padding less 8 dp, falling back to the full start
                // padding when the result is not positive. Example at density 3: a start padding
                // of 48 px gives 48 - 24 = 24 px. A start padding of 20 px gives -4, so 20 is
                // kept.
                int paddingVerticalModify = paddingStart - (int) DisplayUtil.dp2px(itemView.getContext(), 8.0F);
                if (paddingVerticalModify <= 0) {
                    paddingVerticalModify = paddingStart;
                }
                mSearchRootLl.setPadding(
                        mSearchRootLl.getPaddingStart(),
                        paddingVerticalModify,
                        mSearchRootLl.getPaddingEnd(),
                        mSearchRootLl.getPaddingEnd()
                );
                mSearchRootLl.setBackgroundColor(mSearchRootLl.getResources().getColor(R.color.src_c1));
                // The first child, when present, takes the ODM search background. Without children
                // nothing is changed.
                View bgView = mSearchRootLl.getChildAt(0);
                if (bgView != null) {
                    bgView.setBackgroundResource(R.drawable.main_item_x35_odm_search_shape);
                }
            }
        }

        public void inputFocusChange(View v, boolean hasFocus) {
            // False while the search box holds focus, true once it loses focus.
            mObtainFocus = !hasFocus;
            if (!hasFocus) {
                hideInputMethod(v);
                if (mContentEdt.getText().length() == 0) {
                    mCancelTv.setVisibility(View.GONE);
                }
            } else {
                mCancelTv.setVisibility(View.VISIBLE);
            }
        }

        public void inputTextChange(CharSequence text) {
            if (text.length() > 0) {
                mClearIv.setVisibility(View.VISIBLE);
            } else {
                mClearIv.setVisibility(View.GONE);
            }

            // getAdapterPosition returns -1 when the holder has no current position, so this guard
            // keeps mItemInfos.get from failing during layout changes. The 20 below is an action
            // code passed on unchanged.
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onTextChange(mItemInfos.get(position), position, 20, text);
            }
        }

        public void clickCancel(View v) {
            // Order matters here. clearFocus runs inputFocusChange(false) while the text is still
            // present, which hides the keyboard but leaves the cancel view shown. setText("") then
            // hides the clear icon and reports the empty text. The cancel view is hidden last, by
            // hand.
            mContentEdt.clearFocus();
            mContentEdt.setText("");
            v.setVisibility(View.GONE);
        }

        public void clickClear(View v) {
            mContentEdt.setText("");
            // Focus is requested after clearing so the box stays the input target and the cancel
            // view stays or becomes visible.
            mContentEdt.requestFocus();
        }

        private void hideInputMethod(View v) {
            try {
                // hideSoftInputFromWindow needs a window token, which is null while the view is
                // detached, so nothing is done then. Any exception from the system service is
                // logged and swallowed.
                if (mContext == null || v.getWindowToken() == null) {
                    return;
                }
                InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected class SingleDevDevViewHolder extends CommonDevViewHolder {
        JAImageView mThumbnail1Iv;

        public SingleDevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            // With a non-null root, View.inflate attaches the layout to mThumbnailContentLl and
            // returns that root. So container is the thumbnail area itself, and the lookups below
            // search inside it. The removeAllViews above clears whatever the common layout placed
            // there first.
            View container = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_single, mThumbnailContentLl);
            mThumbnail1Iv = container.findViewById(R.id.thumbnail_1_iv);
            mThumbnailList.add(mThumbnail1Iv);
        }
    }

    protected class LensLinkageViewHolder extends CommonDevViewHolder {
        JAImageView mThumbnail1Iv;
        JAImageView mThumbnail2Iv;

        public LensLinkageViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View container = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_lens_linkage, mThumbnailContentLl);
            mThumbnail1Iv = container.findViewById(R.id.thumbnail_1_iv);
            mThumbnail2Iv = container.findViewById(R.id.thumbnail_2_iv);
            mThumbnailList.add(mThumbnail1Iv);
            mThumbnailList.add(mThumbnail2Iv);
        }

        @Override
        protected RequestOptions getImageShowOption(int index, int sceneType) {
            if (index == 0) {
                return super.getImageShowOption(index, sceneType);
            }
            // Thumbnails after the first get a 10-pixel corner radius. Unlike the triple layout,
            // this value is raw pixels, not dp.
            return super.getImageShowOption(index, sceneType).transform(new RoundedCorners(10));
        }
    }

    protected class TripleCamViewHolder extends CommonDevViewHolder {
        JAImageView mThumbnail1Iv;
        JAImageView mThumbnail2Iv;
        JAImageView mThumbnail3Iv;

        public TripleCamViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View container = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_triple, mThumbnailContentLl);
            mThumbnail1Iv = container.findViewById(R.id.thumbnail_1_iv);
            mThumbnail2Iv = container.findViewById(R.id.thumbnail_2_iv);
            mThumbnail3Iv = container.findViewById(R.id.thumbnail_3_iv);
            mThumbnailList.add(mThumbnail1Iv);
            mThumbnailList.add(mThumbnail2Iv);
            mThumbnailList.add(mThumbnail3Iv);
        }

        @Override
        protected RequestOptions getImageShowOption(int index, int sceneType) {
            // The view is fetched only for its context in the dp conversion. The index must lie
            // within mThumbnailList.
            JAImageView item = mThumbnailList.get(index);
            if (index == 0) {
                return super.getImageShowOption(index, sceneType);
            }
            // Every thumbnail but the first gets corners of 8 dp converted to pixels, for example
            // 24 px at density 3.
            return super.getImageShowOption(index, sceneType).transform(new RoundedCorners((int) DisplayUtil.dp2px(item.getContext(), 8.0F)));
        }
    }

    protected class QuadrupleCameraDevViewHolder extends CommonDevViewHolder {
        public QuadrupleCameraDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View container = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_quadruple, mThumbnailContentLl);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_1_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_2_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_3_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_4_iv));
        }
    }

    protected class NVR4DevDevViewHolder extends CommonDevViewHolder {
        protected final List<ImageView> mChannelMatchList = new ArrayList<>();

        public NVR4DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            // This call runs inside the base constructor, so the overridden getThumbnailLayoutId
            // and findThumbnailChildView of NVR6 and deeper holders execute before those
            // subclasses' own constructors. Overrides may use only fields declared in
            // NVR4DevDevViewHolder or its bases, such as mChannelMatchList, which is already
            // initialised at this point.
            View container = View.inflate(binding.getRoot().getContext(), getThumbnailLayoutId(), mThumbnailContentLl);
            findThumbnailChildView(container);
        }

        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_4;
        }

        protected void findThumbnailChildView(View container) {
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_1_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_2_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_3_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_4_iv));
            ImageView matchIv1 = container.findViewById(R.id.match_1_iv);
            // Match icons are optional in the layout, so absent ones are skipped and
            // mChannelMatchList may be shorter than the thumbnail list.
            if (matchIv1 != null) {
                mChannelMatchList.add(matchIv1);
            }
            ImageView matchIv2 = container.findViewById(R.id.match_2_iv);
            if (matchIv2 != null) {
                mChannelMatchList.add(matchIv2);
            }
            ImageView matchIv3 = container.findViewById(R.id.match_3_iv);
            if (matchIv3 != null) {
                mChannelMatchList.add(matchIv3);
            }
            ImageView matchIv4 = container.findViewById(R.id.match_4_iv);
            if (matchIv4 != null) {
                mChannelMatchList.add(matchIv4);
            }
        }

        /**
         * Forwards a channel click only for gateway items. The clicked view's tag must hold an
         * Integer channel index, and negative indexes are ignored. The item at the position is
         * cast to DeviceWrapper, so this holder must only be bound to such items.
         */
        private void clickMatch(View iv) {
            int position = getAdapterPosition();
            DeviceWrapper itemInfo = null;
            if (position >= 0) {
                itemInfo = (DeviceWrapper) mItemInfos.get(position);
            }
            if (itemInfo != null && itemInfo.isGateway()) {
                int matchIndex = (Integer) iv.getTag();
                if (matchIndex >= 0 && mListener != null) {
                    mListener.onChannelItemClicked(iv, itemInfo, position, matchIndex, 10);
                }
            }
        }
    }

    protected class NVR6DevDevViewHolder extends NVR4DevDevViewHolder {
        public NVR6DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_6;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            // Each level calls super first, so thumbnails stay in ascending order and
            // thumbnail_N_iv ends up at index N-1 of mThumbnailList. getImageShowOption treats
            // index 0 differently, so this order must hold.
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_5_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_6_iv));
        }
    }

    protected class NVR8DevDevViewHolder extends NVR6DevDevViewHolder {
        public NVR8DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_8;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_7_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_8_iv));
            // Match icons 5 to 8 are appended after the first four, so when all are present the
            // list index equals the match number minus one.
            ImageView matchIv5 = container.findViewById(R.id.match_5_iv);
            if (matchIv5 != null) {
                mChannelMatchList.add(matchIv5);
            }
            ImageView matchIv6 = container.findViewById(R.id.match_6_iv);
            if (matchIv6 != null) {
                mChannelMatchList.add(matchIv6);
            }
            ImageView matchIv7 = container.findViewById(R.id.match_7_iv);
            if (matchIv7 != null) {
                mChannelMatchList.add(matchIv7);
            }
            ImageView matchIv8 = container.findViewById(R.id.match_8_iv);
            if (matchIv8 != null) {
                mChannelMatchList.add(matchIv8);
            }
        }

        @Override
        protected RequestOptions getImageShowOption(int index, int sceneType) {
            if (index == 0) {
                return super.getImageShowOption(index, sceneType);
            }
            // Same rule as the lens layout: the first thumbnail is unchanged and the others are
            // rounded by 10 px. NVR9, NVR12 and NVR16 inherit this, while NVR4 and NVR6 keep the
            // base options.
            return super.getImageShowOption(index, sceneType).transform(new RoundedCorners(10));
        }
    }

    protected class NVR9DevDevViewHolder extends NVR8DevDevViewHolder {
        public NVR9DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_9;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_9_iv));
        }
    }

    protected class NVR12DevDevViewHolder extends NVR9DevDevViewHolder {
        public NVR12DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_12;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_10_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_11_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_12_iv));
            ImageView matchIv9 = container.findViewById(R.id.match_9_iv);
            if (matchIv9 != null) {
                mChannelMatchList.add(matchIv9);
            }
            ImageView matchIv10 = container.findViewById(R.id.match_10_iv);
            if (matchIv10 != null) {
                mChannelMatchList.add(matchIv10);
            }
        }
    }

    protected class NVR16DevDevViewHolder extends NVR12DevDevViewHolder {

        public NVR16DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_16;
        }

        @Override
        protected void findThumbnailChildView(View container) {
            super.findThumbnailChildView(container);
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_13_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_14_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_15_iv));
            mThumbnailList.add((JAImageView) container.findViewById(R.id.thumbnail_16_iv));
        }
    }

    protected class AddDevViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContentLl;
        LinearLayout mAddLl;
        TextView mAddFamilyDeviceTv;

        public AddDevViewHolder(MainItemX35DeviceAddSingleBinding binding) {
            super(binding.getRoot());
            mContentLl = binding.contentLl;
            mAddLl = binding.addLl;
            mAddFamilyDeviceTv = binding.addFamilyDeviceTv;
            mAddLl.setOnClickListener(this::clickAdd);
            mAddFamilyDeviceTv.setOnClickListener(this::clickAddFamilyDevice);
        }

        public void clickAdd(View v) {
            int position = getAdapterPosition();
            // Both add actions report the same item and differ only in the action code passed.
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, 19);
            }
        }

        public void clickAddFamilyDevice(View v) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, 45);
            }
        }
    }

    protected class TeachViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mContentFl;
        TextView mTitleTv;

        public TeachViewHolder(MainItemX35DeviceTeachBinding binding) {
            super(binding.getRoot());
            mContentFl = binding.contentFl;
            mTitleTv = binding.titleTv;
            mTitleTv.setText(R.string.devicelist_guide_setup_fast_to_live_view);

            mTitleTv.setOnClickListener(this::clickContent);
            // The title, content area and start button share one handler, so each reports the same
            // action.
            mContentFl.setOnClickListener(this::clickContent);
            binding.startSetupTv.setOnClickListener(this::clickContent);

            loadGifVideo(binding.videoIv);
            // Wait until the container is laid out before sizing it
            Runnable layoutTask = new Runnable() {
                @Override
                public void run() {
                    if (mContentFl.getWidth() > 0) {
                        measureContentHeight();
                    } else {
                        // An anonymous class is used so that this refers to the Runnable itself.
                        // It re-posts itself every 15 ms until the container has a non-zero width.
                        mContentFl.postDelayed(this, 15);
                    }
                }
            };
            mContentFl.post(layoutTask);
        }

        private void loadGifVideo(AppCompatImageView videoIv) {
            if (videoIv == null) {
                return;
            }
            Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.devicelist_demo_center_gif)
                    .apply(new RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .signature(new ObjectKey(System.currentTimeMillis()))
                    )
                    .placeholder(R.drawable.devicelist_demo_center_placeholder)
                    .into(videoIv);
        }

        private void measureContentHeight() {
            if (mContentFl == null || mContentFl.getWidth() <= 0) {
                return;
            }
            // Height follows a 1.755 width-to-height ratio, with 0.05 added before truncation.
            // Example: a width of 1080 gives 615.38 + 0.05, stored as 615. A width of 1 gives 0,
            // which the check below skips.
            int heightSize = (int) (mContentFl.getWidth() / 1.755f + 0.05f);
            if (heightSize <= 0) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = mContentFl.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = heightSize;
                mContentFl.setLayoutParams(layoutParams);
            }
        }

        public void clickContent(View v) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, 18);
            }
        }
    }

    protected class AdViewHolder extends RecyclerView.ViewHolder {
        private static final int SHOW_NEXT_PAGE = 0;
        private FrameLayout mAdContainer;
        private int mAdViewWidth;
        private int mAdViewHeight;

    }
}
