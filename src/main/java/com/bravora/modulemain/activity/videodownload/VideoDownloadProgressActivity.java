/*
 * Shows the download list kept in BaseVideoDownloadActivity.selectedList as progress rows, lets
 * the user check rows and delete them, and keeps the title count in step. onCreate runs initBase
 * (bus observers and the camouflage flag), then initView (styling and adapter), then initData
 * (reset check marks, fill adapter). Bus events refresh or drop the head row, and deletions are
 * sent back out on the bus as a DownloadProcessRemoveEvent. deleteList holds the checked items and
 * decides whether the cancel button and bottom delete bar are visible.
 */
package com.bravora.modulemain.activity.videodownload;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.VideoDownloadProgressAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.base.BaseVideoDownloadActivity;
import com.bravora.modulemain.databinding.MainActivityVideoDownloadProgressBinding;
import com.bravora.modulemain.event.DownloadProcessRemoveEvent;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class VideoDownloadProgressActivity extends BaseActivity implements VideoDownloadProgressAdapter.OnItemClickListener {

    private MainActivityVideoDownloadProgressBinding mBinding;

    private boolean mShowCamouflageStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MainActivityVideoDownloadProgressBinding.inflate(getLayoutInflater());
        // The title bar views are bound from this layout's own root, so the inherited
        // mCommonIncludeBinding refers to views inside mBinding.
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.getRoot());
        setContentView(mBinding.getRoot());
        // initBase must come before initView because it sets mShowCamouflageStyle, which initView
        // and initStatusBar read to pick colours.
        initBase();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bus entries for the two keys observed here that carry state, so a later
        // instance does not start from their last value.
        LiveDataBus.getInstance().remove("event_notify_network_active_closed");
        LiveDataBus.getInstance().remove("event_notify_progress_change");
    }

    private void initStatusBar() {
        if (!StatusBarUtils.isStatusBarEnable(this)) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // Camouflage style gets a transparent bar with light icons; the normal style gets a white
        // bar with dark icons.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(mShowCamouflageStyle ? R.color.transparent : R.color.src_white));
        StatusBarUtils.setStatusBarDarkTheme(this, !mShowCamouflageStyle);
    }

    private void initBase() {
        LiveDataBus.getInstance().with("event_notify_network_active_closed", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                finish();
            }
        });

        LiveDataBus.getInstance().with("event_notify_progress_change", Integer.class).observe(this, integer -> {
            // A positive value only re-binds the first row with the "update_progress" payload, a
            // partial refresh instead of a full rebind.
            if (integer > 0) {
                adapter.notifyItemChanged(0, "update_progress");
            } else {
                //刷新数据
                if (adapter.getResourceList().size() > 0) {
                    // A zero or negative value drops the head row. If it was checked, it also
                    // leaves deleteList so the delete bar stays accurate. When it is the only row
                    // left, the screen closes instead.
                    RecordItemInfoV3 info = (RecordItemInfoV3) adapter.getResourceList().get(0);
                    if (info.isChecked()) {
                        deleteList.remove(info);
                        updateNumSelected();
                    }
                    if (adapter.getResourceList().size() > 1) {
                        adapter.remove(0);
                        updateTitleNum();
                    }else {
                        finish();
                    }
                }

            }
        });

        LiveDataBus.getInstance().with("event_notify_speed_change", Boolean.class).observe(this, aBoolean -> {
            // Unlike the progress observer, this one checks adapter for null, since adapter is
            // only assigned later in initView.
            if (adapter != null) {
                adapter.notifyItemChanged(0, "update_progress");
            }
        });

        // Read after the observers are registered but before initView, which depends on it.
        mShowCamouflageStyle = getIntent().getBooleanExtra("key_show_camouflage_style", false);
    }

    private void initView() {
        // Camouflage mode lets the layout run under a transparent navigation bar, with dark
        // navigation icons from API 26. It also swaps in a background image and tints the back
        // arrow and delete controls white.
        if (mShowCamouflageStyle) {
            View decorView = getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();

            // 布局延伸到导航栏下方
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            // 由窗口绘制系统栏背景
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 清除系统的auto导航栏背景
                getWindow().setNavigationBarContrastEnforced(false);
            }
            // 设置导航栏透明
            getWindow().setNavigationBarColor(Color.TRANSPARENT);

            // 在沉浸式导航栏的基础上设置导航栏图标为深色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }

            decorView.setSystemUiVisibility(uiOptions);

            mBinding.getRoot().setBackgroundResource(R.mipmap.setting_camo_img_bg);

            int camoTextColor = getResources().getColor(R.color.src_white);
            mCommonIncludeBinding.commonTitleBackIv.setImageTintList(ColorStateList.valueOf(camoTextColor));
            mBinding.recyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));

            mBinding.commonDialogBottom.deleteIv.setImageTintList(ColorStateList.valueOf(camoTextColor));
            mBinding.commonDialogBottom.deleteTv.setTextColor(ColorStateList.valueOf(camoTextColor));
            mBinding.commonDialogBottom.titleLineV.setVisibility(View.GONE);

        }

        // The first title counts selectedList directly. Later updates use adapter.getItemCount, so
        // with 3 selected items the number shown starts at "3".
        setBaseTitle(String.format(getString(SrcStringManager.SRC_preview_download_progress_number), "" + BaseVideoDownloadActivity.selectedList.size()));

        initStatusBar();
        mCommonIncludeBinding.commonTitleBgFl.setBackgroundColor(getResources().getColor(mShowCamouflageStyle ? R.color.transparent : R.color.src_c56));
        mCommonIncludeBinding.commonTitleTv.setTextColor(mShowCamouflageStyle ? Color.WHITE : 0xFF010101);
        mCommonIncludeBinding.commonTitleBackIv.setImageResource(R.mipmap.arrow_left);

        mCommonIncludeBinding.commonTitleRightFl.setVisibility(View.VISIBLE);
        mCommonIncludeBinding.commonTitleRightTv.setText(SrcStringManager.SRC_cancel);
        mCommonIncludeBinding.commonTitleRightTv.setTextColor(getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_light : R.color.src_text_c19));
        // sp2px turns 16sp into pixels, which is why the size is passed with COMPLEX_UNIT_PX.
        mCommonIncludeBinding.commonTitleRightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 16.0f));
        mCommonIncludeBinding.commonTitleRightTv.setOnClickListener(v -> onClickCancel());
        mBinding.commonDialogBottom.deleteLl.setOnClickListener(v -> onClickDelete());
        mCommonIncludeBinding.commonTitleBackFl.setOnClickListener(v -> onClickBack());

        // The cancel button starts hidden and is shown by updateNumSelected only while at least
        // one row is checked.
        mCommonIncludeBinding.commonTitleRightTv.setVisibility(View.GONE);
        mBinding.commonDialogBottom.deleteTv.setText(getSourceString(SrcStringManager.SRC_delete));
        mBinding.commonDialogBottom.deleteLl.setBackgroundColor(getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage_black_80 : R.color.common_utils_white));

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoDownloadProgressAdapter(this);
        adapter.setShowCamouflageStyle(mShowCamouflageStyle);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds the same bottom gap under every row, including the last one.
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.common_utils_default_padding_8);
            }
        });
        adapter.setOnItemClickListener(this);
    }


    private VideoDownloadProgressAdapter adapter;

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        // Clears leftover check marks on the shared items, so the screen always opens with nothing
        // selected.
        for (RecordItemInfoV3 recordItemInfo : BaseVideoDownloadActivity.selectedList) {
            recordItemInfo.setChecked(false);
        }
        adapter.setData(BaseVideoDownloadActivity.selectedList);
        // Starts empty to match the cleared flags. The observers and click handlers all read this
        // list.
        deleteList = new ArrayList<>();

    }

    //选中待删除的数据
    public List<RecordItemInfoV3> deleteList;

    @SuppressLint("NotifyDataSetChanged")
    void onClickCancel() {
        //反全选
        if (deleteList.size() > 0) {
            for (RecordItemInfoV3 recordItemInfo : deleteList) {
                recordItemInfo.setChecked(false);
            }
            adapter.notifyDataSetChanged();
            deleteList.clear();
            updateNumSelected();
        }

    }

    private void updateNumSelected() {
        // Both the cancel button and the bottom delete bar follow the same rule: visible only
        // while deleteList is non-empty.
        mCommonIncludeBinding.commonTitleRightTv.setVisibility(deleteList.size() == 0 ? View.GONE : View.VISIBLE);
        mBinding.commonDialogBottom.getRoot().setVisibility(deleteList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    private void updateTitleNum() {
        setBaseTitle(String.format(getString(SrcStringManager.SRC_preview_download_progress_number), "" + adapter.getItemCount()));
    }

    @SuppressLint("NotifyDataSetChanged")
    void onClickDelete() {
        // The event gets a copy of deleteList, taken before clear(), so receivers still see the
        // removed items.
        if (deleteList.size() > 0) {
            adapter.remove(deleteList);
            DownloadProcessRemoveEvent event = new DownloadProcessRemoveEvent();
            event.removeList = new ArrayList<>(deleteList);
            LiveDataBus.getInstance().with("event_notify_remove_download_list", DownloadProcessRemoveEvent.class).postValue(event);
            //删除后清空
            deleteList.clear();
            JAToast.show(this, SrcStringManager.SRC_delete_success);
        }
        // Runs even when nothing was selected. Title and controls are refreshed, and the screen
        // closes once the adapter holds no rows.
        updateTitleNum();
        updateNumSelected();
        //如果没有数据返回
        if (adapter.getResourceList().size() <= 0) {
            finish();
        }
    }

    void onClickBack() {
        finish();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // The row's checked flag decides whether it joins or leaves deleteList, so the list
        // mirrors the flags of the clicked rows.
        RecordItemInfoV3 recordItemWebInfo = (RecordItemInfoV3) adapter.getResourceList().get(pos);
        if (recordItemWebInfo.isChecked()) {
            deleteList.add(recordItemWebInfo);
        } else {
            deleteList.remove(recordItemWebInfo);
        }

        updateNumSelected();
    }
}
