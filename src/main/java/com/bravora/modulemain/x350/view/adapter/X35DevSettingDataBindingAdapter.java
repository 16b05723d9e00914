/*
 * Binds device-setting rows of item types 0 to 12 to one data-binding layout per type in a
 * RecyclerView adapter. The constructor registers each type's layout, onCreateDefViewHolder wraps
 * the inflated view in a typed holder, and convert casts the holder back to that same binding
 * type, sets the item, then adds per-type styling and listeners. Rows whose positions are in
 * disableItems are bound disabled. The listener and view-model fields are read when an event
 * fires, not at bind time. positionBubbleElements places the checkbox help bubble, and
 * updateProgressStrStart keeps the seek-bar value label over the thumb.
 */
package com.bravora.modulemain.x350.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.adapter.quick.BaseDataBindingHolder;
import com.bravora.commonutils.adapter.quick.BaseViewHolder;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.VibrateUtils;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDeviceSettingSectionBinding;
import com.bravora.modulemain.databinding.X35MainDeviceSettingSectionWithDividerBinding;
import com.bravora.modulemain.databinding.X35MainItemDevSettingLinkTextBinding;
import com.bravora.modulemain.databinding.X35MainItemDevSettingSeekBarBinding;
import com.bravora.modulemain.databinding.X35MainItemDevSettingTextCopyBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingCheckBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingCheckboxBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingImgTitleItemBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingNoPackageBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingPackageBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingSigleBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingSimpleCheckBinding;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BaseSettingCommonListVM;
import com.bravora.modulemain.x350.model.X35DevSettingDetectionAlarmVM;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class X35DevSettingDataBindingAdapter extends X35BaseDeviceSettingAdapter {
    /**
     * Holds adapter positions, as returned by getItemPosition, not items. A row is disabled by
     * where it sits in the list, so the same position stays disabled whatever item is bound there
     * until setItemEnable or setAllItemEnable changes the set.
     */
    protected Set<Integer> disableItems = new HashSet<>();

    /**
     * Read only by the checkbox row's click handler. There it matters only when it is an
     * X35DevSettingDetectionAlarmVM; any other value, or null after clearViewModel, leaves
     * detectEnable false.
     */
    protected X35BaseSettingCommonListVM viewModel;
    protected OnItemSwitchButtonCheckedChangedListener mOnCheckedChangeListener;
    protected OnItemHelpButtonClickListener onItemHelpButtonClickListener;
    protected OnItemStopTrackingTouch onItemStopTrackingTouchListener;

    public X35DevSettingDataBindingAdapter() {
        this(null);
    }

    /**
     * Each item type registered here must match the case in onCreateDefViewHolder that builds the
     * holder, and the case in convert that casts it. The three places have to be changed together,
     * or convert's cast will fail for the new type.
     */
    public X35DevSettingDataBindingAdapter(List<X35SettingItem> data) {
        super(data);
        addItemType(1, R.layout.x35_main_device_setting_section);
        addItemType(0, R.layout.x35_main_item_device_setting);
        addItemType(2, R.layout.x35_main_item_device_setting_checkbox);
        addItemType(3, R.layout.x35_main_item_dev_setting_text_copy);
        addItemType(4, R.layout.x35_main_item_device_setting_check);
        addItemType(5, R.layout.x35_main_item_device_setting_simple_check);
        addItemType(6, R.layout.x35_main_item_dev_setting_link_text);
        addItemType(7, R.layout.x35_main_item_device_setting_sigle);
        addItemType(8, R.layout.x35_main_item_device_setting_img_title_item);
        addItemType(9, R.layout.x35_main_item_dev_setting_seek_bar);
        addItemType(10, R.layout.x35_main_device_setting_section_with_divider);
        addItemType(11, R.layout.x35_main_item_device_setting_package);
        addItemType(12, R.layout.x35_main_item_device_setting_no_package);

        // Called as the constructor's last step. A subclass override therefore runs before the
        // subclass's own field initializers and constructor body, so it cannot rely on fields the
        // subclass sets up there.
        initData();
    }

    protected void initData() {

    }

    /**
     * Creates a BaseDataBindingHolder for the layout registered under viewType. Every registered
     * type 0 to 12 has a case; any other viewType falls through the switch and returns null.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseDataBindingHolder helper = null;
        switch (viewType) {
            case 0 -> helper = new BaseDataBindingHolder<X35MainItemDeviceSettingBinding>(getItemView(parent,R.layout.x35_main_item_device_setting));
            case 1 -> helper = new BaseDataBindingHolder<X35MainDeviceSettingSectionBinding>(getItemView(parent,R.layout.x35_main_device_setting_section));
            case 2 -> helper = new BaseDataBindingHolder<X35MainItemDeviceSettingCheckboxBinding>(getItemView(parent,R.layout.x35_main_item_device_setting_checkbox));
            case 4 -> helper = new BaseDataBindingHolder<X35MainItemDeviceSettingCheckBinding>(getItemView(parent,R.layout.x35_main_item_device_setting_check));
            case 5 -> helper = new BaseDataBindingHolder<X35MainItemDeviceSettingSimpleCheckBinding>(getItemView(parent,R.layout.x35_main_item_device_setting_simple_check));
            case 6 -> helper = new BaseDataBindingHolder<X35MainItemDevSettingLinkTextBinding>(getItemView(parent,R.layout.x35_main_item_dev_setting_link_text));
            case 7 -> helper = new BaseDataBindingHolder<X35MainItemDeviceSettingSigleBinding>(getItemView(parent,R.layout.x35_main_item_device_setting_sigle));
            case 8 -> helper = new BaseDataBindingHolder<X35MainItemDeviceSettingImgTitleItemBinding>(getItemView(parent,R.layout.x35_main_item_device_setting_img_title_item));
            case 9 -> helper = new BaseDataBindingHolder<X35MainItemDevSettingSeekBarBinding>(getItemView(parent,R.layout.x35_main_item_dev_setting_seek_bar));
            case 10 -> helper = new BaseDataBindingHolder<X35MainDeviceSettingSectionWithDividerBinding>(getItemView(parent,R.layout.x35_main_device_setting_section_with_divider));
            case 11 -> helper = new BaseDataBindingHolder<X35MainItemDeviceSettingPackageBinding>(getItemView(parent,R.layout.x35_main_item_device_setting_package));
            case 3 -> helper = new BaseDataBindingHolder<X35MainItemDevSettingTextCopyBinding>(getItemView(parent,R.layout.x35_main_item_dev_setting_text_copy));
            case 12 -> helper = new BaseDataBindingHolder<X35MainItemDeviceSettingNoPackageBinding>(getItemView(parent,R.layout.x35_main_item_device_setting_no_package));
        }

        return helper;
    }

    @Override
    protected void convert(BaseViewHolder holder, X35SettingItem item) {
        // The base class binds first, so the per-type code below can override what it sets.
        super.convert(holder, item);
        // Worked out once per bind and captured by the checkbox and help listeners. Those
        // listeners report the position from bind time, while the row click below asks for the
        // holder's position at click time.
        final int itemPosition = getItemPosition(item);
        // A row at a disabled position takes no taps.
        holder.itemView.setEnabled(!disableItems.contains(itemPosition));
        // Each case casts the holder to the binding type that onCreateDefViewHolder made for this
        // item type, so an item's type must not change between creating and binding its holder.
        int type = item.getItemType();
        switch (type) {
            case 0 -> {
                BaseDataBindingHolder<X35MainItemDeviceSettingBinding> settingBindingHolder = (BaseDataBindingHolder<X35MainItemDeviceSettingBinding>) holder;
                settingBindingHolder.dataBinding.setItem(item);
                settingBindingHolder.dataBinding.executePendingBindings();
                // The right text's maximum width is this dp2px value, doubled for items flagged
                // large. If the call returns 300 pixels, the limit is 300, or 600 for a large row.
                int width = (int) DisplayUtil.dp2px(holder.itemView.getContext(), 100);

                if (item.isLargeRightText()) {
                    settingBindingHolder.dataBinding.tvRightText.setMaxWidth(2 * width);
                } else {
                    settingBindingHolder.dataBinding.tvRightText.setMaxWidth(width);
                }

                // The colors are applied after executePendingBindings, so these manual colors
                // replace whatever the binding just set for the camouflage style.
                if (mShowCamouflageStyle) {
                    settingBindingHolder.dataBinding.tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_white));
                    settingBindingHolder.dataBinding.tvSubtitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_white_50));
                    // The right text is recolored only when the item's right-text color is exactly
                    // this value; any other color the item set is left as bound.
                    if (item.getRightTextColor()== 2133472830) {
                        settingBindingHolder.dataBinding.tvRightText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_white_50));
                    }

                    settingBindingHolder.dataBinding.ivNextArrow.setImageResource(R.mipmap.setting_camo_list_arrow);

                }
            }
            case 1 -> {
                BaseDataBindingHolder<X35MainDeviceSettingSectionBinding> sectionBindingHolder = (BaseDataBindingHolder<X35MainDeviceSettingSectionBinding>) holder;
                if (TextUtils.isEmpty(item.getRightText())) {
                    sectionBindingHolder.dataBinding.tvTitle.setMaxWidth(Integer.MAX_VALUE);
                } else {
                    // The title is limited to half the row so the right text has room. The width
                    // read here is the current layout width, which is 0 on a view that has not
                    // been laid out, so the screen width is used in that case.
                    int rootWidth = sectionBindingHolder.dataBinding.getRoot().getWidth();
                    // For example, an unmeasured row on a 1080-pixel-wide screen gives the title a
                    // maximum of 540 pixels.
                    if (rootWidth == 0) {
                        rootWidth = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels;
                    }
                    sectionBindingHolder.dataBinding.tvTitle.setMaxWidth(rootWidth / 2);
                }

                if (mShowCamouflageStyle) {
                    sectionBindingHolder.dataBinding.tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_white_50));
                    sectionBindingHolder.dataBinding.tvRightText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage));
                }

                sectionBindingHolder.dataBinding.setItem(item);
                sectionBindingHolder.dataBinding.executePendingBindings();
            }
            case 2 -> {
                BaseDataBindingHolder<X35MainItemDeviceSettingCheckboxBinding> checkboxBindingHolder = (BaseDataBindingHolder<X35MainItemDeviceSettingCheckboxBinding>) holder;
                checkboxBindingHolder.dataBinding.setItem(item);
                // The previous listener is detached before syncing the switch to item.isChecked().
                // Otherwise a recycled holder would report this toggle to the callback of the row
                // it showed before.
                checkboxBindingHolder.dataBinding.cbRight.setOnCheckedChangeListener(null);
                if (checkboxBindingHolder.dataBinding.cbRight.isChecked() != item.isChecked()){
                    checkboxBindingHolder.dataBinding.cbRight.toggle(false);
                }
                checkboxBindingHolder.dataBinding.cbRight.setFocusable(false);

                // Captured at bind time. The switch, help and row-click handlers below all decide
                // from this value, not from the item's current bubble text.
                boolean hasBubble = !TextUtils.isEmpty(item.getBubbleText());

                // Every call ends in a short vibration, including the early return. On the
                // non-user path with a bubble, the switch is shown the help bubble and set back to
                // the item's stored state on the next frame, so the item and callback see no
                // change. Without a bubble, the item takes the new state and the switch callback
                // gets the bind-time position.
                checkboxBindingHolder.dataBinding.cbRight.setOnCheckedChangeListener((buttonView, isChecked,fromUser) -> {
                    if (!fromUser) {
                        if (hasBubble) {
                            checkboxBindingHolder.dataBinding.ivTriangle.setVisibility(View.VISIBLE);
                            checkboxBindingHolder.dataBinding.titleContainer.setVisibility(View.VISIBLE);
                            positionBubbleElements(checkboxBindingHolder);

                            // 不允许通过直接点击事件来改变状态
                            buttonView.post(() -> checkboxBindingHolder.dataBinding.cbRight.setChecked(item.isChecked()));
                            return;
                        }

                        if (item.isChecked() != isChecked) {
                            // 同步 Item Model 与 View 的状态
                            item.setChecked(isChecked);
                        }
                        if (mOnCheckedChangeListener != null) {
                            mOnCheckedChangeListener.onCheckedChanged(buttonView, itemPosition, isChecked);
                        }
                    }
                    VibrateUtils.getInstance().shortVibrate();
                });

                // The bubble opens on bind whenever the item has bubble text, and its position is
                // worked out after layout.
                if (!TextUtils.isEmpty(item.getBubbleText())) {
                    checkboxBindingHolder.dataBinding.tipsTv.setText(item.getBubbleText());
                    checkboxBindingHolder.dataBinding.ivTriangle.setVisibility(View.VISIBLE);
                    checkboxBindingHolder.dataBinding.titleContainer.setVisibility(View.VISIBLE);

                    positionBubbleElements(checkboxBindingHolder);
                } else {
                    checkboxBindingHolder.dataBinding.ivTriangle.setVisibility(View.GONE);
                    checkboxBindingHolder.dataBinding.titleContainer.setVisibility(View.GONE);
                }
                // The help callback always fires first. After that, on rows with a bubble, a tap
                // hides both bubble views if either is visible, or shows and re-places both.
                checkboxBindingHolder.dataBinding.ivHelp.setOnClickListener(v -> {
                    if (onItemHelpButtonClickListener != null) {
                        onItemHelpButtonClickListener.onClick(v, itemPosition);
                    }
                    if (hasBubble) {
                        if (checkboxBindingHolder.dataBinding.ivTriangle.getVisibility() == View.VISIBLE ||
                                checkboxBindingHolder.dataBinding.titleContainer.getVisibility() == View.VISIBLE) {
                            checkboxBindingHolder.dataBinding.ivTriangle.setVisibility(View.GONE);
                            checkboxBindingHolder.dataBinding.titleContainer.setVisibility(View.GONE);
                        } else {
                            checkboxBindingHolder.dataBinding.ivTriangle.setVisibility(View.VISIBLE);
                            checkboxBindingHolder.dataBinding.titleContainer.setVisibility(View.VISIBLE);

                            positionBubbleElements(checkboxBindingHolder);
                        }
                    }
                });
                checkboxBindingHolder.dataBinding.closeIv.setOnClickListener(v -> {
                    checkboxBindingHolder.dataBinding.ivTriangle.setVisibility(View.GONE);
                    checkboxBindingHolder.dataBinding.titleContainer.setVisibility(View.GONE);
                });
                // A row with a bubble, an alpha of exactly 0.5f, and either detection enabled in
                // the view model or this one item tag opens its bubble and swallows the tap. Any
                // other tap goes to the item-click listener with the holder's current position.
                checkboxBindingHolder.dataBinding.getRoot().setOnClickListener(v -> {
                    boolean detectEnable = false;
                    if (viewModel instanceof X35DevSettingDetectionAlarmVM) {
                        detectEnable = ((X35DevSettingDetectionAlarmVM) viewModel).isDetectEnable();
                    }
                    if (hasBubble && item.getAlpha() == 0.5f && (detectEnable || "detection_setting_item_det_alarm_on_off".equals(item.getItemTag()))) {
                        checkboxBindingHolder.dataBinding.ivTriangle.setVisibility(View.VISIBLE);
                        checkboxBindingHolder.dataBinding.titleContainer.setVisibility(View.VISIBLE);
                        positionBubbleElements(checkboxBindingHolder);
                        return;
                    }
                    if (getOnItemClickListener() != null) {
                        int position = getHolderPosition(checkboxBindingHolder);
                        getOnItemClickListener().onItemClick(this, v, position);
                    }
                });

                // Bindings are flushed before the camouflage colors so the colors set below are
                // not overwritten by the binding.
                checkboxBindingHolder.dataBinding.executePendingBindings();

                if (mShowCamouflageStyle) {
                    checkboxBindingHolder.dataBinding.tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_white));
                    checkboxBindingHolder.dataBinding.tvSubtitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_white_50));
                    checkboxBindingHolder.dataBinding.tvRightText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_white_50));
                    // The switch's check and background colors change only here; there is no
                    // branch that restores them when the camouflage flag is off.
                    checkboxBindingHolder.dataBinding.cbRight.updateCheckColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage));
                    checkboxBindingHolder.dataBinding.cbRight.updateBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_black_gray));
                }
            }
            case 4 -> {
                BaseDataBindingHolder<X35MainItemDeviceSettingCheckBinding> checkBinding = (BaseDataBindingHolder<X35MainItemDeviceSettingCheckBinding>) holder;
                checkBinding.dataBinding.setItem(item);
                checkBinding.dataBinding.executePendingBindings();
                if (mShowCamouflageStyle) {
                    checkBinding.dataBinding.tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_white));
                    checkBinding.dataBinding.tvSubtitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_white_50));
                    checkBinding.dataBinding.tvRightText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_white_50));
                    checkBinding.dataBinding.checkIv.setImageResource(R.mipmap.setting_camo_list_select_hig);
                }
            }
            case 5 -> {
                BaseDataBindingHolder<X35MainItemDeviceSettingSimpleCheckBinding> checkBinding = (BaseDataBindingHolder<X35MainItemDeviceSettingSimpleCheckBinding>) holder;
                checkBinding.dataBinding.setItem(item);
                checkBinding.dataBinding.executePendingBindings();
                if (mShowCamouflageStyle) {
                    checkBinding.dataBinding.tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_white));
                    checkBinding.dataBinding.checkIv.setImageResource(R.mipmap.setting_camo_list_select_hig);
                }
            }
            case 7 -> {
                BaseDataBindingHolder<X35MainItemDeviceSettingSigleBinding> sigleBinding = (BaseDataBindingHolder<X35MainItemDeviceSettingSigleBinding>) holder;
                sigleBinding.dataBinding.setItem(item);
                sigleBinding.dataBinding.executePendingBindings();
            }
            case 8 -> {
                BaseDataBindingHolder<X35MainItemDeviceSettingImgTitleItemBinding> imgTitleBinding = (BaseDataBindingHolder<X35MainItemDeviceSettingImgTitleItemBinding>) holder;
                imgTitleBinding.dataBinding.setItem(item);

                // An item start image of -1 means the row has no leading image, so the image view
                // is hidden rather than left showing a recycled holder's image.
                if (item.getItemStartImg() != -1) {
                    imgTitleBinding.dataBinding.imTitle.setImageResource(item.getItemStartImg());
                    imgTitleBinding.dataBinding.imTitle.setVisibility(View.VISIBLE);
                } else {
                    imgTitleBinding.dataBinding.imTitle.setVisibility(View.GONE);
                }

                imgTitleBinding.dataBinding.tvDec.setText(item.getImgItemStartDec());
                imgTitleBinding.dataBinding.executePendingBindings();
            }
            case 9 -> {
                BaseDataBindingHolder<X35MainItemDevSettingSeekBarBinding> seekBarHelper = (BaseDataBindingHolder<X35MainItemDevSettingSeekBarBinding>) holder;
                // Progress is clamped to at least 10 seconds on the default 0-to-max bar. When the
                // ODM manager reports gate-control support, the bar runs to 255 with labels 1s and
                // 255s and a floor of 1.
                int minProgress = 10;
                if (JAODMManager.mJAODMManager.getJaMe().isSupportGateControl()) {
                    seekBarHelper.dataBinding.minText.setText("1s");
                    seekBarHelper.dataBinding.maxText.setText("255s");
                    seekBarHelper.dataBinding.seekBar.setMax(255);
                    minProgress = 1;
                }
                int finalMinProgress = minProgress;
                // Dragging below the floor snaps back to it. For example, progress 4 with a floor
                // of 10 becomes 10. The label reads the progress after the clamp, so it shows
                // "10s", and then it is moved to follow the thumb.
                seekBarHelper.dataBinding.setOnProgressChanged((seekBar, progress, fromUser) -> {
                    if (progress < finalMinProgress) {
                        seekBar.setProgress(finalMinProgress);
                    }
                    seekBarHelper.dataBinding.valueTv.setText(seekBar.getProgress() + "s");
                    updateProgressStrStart(seekBarHelper);
                });
                // Posted so the label is first placed after layout, once the thumb bounds and the
                // bar's left edge hold real values.
                seekBarHelper.dataBinding.valueTv.post(() -> updateProgressStrStart(seekBarHelper));

                seekBarHelper.dataBinding.setItem(item);
                // The listener field is read when the touch ends, so a listener set after binding
                // still gets the event.
                seekBarHelper.dataBinding.setOnStopTrackingTouch(seekBar -> {
                    if (onItemStopTrackingTouchListener != null) {
                        onItemStopTrackingTouchListener.onStopTrackingTouch(seekBar);
                    }
                });
            }
            case 6 -> {
                BaseDataBindingHolder<X35MainItemDevSettingLinkTextBinding> linkTextBinding = (BaseDataBindingHolder<X35MainItemDevSettingLinkTextBinding>) holder;
                linkTextBinding.dataBinding.setItem(item);
                // LinkMovementMethod lets clickable spans in the text respond to taps. The
                // transparent highlight hides the tint shown while a link is pressed.
                linkTextBinding.dataBinding.itemLinkTv.setMovementMethod(LinkMovementMethod.getInstance());
                linkTextBinding.dataBinding.itemLinkTv.setHighlightColor(Color.TRANSPARENT);
                linkTextBinding.dataBinding.executePendingBindings();
                if (mShowCamouflageStyle) {
                    linkTextBinding.dataBinding.itemLinkTv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_white));
                }
            }
            case 10 -> {
                BaseDataBindingHolder<X35MainDeviceSettingSectionWithDividerBinding> sectionBindingHolder = (BaseDataBindingHolder<X35MainDeviceSettingSectionWithDividerBinding>) holder;
                sectionBindingHolder.dataBinding.setItem(item);
                sectionBindingHolder.dataBinding.executePendingBindings();
            }
            case 11 -> {
                BaseDataBindingHolder<X35MainItemDeviceSettingPackageBinding> settingBindingHolder = (BaseDataBindingHolder<X35MainItemDeviceSettingPackageBinding>) holder;
                settingBindingHolder.dataBinding.setItem(item);
                settingBindingHolder.dataBinding.executePendingBindings();

                if (mShowCamouflageStyle) {
                    settingBindingHolder.dataBinding.tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_white));
                    settingBindingHolder.dataBinding.tvSubtitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_white_50));
                }

                // The bottom margin of 8.5dp is set again on every bind. At a density of 3 that is
                // 25.5 pixels, which the int cast turns into 25.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                lp.bottomMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8.5f, mContext.getResources().getDisplayMetrics());
                holder.itemView.setLayoutParams(lp);
            }
            case 12 -> {
                BaseDataBindingHolder<X35MainItemDeviceSettingNoPackageBinding> settingBindingHolder = (BaseDataBindingHolder<X35MainItemDeviceSettingNoPackageBinding>) holder;

                if (mShowCamouflageStyle) {
                    settingBindingHolder.dataBinding.tvMessage.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_white));
                }

                settingBindingHolder.dataBinding.setItem(item);
                settingBindingHolder.dataBinding.executePendingBindings();
            }
            case 3 -> {
                BaseDataBindingHolder<X35MainItemDevSettingTextCopyBinding> textBinding = (BaseDataBindingHolder<X35MainItemDevSettingTextCopyBinding>) holder;
                textBinding.dataBinding.setItem(item);
                textBinding.dataBinding.executePendingBindings();
                if (mShowCamouflageStyle) {
                    textBinding.dataBinding.tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_white));
                    textBinding.dataBinding.tvSubtitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.src_camouflage_white_50));
                }
            }
        }
    }

    /**
     * Centers the value label over the thumb. The label's start margin is the bar's left edge plus
     * the thumb's left bound plus half its width, minus half the label's layout width. For
     * example, 40 + 100 + 15 - 30 gives 125 for a 30-pixel thumb and a 60-pixel label.
     */
    private void updateProgressStrStart(BaseDataBindingHolder<X35MainItemDevSettingSeekBarBinding> seekBarHelper) {
        // 设置SeekBar进度值文本的水平位置，使之和SeekBar进度保持一致
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seekBarHelper.dataBinding.valueTv.getLayoutParams();
        float thumbWidth = seekBarHelper.dataBinding.seekBar.getThumb().getBounds().width();
        float thumbLeft = seekBarHelper.dataBinding.seekBar.getThumb().getBounds().left;
        params.setMarginStart((int) (seekBarHelper.dataBinding.seekBar.getLeft() + thumbLeft + thumbWidth / 2 - params.width / 2));
        seekBarHelper.dataBinding.valueTv.setLayoutParams(params);
    }

    /**
     * Runs after the next layout pass and places the triangle and tip container inside the help
     * icon's parent. Screen coordinates are turned into offsets from that parent. The triangle is
     * centered under the icon, 2dp below it, and the tip container starts at the title's left
     * edge, just under the triangle. Any exception, such as layout params that are not
     * FrameLayout's, is printed rather than thrown.
     */
    private void positionBubbleElements(BaseDataBindingHolder<X35MainItemDeviceSettingCheckboxBinding> checkboxBindingHolder) {
        checkboxBindingHolder.itemView.post(() -> {
            try {
                // 间距值
                final int TRIANGLE_MARGIN_TOP_DP = 2;
                final int TITLE_MARGIN_END_DP = 20;
                final int SPACE_DP = 8;

                // 获取help图标的屏幕位置和尺寸
                int[] helpLocation = new int[2];
                checkboxBindingHolder.dataBinding.ivHelp.getLocationOnScreen(helpLocation);
                int helpWidth = checkboxBindingHolder.dataBinding.ivHelp.getWidth();
                int helpHeight = checkboxBindingHolder.dataBinding.ivHelp.getHeight();

                // 获取父容器的屏幕位置
                View parentView = (View) checkboxBindingHolder.dataBinding.ivHelp.getParent();
                int[] parentLocation = new int[2];
                parentView.getLocationOnScreen(parentLocation);

                // 设置三角形指示器位置（在help图标正下方）
                FrameLayout.LayoutParams triangleParams = (FrameLayout.LayoutParams) checkboxBindingHolder.dataBinding.ivTriangle.getLayoutParams();
                // For example, an icon at screen x 900 that is 48 pixels wide, in a parent at x 0,
                // has its center at 924. A 24-pixel triangle then gets a left margin of 912.
                int helpCenterX = helpLocation[0] - parentLocation[0] + helpWidth / 2;

                int triangleWidth = checkboxBindingHolder.dataBinding.ivTriangle.getWidth();
                if (triangleWidth == 0) {
                    // 如果三角形尚未布局，使用测量尺寸
                    checkboxBindingHolder.dataBinding.ivTriangle.measure(0, 0);
                    triangleWidth = checkboxBindingHolder.dataBinding.ivTriangle.getMeasuredWidth();
                }
                triangleParams.leftMargin = helpCenterX - (triangleWidth / 2);

                int spacePX = (int) DisplayUtil.dp2px(checkboxBindingHolder.itemView.getContext(), TRIANGLE_MARGIN_TOP_DP);
                triangleParams.topMargin = helpLocation[1] - parentLocation[1] + helpHeight + spacePX;
                checkboxBindingHolder.dataBinding.ivTriangle.setLayoutParams(triangleParams);

                // 设置标题容器位置
                FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) checkboxBindingHolder.dataBinding.titleContainer.getLayoutParams();

                // 获取tvTitle的位置
                int[] titleLocation = new int[2];
                checkboxBindingHolder.dataBinding.tvTitle.getLocationOnScreen(titleLocation);
                // This is the title's left offset in the parent. It becomes both the container's
                // left margin and the start of the width available to the tip text.
                int rightLimit = titleLocation[0] - parentLocation[0];

                // 获取checkbox的位置作为右边界
                int[] checkboxLocation = new int[2];
                checkboxBindingHolder.dataBinding.cbRight.getLocationOnScreen(checkboxLocation);
                int checkboxLeft = checkboxLocation[0] - parentLocation[0];

                int closeIvWidth = checkboxBindingHolder.dataBinding.closeIv.getWidth();
                if (closeIvWidth == 0) {
                    checkboxBindingHolder.dataBinding.closeIv.measure(0, 0);
                    closeIvWidth = checkboxBindingHolder.dataBinding.closeIv.getMeasuredWidth();
                }


                // 计算可用宽度并设置最大宽度
                int availableWidth = checkboxLeft - rightLimit - closeIvWidth - (int) DisplayUtil.dp2px(checkboxBindingHolder.itemView.getContext(), SPACE_DP) - (int) DisplayUtil.dp2px(mContext, TITLE_MARGIN_END_DP);
                // Clamped at zero because a cramped row can make the difference negative, and a
                // negative value cannot serve as a maximum width.
                if (availableWidth < 0) availableWidth = 0;
                checkboxBindingHolder.dataBinding.tipsTv.setMaxWidth(availableWidth);

                // 设置标题容器位置
                titleParams.leftMargin = rightLimit;
                // Uses the triangle's laid-out height with no measured fallback, so a triangle
                // that has not been laid out adds nothing to the offset.
                titleParams.topMargin = triangleParams.topMargin + checkboxBindingHolder.dataBinding.ivTriangle.getHeight();
                checkboxBindingHolder.dataBinding.titleContainer.setLayoutParams(titleParams);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Because this is a set, repeated positions have no effect. Every call rebinds the whole list,
     * and a disabled row takes no taps.
     */
    public void setItemEnable(boolean enable, List<Integer> positionList) {
        if (enable) {
            // Positions that were never disabled are ignored, so enabling them is harmless.
            disableItems.removeAll(positionList);
        } else {
            disableItems.addAll(positionList);
        }
        notifyDataSetChanged();
    }

    /**
     * Re-enables every row and rebinds the whole list.
     */
    public void setAllItemEnable() {
        disableItems.clear();
        notifyDataSetChanged();
    }

    public void setViewModel(X35BaseSettingCommonListVM viewModel) {
        this.viewModel = viewModel;
    }

    public void clearViewModel() {
        this.viewModel = null;
    }

    /**
     * The switch callback receives the position from bind time, and only for switch changes that
     * do not come from a row with a bubble.
     */
    public void setSwitchButtonListener(OnItemSwitchButtonCheckedChangedListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    /**
     * This callback fires on every help-icon tap, before the bubble is toggled.
     */
    public void setHelpButtonClickListener(OnItemHelpButtonClickListener listener) {
        onItemHelpButtonClickListener = listener;
    }

    public void setSeekBarListener(OnItemStopTrackingTouch listener) {
        this.onItemStopTrackingTouchListener = listener;
    }

    public interface OnItemSwitchButtonCheckedChangedListener {
        /**
         * position is the adapter position when the row was bound, not when the switch changed.
         */
        void onCheckedChanged(SwitchButton switchButton, int position, boolean checked);
    }

    public interface OnItemHelpButtonClickListener {
        void onClick(View view,int position);
    }

    public interface OnItemStopTrackingTouch {
        void onStopTrackingTouch(SeekBar seekBar);
    }
}
