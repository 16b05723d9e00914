package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.modulemain.databinding.X35MainActivitySettingPrivacyAreaBinding;
import com.bravora.modulemain.pojo.PrivacyMaskInfo;
import com.bravora.modulemain.x350.view.adapter.X35PrivacyAreaAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Privacy areas of the device: the masks it holds (read when the screen opens), added, edited
 * and deleted on the screen, and written back to the device on save. A mask is a rectangle in
 * shares of the picture; a new one covers the middle quarter.
 */
public class X35DevSettingPrivacyAreaVM extends X35BaseSettingCommonListVM {

    /** The device takes at most this many masks. */
    public static final int MAX_MASKS = 4;

    private final List<PrivacyMaskInfo> mMasks = new ArrayList<>();
    private final MutableLiveData<DeleteRequest> deleteDialog = new MutableLiveData<>();
    private String mSaved = "[]";
    private boolean mRestored;
    private X35PrivacyAreaAdapter mAdapter;
    private X35MainActivitySettingPrivacyAreaBinding mBinding;

    public X35DevSettingPrivacyAreaVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);
        loadOptions(() -> {
            JSONArray masks = mDeviceOption.getPrivacyMasks();
            if (masks != null) {
                for (int i = 0; i < masks.length(); i++) {
                    JSONObject mask = masks.optJSONObject(i);
                    mMasks.add(new PrivacyMaskInfo((float) mask.optDouble("Left"), (float) mask.optDouble("Top"),
                            (float) mask.optDouble("Right"), (float) mask.optDouble("Bottom")));
                }
            }
            mSaved = toJson().toString();
            mRestored = true;
            refresh();
        });
    }

    /** Shows the masks in the screen's list and hands its actions here. */
    public void initView(X35MainActivitySettingPrivacyAreaBinding binding) {
        mBinding = binding;
        mAdapter = new X35PrivacyAreaAdapter(binding.getRoot().getContext(), mMasks);
        mAdapter.setShowCamouflageStyle(isShowCamouflageStyle());
        mAdapter.setListener(new X35PrivacyAreaAdapter.OnEditListener() {
            @Override
            public void onDelete(int position) {
                deleteDialog.setValue(new DeleteRequest(position));
            }

            @Override
            public void onEdit(int position) {
                mMasks.get(position).setEditing(true);
                refresh();
            }

            @Override
            public void onSave(int position) {
                mMasks.get(position).setEditing(false);
                refresh();
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rvContent.setAdapter(mAdapter);
    }

    public MutableLiveData<DeleteRequest> getDeleteDialog() {
        return deleteDialog;
    }

    public List<PrivacyMaskInfo> getMasks() {
        return mMasks;
    }

    /** Adds a mask over the middle of the picture, while the device takes more. */
    public void onClickAdd() {
        if (mMasks.size() < MAX_MASKS) {
            PrivacyMaskInfo mask = new PrivacyMaskInfo(0.25f, 0.25f, 0.75f, 0.75f);
            mask.setEditing(true);
            mMasks.add(mask);
            refresh();
        }
    }

    public void deleteRect(int position) {
        if (position >= 0 && position < mMasks.size()) {
            mMasks.remove(position);
            refresh();
        }
    }

    /** Whether the device's masks were read. */
    public boolean hasRestore() {
        return mRestored;
    }

    /** Whether the masks are those the device holds. */
    public boolean isNotChange() {
        return mSaved.equals(toJson().toString());
    }

    /** Writes the masks to the device. */
    public void saveData() {
        JSONArray masks = toJson();
        commitSetting(mDeviceOption.newSetSession().setPrivacyMasks(masks), ok -> {
            if (ok) {
                mSaved = masks.toString();
                refresh();
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mBinding = null;
    }

    private void refresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mBinding != null) {
            mBinding.titleBar.tvTitleRight.setVisibility(isNotChange() ? android.view.View.GONE : android.view.View.VISIBLE);
            mBinding.privacyAddBtn.setEnabled(mMasks.size() < MAX_MASKS);
        }
    }

    private JSONArray toJson() {
        JSONArray array = new JSONArray();
        try {
            for (PrivacyMaskInfo mask : mMasks) {
                array.put(new JSONObject().put("Left", (double) mask.getLeft()).put("Top", (double) mask.getTop())
                        .put("Right", (double) mask.getRight()).put("Bottom", (double) mask.getBottom()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array;
    }

    /** The screen is to ask whether to delete the mask at this position. */
    public static class DeleteRequest {
        private final int position;

        DeleteRequest(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
