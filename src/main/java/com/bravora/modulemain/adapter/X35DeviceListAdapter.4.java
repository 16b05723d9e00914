package com.bravora.modulemain.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.collector.ADLogCollector;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.shopline.model.ShoplineDataManager;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.list.NativeAdInfo;
import com.dalvafen.modulelogin.ad.helper.RewardVideoDeductionHelper;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.JAViewPager;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemDeviceAdLayoutBinding;
import com.bravora.modulemain.databinding.MainItemX35NativeAdBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    private final Context mContext;

    private OnItemChangedListener mListener;

    private ConcurrentHashMap<Integer, String> mTopOnAdId;

    protected class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * 广告间隔时间(单位：毫秒)
         */
        private final long mSpaceTime = 20L;
        private List<View> mViewList;
        private long mLoadTime = 0;

        private ViewPagerAdapter mPagerAdapter;

        JAViewPager mViewPager;
        LinearLayout mLlDots;
        private final List<View> mJuanViewList;
        //广告播放的时间
        private final List<Long> mJuanAdTime;
        private final List<String> mLoadAdSuccess;

        private final List<ADInfo> mADInfoList;

        /**
         * Message 0 advances the banner by one page. showNextPage schedules the next advance
         * itself.
         */
        private final Handler mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        showNextPage();
                        break;

                    default:
                        break;
                }
            }
        };

        public AdViewHolder(MainItemDeviceAdLayoutBinding binding) {
            super(binding.getRoot());

            mViewPager = binding.viewPager;
            mLlDots = binding.llDots;
            // The map is created by the first banner holder and then shared by every holder of
            // this adapter.
            if (mTopOnAdId == null) {
                mTopOnAdId = new ConcurrentHashMap<>();
            }
            mJuanViewList = new ArrayList<>();
            mJuanAdTime = new ArrayList<>();
            mLoadAdSuccess = new ArrayList<>();

            mADInfoList = new ArrayList<>();
            // Runs every 20 ms on the Timer's background thread and adds 20 ms to the display time
            // of whichever banner page is the pager's primary item. For example, a page that stays
            // in front for 5 s collects 250 ticks, which is 5000 ms. Nothing is counted while
            // isRecyclable() returns true.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (isRecyclable()) {
                        return;
                    }
                    if (mPagerAdapter != null) {
                        View primaryItem = mPagerAdapter.getPrimaryItem();
                        for (int i = 0; i < mJuanViewList.size(); i++) {
                            // mJuanViewList and mJuanAdTime are parallel lists. The time at index
                            // i always belongs to the view at index i, so both are cleared and
                            // filled together in handleItemBind.
                            if (primaryItem == mJuanViewList.get(i)) {
                                long newTime = mJuanAdTime.get(i) + mSpaceTime;
                                mJuanAdTime.set(i, newTime);
                            }
                        }
                    }
                }
            }, 0, mSpaceTime);

        }

        protected void handleItemBind(ListItemInfo itemInfo) {
            final int index = getAdapterPosition();
            // Keyed by adapter position. The timestamp from the first bind at a position is kept
            // for later binds.
            if (mTopOnAdId.get(index) == null) {
                mTopOnAdId.put(index, System.currentTimeMillis() + "");
            }

            mViewPager.setVisibility(View.VISIBLE);
            ADInfo banmerADInfo = (ADInfo) itemInfo;
            // A different ADInfo drops the old pager adapter, so startShow builds a new one.
            // Re-binding the same ADInfo reuses the adapter through refreshLoopAd.
            if (!mADInfoList.contains(banmerADInfo)) {
                mADInfoList.add(banmerADInfo);
                mPagerAdapter = null;
            }
            mJuanViewList.clear();
            mJuanAdTime.clear();
            int addViewCount = 0;
            if (banmerADInfo.getData() != null && banmerADInfo.getData().size() > 0) {
                // At most 10 banner pages are built per row. Extra entries stay in the data but
                // get no view.
                for (int i = 0; i < banmerADInfo.getData().size() && addViewCount < 10; i++) {
                    final ADInfo.DataBean adInfo = banmerADInfo.getData().get(i);
                    if (TextUtils.isEmpty(adInfo.getADImageUrl())) {
                        // Entries without an image URL are removed from the ad data itself, and i
                        // is stepped back so the next entry, now at i, is not skipped. The index
                        // passed on is therefore the position in the pruned list.
                        banmerADInfo.getData().remove(i);
                        i--;
                        continue;
                    }
                    @SuppressLint("InflateParams")
                    final View view = LayoutInflater.from(mContext).inflate(R.layout.activity_top_banner, null);
                    mJuanViewList.add(view);
                    mJuanAdTime.add(0L);
                    loadNativeBanner(i, adInfo, view);
                    addViewCount++;
                }
            }
            banmerADInfo.isNativeBanner();
            if (mJuanViewList.size() == 0) {
                mViewPager.setVisibility(View.GONE);
            } else {
                startShow();
            }
        }

        private void loadNativeBanner(int index, @NonNull final ADInfo.DataBean adInfo, @NonNull View view) {
            final ImageView imageView = view.findViewById(R.id.item_ad_iv);
            final ImageView imageCloseView = view.findViewById(R.id.iv_bottom_close);
            int radius = (int) DisplayUtil.dp2px(mContext, 5);
            final int finalIndex = index;
            Glide.with(mContext).asBitmap().load(adInfo.getADImageUrl()).apply(new RequestOptions()
                    .transform(new RoundedCorners(radius))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    final String msg = e != null ? e.getMessage() : "empty!!!";
                    JALog.d("onDataResult", () -> "onDataResult onException" + msg);
                    // A single failed image hides the whole banner pager, not just its own page.
                    handleGlideException(view);

                    ADLogCollector collector = new ADLogger(adInfo.getPosition());
                    collector.mediaUrl(adInfo.getADImageUrl());
                    collector.skipUrl(adInfo.getADSkipUrl());
                    collector.error(false, msg);
                    // The reported banner index is 1-based.
                    collector.showBanner(finalIndex + 1);
                    collector.upload();
                    // Returning false leaves Glide's default handling in place, so on success
                    // Glide also sets the bitmap into imageView.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    JALog.d("onDataResult", () -> "onDataResult onResourceReady");
                    setAdImage(resource, view, imageView, imageCloseView, adInfo);
                    // The show event is uploaded once per image URL for the life of this holder,
                    // however often the image is rebound or reloaded.
                    if (!mLoadAdSuccess.contains(adInfo.getADImageUrl())) {
                        mLoadAdSuccess.add(adInfo.getADImageUrl());
                        ADLogCollector collector = new ADLogger(adInfo.getPosition());//广告位置
                        collector.adId(System.currentTimeMillis() + "");//广告ID
                        collector.mediaUrl(adInfo.getADImageUrl());//广告请求地址
                        collector.skipUrl(adInfo.getADSkipUrl());//广告跳转地址
                        collector.show(false);//是否为sdk成功回调
                        collector.showBanner(finalIndex + 1);
                        //广告展示时长 单位：ms
                        collector.ExDur(0);

                        collector.upload();
                    }
                    return false;
                }
            }).into(imageView);
        }


        private void startShow() {
            if (mPagerAdapter != null) {
                refreshLoopAd();
            } else {
                loopAdPlay();
            }
        }

        private void loopAdPlay() {
            mViewList = new ArrayList<>();
            mViewList.addAll(mJuanViewList);

            // 清空之前的小圆点，重新根据数据添加
            mLlDots.removeAllViews();
            // 默认第一个为选中
            if (mViewList.size() > 1) {
                initDot();
                changeDotAndDesc(0);
            }

            mPagerAdapter = new ViewPagerAdapter(mViewList);
            // 设置缓存的页数
            mViewPager.setOffscreenPageLimit(mViewList.size());
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.setCurrentItem(0);

            // Any pending advance is removed before one is scheduled, so only one auto-advance
            // message is ever queued.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 5000);

            // 触摸时暂停自动翻页，抬起后恢复
            mViewPager.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mHandler.sendEmptyMessageDelayed(0, 5000);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        mHandler.removeMessages(0);
                        break;
                }
                return false;
            });

            // 设置切换监听，切换时更新小圆点
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (mViewList.size() > 1) {
                        changeDotAndDesc(position);
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }

        private void refreshLoopAd() {
            mViewList.clear();
            mViewList.addAll(mJuanViewList);
            mLlDots.removeAllViews();
            // 默认第一个为选中
            if (mViewList.size() > 1) {
                initDot();
                changeDotAndDesc(0);
            }
            mPagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }

        /**
         * 初始化小圆点
         */
        private void initDot() {
            for (int i = 0; i < mViewList.size(); i++) {
                //代码创建小圆点
                int size = (int) DisplayUtil.dp2px(mContext, 5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                layoutParams.leftMargin = size;
                View view = new View(mContext);
                view.setLayoutParams(layoutParams);
                //选择不同的背景图片
                view.setBackgroundResource(R.drawable.circle_selector_dot);
                mLlDots.addView(view);
            }
        }

        /**
         * 切换小圆点
         */
        private void changeDotAndDesc(int location) {

            // Wraps the position onto the dot count. For example, position 5 with 3 dots selects
            // dot 2. At least one dot must exist here.
            location = location % mLlDots.getChildCount();

            for (int i = 0; i < mLlDots.getChildCount(); i++) {
                mLlDots.getChildAt(i).setSelected(i == location);
            }

        }

        private void showNextPage() {
            final int nextPage = mViewPager.getCurrentItem();
            // From the last page the pager jumps back to page 0. The refresh rebuilds all pages
            // through POSITION_NONE.
            if (nextPage == mViewList.size() - 1) {
                mViewPager.setCurrentItem(0, true);
                mPagerAdapter.notifyDataSetChanged();
            } else {
                mViewPager.setCurrentItem(nextPage + 1);
            }
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }

        private class ViewPagerAdapter extends PagerAdapter {

            private View mCurrentView;
            private final List<View> mViewList;

            public ViewPagerAdapter(List<View> viewList) {
                // The holder's own mViewList is kept by reference, not copied. This is why
                // refreshLoopAd can clear and refill that list and then only call
                // notifyDataSetChanged.
                mViewList = viewList;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position,
                                       Object object) {
                // The visible page is recorded here so the Timer can tell which page's display
                // time to advance.
                mCurrentView = (View) object;
                super.setPrimaryItem(container, position, object);
            }

            public View getPrimaryItem() {
                return mCurrentView;
            }

            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-create
                // all pages. That is what lets a removed or replaced view disappear and the
                // remaining pages shift into the freed index.
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page view is attached to the container directly. It can only have one parent,
                // so destroyItem must remove it again.
                container.addView(mViewList.get(position));
                return mViewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

        }

        private void setAdImage(Bitmap resource, View view, ImageView itemAdIv, ImageView closeAdIv, ADInfo.DataBean adInfo) {
            if (null == resource) {
                handleGlideException(view);
                return;
            }
            // Posted so the view has been measured before its width is read. The height is a sixth
            // of the width, so 1080 px wide gives 180 px high.
            itemAdIv.post(() -> {
                int width = itemAdIv.getWidth();
                int height = width / 6;
                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) itemAdIv.getLayoutParams();
                para.height = height;
                para.width = width;
                itemAdIv.setLayoutParams(para);
                itemAdIv.setImageBitmap(resource);
            });
            String reportStr = "";
            if (adInfo.getAdvType() == 1000 && adInfo.getTitle() != null && !adInfo.getTitle().isEmpty()) {
                final AppCompatTextView shopLineStoreBannerTitleTv = view.findViewById(R.id.shopline_store_banner_title_tv);
                shopLineStoreBannerTitleTv.setText(adInfo.getTitle());
                //创建背景
                GradientDrawable drawable = new GradientDrawable();
                // 设置形状
                drawable.setShape(GradientDrawable.RECTANGLE);
                float topRadius = DisplayUtil.dp2px(mContext, 8);
                //  设置圆角半径
                drawable.setCornerRadii(new float[]{topRadius, topRadius, DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 0),
                        topRadius, topRadius, DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 0)});
                drawable.setColor(Color.parseColor("#000000"));
                // 255 / 4 is 63, which gives a black background at about a quarter opacity.
                drawable.setAlpha(255 / 4);
                // 绑定背景
                shopLineStoreBannerTitleTv.setBackground(drawable);
                shopLineStoreBannerTitleTv.post(() -> {
                    int width = itemAdIv.getWidth();
                    if (width > 0) {
                        // The title is kept to one ellipsized line no wider than half the image.
                        // It is skipped while the image width is still 0.
                        shopLineStoreBannerTitleTv.setMaxWidth(width / 2);
                        shopLineStoreBannerTitleTv.setMaxLines(1);
                        shopLineStoreBannerTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                    }
                });

                shopLineStoreBannerTitleTv.setVisibility(View.VISIBLE);

                // The data source is only tagged for type 1000 ads that have a title. All other
                // ads report an empty string.
                reportStr = "Shopine";
            }
            getStatLog(adInfo, reportStr).upload();

            itemAdIv.setOnClickListener(v -> {
                final int position = getAdapterPosition();
                // A negative position means the holder is no longer bound to an item, so the click
                // is ignored.
                if (position < 0) {
                    return;
                }
                if (mListener != null) {
                    final ADInfo adInfo1 = (ADInfo) mItemInfos.get(position);

                    int finalADCount = mViewPager.getCurrentItem();
                    // The display time of the current page goes out with the click and is then
                    // reset to 0, so the next click reports only the time since this one.
                    if (finalADCount < mJuanAdTime.size()) {
                        adInfo.setExDur(mJuanAdTime.get(finalADCount));
                        mJuanAdTime.set(finalADCount, 0L);
                    }
                    adInfo.setShowBannerIndex(finalADCount);
                    mListener.onItemClicked(v, adInfo1, position, 1, adInfo);
                }
            });
            /*是否展示Banner广告的关闭按钮*/
            if (adInfo.getAdvType() != 1002 && adInfo.getAdvType() != 1000 && JAODMManager.mJAODMManager.getJaMe().getYiShunXiangStyle().isEnableShow()) {
                closeAdIv.setVisibility(View.VISIBLE);
                closeAdIv.setOnClickListener(v -> {
                    final int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    int currentIndex = mViewPager.getCurrentItem();
                    mViewList.remove(currentIndex);
                    mPagerAdapter.notifyDataSetChanged();
                    // The dot at the closed page's index goes with it. Once one dot or none is
                    // left, all dots are removed, matching the rule that dots need two or more
                    // pages.
                    if (mLlDots.getChildCount() > currentIndex) {
                        mLlDots.removeViewAt(currentIndex);
                        if (mLlDots.getChildCount() <= 1) {
                            mLlDots.removeAllViews();
                        }
                    }
                    // The row itself is only removed after its last page is closed.
                    if (!mViewList.isEmpty()) {
                        return;
                    }
                    if (mListener != null) {
                        final ADInfo adInfo1 = (ADInfo) mItemInfos.get(position);
                        // The listener is called before the item is removed from mItemInfos, so it
                        // still receives the closed item and its position.
                        mListener.onItemClicked(v, adInfo1, position, 22, adInfo);
                    }
                    removeItemWithViewType(10, true, false);
                    mItemInfos.remove(position);
                });
            }
        }

        private NewAliStatLog getStatLog(ADInfo.DataBean adInfo, String reportStr) {
            NewAliStatLog adLog;
            // Type 1002 is logged as the top banner with its own stat map. Every other type is
            // logged as the festival banner with its jump URL and shop id.
            if (adInfo.getAdvType() == 1002) {
                adLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_SHOW_TOPBANNER, "FrameLayout");
                adLog.putStatMap(getBannerStatMap(adInfo));
            } else {
                adLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_SHOW_FESTIVALBANNER, "FrameLayout");
                adLog.putStatItem("data_from", reportStr);
                adLog.putStatItem("jump_url", adInfo.getADSkipUrl());
                adLog.putStatItem("shop_id", ShoplineDataManager.getInstance().getShopId());
            }

            return adLog;

        }

        private void handleGlideException(@NonNull View view) {
            mViewPager.setVisibility(View.GONE);
        }


        private void initNativeAd(View view, ListItemInfo itemInfo, int itemIndex) {

        }

        private void loadNativeAd(View view, ListItemInfo itemInfo, int itemIndex) {

        }

        private void showNativeAd(View view, ListItemInfo itemInfo, final int itemIndex) {

        }
    }

    protected class NativeAdViewHolder extends RecyclerView.ViewHolder {

        ViewGroup mContainer;
        private NativeAdInfo mNativeAdInfo;

        private int mEffectTime = 100;
        private long mClosedTime;
        private boolean mIsClose;

        public NativeAdViewHolder(MainItemX35NativeAdBinding binding) {
            super(binding.getRoot());
            mContainer = binding.nativeAdContainer;
            RewardVideoDeductionHelper.getInstance().handleNativeDeductionEvent(binding.deductionCloudSl,
                    binding.deductionVideoSl, binding.deductionBottomEntryCl, mContainer);
        }

        protected void handleItemBind(ListItemInfo itemInfo) {
            JALog.i("NativeListProxyAd", "handleItemBind");
            // Nothing is shown while there is no ad or after it has been closed.
            if (mNativeAdInfo == null || mIsClose) {
                return;
            }
            final View adView = mNativeAdInfo.getView();
            if (adView == null) {
                return;
            }
            // If the ad view is already in this container it is left as is, so a rebind does not
            // add it twice.
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                if (adView == mContainer.getChildAt(i)) {
                    JALog.i("NativeListProxyAd", "adView is already add to container");
                    return;
                }
            }
            // A View can have only one parent, so addView below would throw unless the ad is first
            // detached from its previous container.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            mNativeAdInfo.setItemIndex(getBindingAdapterPosition());
            int type = mNativeAdInfo.getAd().getType();
            // Types 5 to 8 replace the old content at once. Other types fade the old ad out over
            // 200 ms.
            if (type >= 5 && type <= 8) {
                if (mContainer.getChildCount() > 0) {
                    mContainer.removeAllViews();
                }
            } else {
                View oldView = mContainer.getChildCount() > 0 ? mContainer.getChildAt(0) : null;
                if (oldView != null && oldView.getParent() != null) {
                    // 旧广告淡出后移除，只保留最新添加的广告
                    oldView.setAlpha(1.0f);
                    oldView.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mContainer != null) {
                                // By the time the fade ends the new ad has been added last, so
                                // every child except the last one is removed and only the newest
                                // ad remains.
                                int removeCount = mContainer.getChildCount() - 1;
                                for (int i = 0; i < removeCount; i++) {
                                    mContainer.removeView(mContainer.getChildAt(0));
                                }
                            }
                        }
                    }).start();
                }
            }
            FrameLayout.LayoutParams layoutParams = mNativeAdInfo.getLayoutParams();
            if (layoutParams != null) {
                mContainer.addView(adView, layoutParams);
            } else {
                mContainer.addView(adView);
            }
        }
    }

}
