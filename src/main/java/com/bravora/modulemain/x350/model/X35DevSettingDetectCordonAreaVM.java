package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.mvvmbase.IViewAction;
import com.bravora.commonutils.mvvmbase.ViewAction;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.modulemain.R;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.utils.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Detection area of the device as its layout binds it and the screen edits it: the mode
 * ("region" for the area grid, "line" for the cordon lines), whether the device supports lines,
 * the custom-area switch, the grid (a bit row per grid row, leftmost column highest) and the
 * lines (percent of the picture), read from the device and saved to it. The screen's layout
 * comes as an action: 1 PIR area only, 2 detection area only, 3 both; 4097 ends it once saved.
 */
public class X35DevSettingDetectCordonAreaVM extends X35BaseSettingCommonListVM {
    public final MutableLiveData<String> mode = new MutableLiveData<>("region");
    public final MutableLiveData<Boolean> supportLineMode = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> customEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> customUIMode = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> clearAll = new MutableLiveData<>();
    public final MutableLiveData<Boolean> clearAllDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectAll = new MutableLiveData<>();

    /** The grid's rows and columns when the device does not give them. */
    private static final Integer[] DEFAULT_RECT = {18, 22};
    private final MutableLiveData<IViewAction> action = new MutableLiveData<>();
    private List<Long> mAreaGrid = new ArrayList<>();
    private List<RemoteInfo.LineClass> mCordonLine = new ArrayList<>();

    public X35DevSettingDetectCordonAreaVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);
        loadOptions(() -> {
            org.json.JSONObject options = mDeviceOption.getGettingOptionObj();
            supportLineMode.setValue(options.has("MotionAreaLine"));
            mode.setValue("line".equals(options.optString("CordonMode")) ? "line" : "region");
            boolean custom = options.optBoolean("MotionAreaCustom");
            customEnabled.setValue(custom);
            customUIMode.setValue(custom);
            JSONArray grid = options.optJSONArray("MotionAreaGrid");
            mAreaGrid = new ArrayList<>();
            for (int i = 0; i < getMotionAreaRect()[0]; i++) {
                mAreaGrid.add(grid == null ? 0L : grid.optLong(i));
            }
            boolean pir = mDeviceOption.isPIREnabled(true) != null;
            action.setValue(new ViewAction(pir ? 3 : 2, null));
        });
    }

    public MutableLiveData<IViewAction> getAction() {
        return action;
    }

    public DeviceWrapper getDeviceWrapper() {
        return mDeviceWrapper;
    }

    public MonitorDevice getDevice() {
        return mDevice;
    }

    public int getCurrentChannel() {
        return mCurrentChannel;
    }

    public int getChannelCount() {
        return mDeviceWrapper.getChannelCount();
    }

    /** The picture last saved of the device, or null. */
    public ThumbInfo getDeviceThumb() {
        File thumb = new File(getApplication().getCacheDir(), "thumb_" + mDeviceWrapper.getUID() + ".jpg");
        return thumb.exists() ? new ThumbInfo(thumb.getPath()) : null;
    }

    /** The grid's rows and columns. */
    public Integer[] getMotionAreaRect() {
        JSONArray rect = mDeviceOption == null ? null : mDeviceOption.getGettingOptionObj().optJSONArray("MotionAreaRect");
        return rect == null || rect.length() < 2 ? DEFAULT_RECT : new Integer[]{rect.optInt(0), rect.optInt(1)};
    }

    public List<Long> getMotionAreaGrid() {
        return mAreaGrid;
    }

    /** The device's cordon lines as JSON (LineClass list), or null. */
    public String getMotionAreaLine() {
        JSONArray lines = mDeviceOption.getGettingOptionObj().optJSONArray("MotionAreaLine");
        return lines == null ? null : lines.toString();
    }

    public int getMotionAreaMaxLine() {
        return mDeviceOption.getGettingOptionObj().optInt("MotionAreaMaxLine", 4);
    }

    public void setAreaGrid(List<Long> grid) {
        mAreaGrid = new ArrayList<>(grid);
    }

    public void setCordonLine(List<RemoteInfo.LineClass> lines) {
        mCordonLine = new ArrayList<>(lines);
    }

    /** The video's width and height, when the device gave them. */
    public Integer[] getVideoResolution() {
        JSONArray size = mDeviceOption.getGettingOptionObj().optJSONArray("VideoResolution");
        return size == null || size.length() < 2 ? null : new Integer[]{size.optInt(0), size.optInt(1)};
    }

    public int adaptiveVideoHeight(Integer height) {
        return height;
    }

    /** The player shows the whole picture of the channel. */
    public void adaptivePlayerCropMode(DevicePlayer player) {
    }

    public Bitmap adaptiveBitmapThumb(Bitmap bitmap) {
        return bitmap;
    }

    public void onSurfaceCreated() {
    }

    public void onRealPlay() {
    }

    /** Writes the grid, the lines, the mode and the custom switch; the screen ends once saved. */
    public void saveCordonConfig() {
        JSONArray grid = new JSONArray();
        for (Long row : mAreaGrid) {
            grid.put(row.longValue());
        }
        JSONArray lines;
        try {
            lines = new JSONArray(JsonUtils.toJson(mCordonLine));
        } catch (JSONException e) {
            lines = new JSONArray();
        }
        commitSetting(mDeviceOption.newSetSession().setMotionArea(grid, lines, mode.getValue(),
                Boolean.TRUE.equals(customEnabled.getValue())), ok -> {
            if (ok) {
                action.setValue(new ViewAction(4097, null));
            }
        });
    }

    public void onClickArea() {
        mode.setValue("region");
    }

    public void onClickCordon() {
        mode.setValue("line");
    }

    /** Asks first; the screen clears on confirm. */
    public void onClickClear() {
        clearAllDialog.setValue(true);
    }

    public void onClickSelectAll() {
        selectAll.setValue(true);
    }

    /** Only a change the user made turns the custom area on or off. */
    public void onCustomCheckedChanged(boolean isChecked, boolean isFromSetCheckedMethod) {
        if (!isFromSetCheckedMethod) {
            customEnabled.setValue(isChecked);
            customUIMode.setValue(isChecked);
        }
    }
}
