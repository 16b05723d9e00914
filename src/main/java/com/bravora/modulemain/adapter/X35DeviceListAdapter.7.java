package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.api.extraService.FromSourceType;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.LatestOrderItemInfo;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemLtePackageExpiredBinding;
import com.bravora.modulemain.databinding.MainItemLteUpcomingExpireBinding;
import com.bravora.modulemain.databinding.MainItemX35BottomBannerBinding;
import com.bravora.modulemain.databinding.MainItemX35PendingPayOrderBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulemain.mvpdisplay.helper.CloudPendingPayHelper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter owns mItemInfos. View holders remove rows from it directly and notify the removal at
 * the same index, keeping the list and the RecyclerView in step.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ScrollTextView.NeedFocusCallBack {

    private final Context mContext;
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();
    private OnItemChangedListener mListener;

    protected class PendingPayOrderViewHolder extends RecyclerView.ViewHolder {
        MainItemX35PendingPayOrderBinding mBinding;

        public PendingPayOrderViewHolder(MainItemX35PendingPayOrderBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void handleItemBind(LatestOrderItemInfo itemInfo) {
            // Any from_source other than the cloud-storage code is treated as an AI package, which
            // picks the icon, title, price field and button style.
            boolean isCloud = itemInfo.getOrderInfo().getFrom_source() == FromSourceType.EASYVISION_CLOUD_STORAGE.getCode();
            mBinding.packageTypeIv.setImageResource(isCloud ? R.mipmap.pending_cloud_ico_logo : R.mipmap.pending_ai_ico_logo);
            mBinding.packageTypeTv.setText(isCloud ? R.string.cloud_storage : R.string.me_value_added_AI_intelligent_alert);
            mBinding.deviceTv.setText(itemInfo.getDeviceWrapper().getNickname());
            mBinding.packageTv.setText(itemInfo.getGoodInfo().getGoods_name());
            int goodsType = itemInfo.getGoodInfo().getGoods_type();
            // goods types 3 and 5 show the order type row
            boolean haveOrderType = goodsType == 3 || goodsType == 5;
            mBinding.orderTypeTitleTv.setVisibility(haveOrderType ? View.VISIBLE : View.GONE);
            mBinding.orderTypeTv.setVisibility(haveOrderType ? View.VISIBLE : View.GONE);

            // goods type 5 is a trial: no price, an auto-renewal tip instead
            boolean isFreeTryout = goodsType == 5;
            mBinding.priceTitleTv.setVisibility(isFreeTryout ? View.GONE : View.VISIBLE);
            mBinding.priceTv.setVisibility(isFreeTryout ? View.GONE : View.VISIBLE);
            mBinding.autoContractTipTv.setVisibility(isFreeTryout ? View.VISIBLE : View.GONE);
            if (isFreeTryout) {
                mBinding.priceTv.setText(""); // a trial has no price
                int duration = itemInfo.getGoodInfo().getService_length();
                // The renewal tip text is set only when parent goods info exists. Its price comes
                // from the parent, and the duration from this goods item.
                if (itemInfo.getParentGoodInfo() != null) {
                    String parentGoodInfoPrice = CloudPendingPayHelper.parseCurrency(itemInfo.getParentGoodInfo().getCurrency_type()) + itemInfo.getParentGoodInfo().getPrice();
                    String renewType = CloudPendingPayHelper.parseRenewalType(mContext, itemInfo.getGoodInfo().getService_ceil(), itemInfo.getGoodInfo().getService_length());
                    // The format string takes the trial duration and then "price/renewal period".
                    mBinding.autoContractTipTv.setText(String.format(mContext.getString(R.string.devicelist_have_pending_payment_order_tips), duration, parentGoodInfoPrice + "/" + renewType));
                }
                mBinding.goPayTv.setText(String.format(mContext.getString(R.string.devicelist_have_pending_payment_order_trial), duration));
            } else {
                String price;
                String currency = CloudPendingPayHelper.parseCurrency(itemInfo.getGoodInfo().getCurrency_type());
                if (isCloud) {
                    price = currency + " " + itemInfo.getGoodInfo().getPrice();
                } else {
                    // AI packages use sale_price, divided by 100 and rounded to two decimal places
                    try {
                        // AI sale_price is read as hundredths and rounded half-up to two places,
                        // so "1999" becomes 19.99 and "1234.5" becomes 12.35. A null or unparsable
                        // value leaves an empty price, and a discount span then starts at 1.
                        price = currency + " " +
                                BigDecimal.valueOf(Double.parseDouble(itemInfo.getGoodInfo().getSale_price()) / 100).setScale(2, RoundingMode.HALF_UP).toString();
                    } catch (Exception e) {
                        price = "";
                    }
                }
                boolean hasDiscount = itemInfo.getGoodInfo().getIs_show_origin() == 1 || itemInfo.getGoodInfo().getOrigin_price_show() == 1;
                if (hasDiscount) { // show the struck-through original price
                    // Only AI origin prices are converted from hundredths. A cloud origin price is
                    // shown as stored, and a parse failure keeps the string unchanged.
                    if (!isCloud) {
                        try {
                            double originPrice = Double.parseDouble(itemInfo.getGoodInfo().getOrigin_price());
                            itemInfo.getGoodInfo().setOrigin_price(BigDecimal.valueOf(originPrice / 100).setScale(2, RoundingMode.HALF_UP).toString());
                        } catch (Exception ignored) {
                        }
                    }
                    // Unlike the sale price, no space is placed between the currency and the
                    // original amount.
                    String originPrice = currency + itemInfo.getGoodInfo().getOrigin_price();
                    SpannableString spannableString = new SpannableString(price + " " + originPrice);
                    // The strikethrough covers only the original price, skipping the price and the
                    // joining space. For price "$ 9.99" (length 6) and originPrice "$12.00", the
                    // span runs from 7 to 13.
                    spannableString.setSpan(new StrikethroughSpan(), price.length() + 1, price.length() + 1 + originPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.priceTv.setText(spannableString);
                } else {
                    mBinding.priceTv.setText(price);
                }
                mBinding.goPayTv.setText(R.string.devicelist_pending_payment_order_continue_pay);
            }

            if (isCloud) {
                mBinding.goPaySl.setCornerRadius((int) DisplayUtil.dp2px(mContext, 20f))
                        .setGradientColor(0,
                                Color.parseColor("#FFE1BE"), Color.parseColor("#F2CA9C"), Color.parseColor("#FFB26D"));
                mBinding.goPayTv.setTextColor(Color.parseColor("#502100"));
            } else {
                mBinding.goPaySl.setCornerRadius((int) DisplayUtil.dp2px(mContext, 20f))
                        .setLayoutBackground(Color.parseColor("#465DD2"));
                mBinding.goPayTv.setTextColor(mContext.getResources().getColor(R.color.src_white));
            }
            // Both buttons drop the row first and then log. The pay button also starts payment
            // afterwards.
            mBinding.closeItemIv.setOnClickListener(v -> {
                removeItem();
                CloudPendingPayHelper.recordPendingPayAlertLogger(itemInfo, "关闭按钮");
            });
            mBinding.goPaySl.setOnClickListener(v -> {
                removeItem();
                CloudPendingPayHelper.recordPendingPayAlertLogger(itemInfo, "支付按钮");
                CloudPendingPayHelper.handlePendingPayClick(itemInfo, 1);
            });
        }

        private void removeItem() {
            // The current adapter position is used, not the one at bind time, so earlier removals
            // do not shift the removed index.
            int position = getBindingAdapterPosition();
            mItemInfos.remove(position);
            notifyItemRemoved(position);
            // Passes 1, the same value passed to handlePendingPayClick.
            CloudPendingPayHelper.hidePendingPayAlert(1);
        }
    }

    protected class BottomBannerViewHolder extends RecyclerView.ViewHolder {
        MainItemX35BottomBannerBinding mBinding;

        public BottomBannerViewHolder(MainItemX35BottomBannerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void handleItemBind(final ADInfo itemInfo) {
            // Only the first data entry is shown, so the list must be non-empty.
            final ADInfo.DataBean dataBean = itemInfo.getData().get(0);

            Glide.with(mContext)
                    .asBitmap()
                    .load(dataBean.getADImageUrl())
                    .apply(new RequestOptions()
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // On failure both the image and its close button are hidden, so no
                            // empty banner remains. Returning false keeps Glide's default failure
                            // handling.
                            mBinding.itemAdIv.setVisibility(View.GONE);
                            mBinding.ivBottomClose.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // setting image size
                            int normalWidth = (int) (DisplayUtil.getDisplayMetrics(mContext).widthPixels - DisplayUtil.dp2px(mContext, 16));

                            int maxWidthHeight = (int) (normalWidth * 1.5f);
                            int realWidth = resource.getWidth();
                            int realHeight = resource.getHeight();
                            float scale = normalWidth / (float) realWidth;

                            int dpScaleHeight = (int) (realHeight * scale);
                            if (dpScaleHeight > maxWidthHeight) {
                                dpScaleHeight = maxWidthHeight;
                            }
                            ViewGroup.LayoutParams layoutParams = mBinding.itemAdIv.getLayoutParams();
                            layoutParams.height = dpScaleHeight;
                            mBinding.itemAdIv.setLayoutParams(layoutParams);

                            // The image and close button are shown only once a bitmap has loaded.
                            mBinding.itemAdIv.setVisibility(View.VISIBLE);
                            mBinding.ivBottomClose.setVisibility(View.VISIBLE);

                            // An exposure event is uploaded every time a resource becomes ready,
                            // including rebinds served from cache.
                            NewAliStatLog bottomBannerStatLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_SHOW_BOTTOM_BANNER, "FrameLayout");
                            bottomBannerStatLog.putStatMap(getBannerStatMap(dataBean));
                            bottomBannerStatLog.upload();
                            // Returning false lets Glide still set the bitmap on the view.
                            return false;
                        }
                    })
                    .into(mBinding.itemAdIv);
            mBinding.itemAdIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewAliStatLog bottomBannerStatLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_CLICK_BOTTOM_BANNER, "FrameLayout");
                    bottomBannerStatLog.putStatMap(getBannerStatMap(dataBean));
                    bottomBannerStatLog.upload();
                    // Action code 1 marks a banner click, and the listener receives the first data
                    // entry.
                    mListener.onItemClicked(view, itemInfo, getBindingAdapterPosition(), 1, dataBean);
                }
            });
            mBinding.ivBottomClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read before removal, so the listener gets the index the
                    // banner occupied, with action code 22.
                    int pos = getBindingAdapterPosition();
                    mItemInfos.remove(pos);
                    notifyItemRemoved(pos);
                    mListener.onItemClicked(mBinding.ivBottomClose, itemInfo, pos, 22, dataBean);
                }
            });
        }
    }

    /**
     * common device item type view holder
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {
        /**
         * 主区域
         */
        FrameLayout mMajorFl;
        LinearLayout mThumbnailContentLl;
        FrameLayout mDynamicFl;
        ImageView mPlayIv;
        TextView mShareIconTv;
        TextView mNameTv;
        BatteryView mBatteryView;
        TextView mBatteryTextView;
        ImageView mApIv;
        ImageView mServiceIv;
        ScrollTextView mStateTv;
        ScrollTextView mMoreTv;
        TextView mIdTv;
        protected final List<JAImageView> mThumbnailList;

        /**
         * 布防区域
         */
        FrameLayout itemArmFl;
        LinearLayout itemArmLl;
        ImageView itemArmIv;
        TextView itemArmTv;

        /**
         * 底部功能区
         */
        LinearLayout mMenuRootLl;

        ImageView mMenuIv;

        /**
         * 即将欠费（剩余话费）
         */
        MainItemLteUpcomingExpireBinding mainItemLteUpcomingExpireBinding;

        /**
         * 套餐已过期
         */
        MainItemLtePackageExpiredBinding mainItemLtePackageExpiredBinding;

        private final List<Integer> mShowLayout;

        /**
         * 云存储按钮
         */
        ViewGroup mCloudLayout;

        /**
         * ai按钮
         */
        ViewGroup mAiLayout;

        ScrollTextView mCloudTv;

        TextView mCloudTipTv;

        TextView mAiTag;

        ScrollTextView mAiTv;

        ScrollTextView mMessageTv;

        AppCompatImageView mShareIv;

        ScrollTextView mPlaybackTv;

        /**
         * lte cloud playback
         */
        ScrollTextView mLteCloudPlaybackTv;
        ViewGroup mLteCloudPlaybackFl;
        TextView mLteCloudTagTv;
        ScrollTextView mCloudVideoTv;
        ScrollTextView mSettingTv;
        private DeviceWrapper currentItemBindDeviceWrapper;

        /**
         * LTE套餐用量信息
         */
        ConstraintLayout mIot4GUseInfoLayout;
        ScrollTextView mIot4GUseInfoContentTv;
        TextView mIot4GUseInfoTitleTv;
        ImageView mIot4GUseInfoTitleIv;
        ImageView mIot4GUseInfoActionIv;
        TextView mIot4GUseInfoActionTv;
        View mIot4GUseInfoDeView;

        private int topBannerType = 0;
        private boolean shouldShowLTELayout = false;
        private boolean shouldShowLTETopRightLayout = false;
        TextView shareTipBubbleTv;
        private String shareTipStatus = "无";

        private boolean shouldUploadAIExposeLog;
        private boolean shouldUploadCloudBannerExposeLog;
        private boolean shouldUploadWechatCallExposeLog;
        private boolean mHasVideoThumbnail;
    }
}
