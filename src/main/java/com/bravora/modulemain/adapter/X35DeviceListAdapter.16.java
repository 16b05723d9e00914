package com.bravora.modulemain.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulemain.utils.MyMovementMethod;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private OnItemChangedListener mListener;
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();
    private final Context mContext;
    private boolean mASMTStyle;

    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

        private final List<Integer> mShowLayout;//当前已经显示的布局的id
        FrameLayout mDynamicFl;
        ScrollTextView mStateTv;

        private DeviceWrapper currentItemBindDeviceWrapper;

        // 是否需要上报AI 体验按钮暴光的log
        private boolean shouldUploadAIExposeLog;


        private boolean handleLTEOutOfflineSpecialLayout(DeviceWrapper deviceWrapper, TextView outOfLineTips,
                                                     @StringRes int stringId, ImageView offlineTipIV) {
            if (null == outOfLineTips) {
                return false;
            }
            String offlineResultContent = mContext.getString(stringId);

            String phone = obtainPhoneNumber(deviceWrapper);
            if (TextUtils.isEmpty(phone)) {
                outOfLineTips.setText(offlineResultContent);
                offlineTipIV.setVisibility(View.VISIBLE);
                return false;
            }

            if (null != offlineTipIV) {
                offlineTipIV.setVisibility(View.GONE);
            }
            controlStateTv(View.GONE, deviceWrapper.getUID());
            mShowLayout.add(R.id.flow_out_tv);
            initFlowOutTips(offlineResultContent, View.VISIBLE);
            String showOfflineString = mContext.getString(SrcStringManager.SRC_devicelist_Recharge_customer_service) + " " + phone;
            // Spans are rebuilt only when the visible text differs, so rebinding the same holder
            // keeps the existing spans and movement method.
            if (!showOfflineString.equals(outOfLineTips.getText().toString())) {
                SpannableString offlineSpannable = new SpannableString(showOfflineString);
                ClickableSpan offlineClick = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The position is read at click time and is -1 while the holder is
                        // detached or pending a layout, so the item is looked up only for a valid
                        // position.
                        int pos = getAdapterPosition();
                        if (pos >= 0 && mListener != null) {
                            mListener.onItemClicked(widget, mItemInfos.get(pos), pos, 23);
                        }
                    }
                };
                AbsoluteSizeSpan textSizeSpanOut = new AbsoluteSizeSpan(ConvertUtils.sp2px(17));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffFFFFFF);
                int length = showOfflineString.length();
                // The click and colour spans cover only the last 11 characters. For a 30-character
                // string, start is 19 and the spans cover 19 to 30. A shorter phone number pulls
                // in the end of the prefix, and a whole string under 11 characters gives a
                // negative start, which setSpan rejects.
                int length1 = 11;
                int start = length - length1;
                offlineSpannable.setSpan(offlineClick,
                        start,
                        showOfflineString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                offlineSpannable.setSpan(foregroundColorSpan, start, showOfflineString.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The 17sp size applies to the whole line, while the white colour and click apply
                // only to the tail.
                offlineSpannable.setSpan(textSizeSpanOut, 0, showOfflineString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                outOfLineTips.setText(offlineSpannable);
                // Without a movement method the ClickableSpan never gets touch events.
                outOfLineTips.setMovementMethod(MyMovementMethod.getInstance());
            }
            return true;
        }

        private void checkAIExperienceStatus(@NonNull DeviceWrapper deviceWrapper) {
            // If the device can already buy the experience there is nothing to query.
            if (deviceWrapper.getAIHelper().canBuyExperienceAI()) {
                return;
            }

            deviceWrapper.getAIHelper().checkWhetherCanBuyAIExperienceOrNot(new JAResultListener<Integer, Object>() {
                @Override
                public void onResultBack(Integer aResult, Object o, IOException e) {
                    // A refresh happens only when the result is 1 and the payload is true. The
                    // "aiBanner" payload gives a partial bind instead of a full rebind.
                    if (1 == aResult && (Boolean) o) {
                        int pos = getBindingAdapterPosition();
                        if (pos >= 0) {
                            notifyItemChanged(pos, "aiBanner");
                        }
                    }
                }
            });
        }

        private void uploadFreeAIBannerExposeLog(@StringRes int stringId) {
            // Exposure is logged only while the holder's flag allows it.
            if (!shouldUploadAIExposeLog) return;

            NewAliStatLog uploadLog = new NewAliStatLog(EventSourceDefine.DEVICELIST_SHOW_FREEAI, "FrameLayout", "appUseAi");
            uploadLog.putStatItem("Msg", mContext.getString(stringId));
            if (null != currentItemBindDeviceWrapper) {
                // 上报暴光log，需要带上设备的统计参数
                uploadLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper));
            }
            uploadLog.upload();
        }

        private String obtainPhoneNumber(DeviceWrapper deviceWrapper) {
            // Returns the first listed phone, or null when the wrapper, its info or the phone list
            // is missing or empty.
            if (null == deviceWrapper || null == deviceWrapper.getInfo()) return null;
            List<String> phones = deviceWrapper.getLTE().getTelephoneCustomer();
            if (null == phones) {
                return null;
            }
            if (phones.size() > 0) {
                return phones.get(0);
            } else {
                return null;
            }
        }


        private void initFlowOutTips(String onlineResultContent, int visibility) {
            int index = 0;
            View flowOutRoot = null;
            // The flow-out view is searched by id among the container's children, so it is
            // inflated at most once per holder.
            while ((index < mDynamicFl.getChildCount())) {
                flowOutRoot = mDynamicFl.getChildAt(index++);
                if (flowOutRoot.getId() == R.id.flow_out_tv) {
                    break;
                } else {
                    flowOutRoot = null;
                }
            }
            TextView flowOutTips;
            if (null == flowOutRoot) {
                // Inflating with a root attaches to mDynamicFl and returns that container, so the
                // tip is found inside it.
                View rootV = View.inflate(mContext, R.layout.main_item_x35_device_flow_out, mDynamicFl);
                flowOutTips = rootV.findViewById(R.id.flow_out_tv);
            } else {
                flowOutTips = (TextView) flowOutRoot;
            }

            // The state text's parent must be a LinearLayout, or this cast throws.
            LinearLayout rootView = (LinearLayout) mStateTv.getParent();
            // Hiding restores the row's 13dp end padding. Showing sets it to 0 only when the text
            // changes, below.
            if (visibility == View.GONE) {
                flowOutTips.setVisibility(visibility);

                rootView.setPaddingRelative(rootView.getPaddingStart(), rootView.getPaddingTop(),
                        ConvertUtils.dp2px(13), rootView.getPaddingBottom());

                return;
            } else {
                controllerTopRightTips(View.VISIBLE, flowOutTips);
            }

            // Icon, height, padding and colour are reapplied only when the text changes.
            if (!onlineResultContent.equals(flowOutTips.getText().toString())) {
                flowOutTips.setText(onlineResultContent);

                flowOutTips.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.list_icon_no_flow, null), null, null, null);
                flowOutTips.setHeight(ConvertUtils.dp2px(28));
                flowOutTips.setGravity(Gravity.CENTER_VERTICAL);
                flowOutTips.setPaddingRelative(ConvertUtils.dp2px(10), flowOutTips.getPaddingTop(),
                        ConvertUtils.dp2px(6), flowOutTips.getPaddingBottom());
                flowOutTips.setTextColor(mContext.getResources().getColor(R.color.src_text_c48));

                rootView.setPaddingRelative(rootView.getPaddingStart(), rootView.getPaddingTop(),
                        0, rootView.getPaddingBottom());
            }
        }

        private void controllerTopRightTips(int visibility, TextView tip) {
            if (null != tip && tip.getVisibility() != visibility) {
                tip.setVisibility(visibility);
            }
        }

        /**
         * 控制状态信息的可见性
         * @param visibility 可见性值
         */
        private void controlStateTv(int visibility, String uidCheckPrev) {
            // Visibility is touched only when it actually differs.
            if (mStateTv.getVisibility() != visibility) {
                mStateTv.setVisibility(visibility);
            }
        }

        // 目前的规则中， 仅支持支持ASMT模式，且普通单通道设备才满足条件
        private boolean isShowSetPassword(DeviceWrapper device) {
            // Requires getInfo() to be non-null. Only a password-less, unshared, single-channel,
            // non-NVR, non-Lv device in ASMT style qualifies.
            return mASMTStyle
                    && TextUtils.isEmpty(device.getInfo().getDevice_password())
                    && !device.isNVR()
                    && device.getChannelCount() == 1
                    && !device.isFromShare()
                    && !device.isLvDevice();
        }
    }

    /**
     * Diff rules: items of view type 10, 13, 14, 16 or 17 match by type alone. All other items
     * match by equals and always count as changed.
     */
    private static class ListDataDiffCallback extends DiffUtil.Callback {

        private final List<ListItemInfo> mOlds;
        private final List<ListItemInfo> mNews;
        private OnItemChangedListener mListener;

        public ListDataDiffCallback(List<ListItemInfo> olds, List<ListItemInfo> news) {
            mOlds = olds;
            mNews = news;
        }

        public void setOnItemChangedListener(OnItemChangedListener listener) {
            mListener = listener;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty.
            return mOlds == null ? 0 : mOlds.size();
        }

        @Override
        public int getNewListSize() {
            return mNews == null ? 0 : mNews.size();
        }

        //1、areItemsTheSame()：判断两个Item是不是表示同一个对象。注意，详细比较由下面的方法进行。
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListItemInfo oldItem = mOlds.get(oldItemPosition);
            ListItemInfo newItem = mNews.get(newItemPosition);
            if (oldItem.getViewType() == 14 || oldItem.getViewType() == 13
                    || oldItem.getViewType() == 10 || oldItem.getViewType() == 17
                || oldItem.getViewType() == 16) {
                return oldItem.getViewType() == newItem.getViewType();
            }
            return newItem.equals(oldItem);
        }

        //2、areContentsTheSame()：判断两个Item的内容是否相同，设备项总是视为不同，并通知监听器。
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListItemInfo oldItem = mOlds.get(oldItemPosition);
            ListItemInfo newItem = mNews.get(newItemPosition);
            // Items of any other type are never equal in content, so they are always rebound. This
            // check also reports each non-preconnecting device to the listener as a side effect of
            // diffing.
            if (oldItem.getViewType() != 14 && oldItem.getViewType() != 13
                    && oldItem.getViewType() != 10 && oldItem.getViewType() != 17
                && oldItem.getViewType() != 16) {
                if (newItem instanceof DeviceWrapper && !((DeviceWrapper) newItem).isPreConnect()) {
                    if (null != mListener) {
                        mListener.onItemAttach(newItem, newItemPosition);
                    }
                }
                return false;
            } else {
                return oldItem.getViewType() == newItem.getViewType();
            }
        }

        /**
         * A non-null payload makes DiffUtil report changes with a payload, so bound holders get a
         * partial bind instead of a full rebind.
         */
        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            //局部刷新
            return "";
        }
    }
}
