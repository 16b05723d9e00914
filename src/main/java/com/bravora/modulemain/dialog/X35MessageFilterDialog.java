/*
 * A bottom-sheet dialog for picking which devices and which event types the message list is
 * filtered by. It uses two RecyclerViews: a three-column device grid that can be collapsed or
 * expanded, and a vertical event-type list. Each row's checked state lives in a FilterTypeInfo
 * object inside its adapter's list, so the row views, reset, and the public get/set methods all
 * read and write those same objects. The public methods return early or return null until
 * createContentView has built the adapters. The device list is refilled on every show(), and
 * confirm sends the selected keys to the listener, then dismisses.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.modulelist.manager.DeviceManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainDialogX35MessageFilterBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceNameBinding;
import com.bravora.modulemain.databinding.MainItemX35EventTypeBinding;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.AppStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心筛选对话框, 包括设备和通知的筛选列表, 以及重置和确定按钮
 */
public class X35MessageFilterDialog extends X35BottomSheetDialog {


    /**
     * Set in createContentView; every method that touches views assumes it is already non-null.
     */
    private MainDialogX35MessageFilterBinding binding;

    private DeviceListAdapter deviceAdapter;
    private EventListAdapter eventAdapter;

    /**
     * Optional receiver of the confirmed selection; when it is null, confirm just dismisses.
     */
    private FilterConfirmListener filterListener;

    public void setFilterListener(FilterConfirmListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Captured in createContentView and used for dp conversion, string and color lookup by this
     * class and both inner adapters.
     */
    private Context context;


    /**
     * Builds both lists, wires the buttons and sizes the lists; called once from createContentView
     * after binding is inflated.
     */
    private void initViews() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        binding.filterList.setLayoutManager(layoutManager);

        deviceAdapter = new DeviceListAdapter();
        binding.filterList.setAdapter(deviceAdapter);

        // endTimeText acts as the reset button and weekdayTitle as the device-grid expand/collapse
        // toggle; the touch handler goes on both lists so they can scroll inside the sheet.
        binding.endTimeText.setOnClickListener(this::onResetClick);
        binding.confirmText.setOnClickListener(this::onConfirmClick);
        binding.weekdayTitle.setOnClickListener(this::onToggleExpand);
        binding.filterList.setOnTouchListener(this::onListTouch);
        binding.weekdayList.setOnTouchListener(this::onListTouch);

        // The device adapter was just created with an empty list, so this count is 0 here; show()
        // fills the list through reloadDevices and repeats this sizing with real data.
        if (deviceAdapter.getItemCount() > 3) {
            binding.weekdayTitle.setVisibility(View.VISIBLE);

            // The collapsed height is 2 × 51.4dp; with more than three devices the grid has more
            // than one row of three, so a fixed height clips it until the user expands it.
            int height = (int) (DensityUtil.dp2px(context, 51.4f) * 2);
            ViewGroup.LayoutParams layoutParams = binding.filterList.getLayoutParams();
            layoutParams.height = height;
            binding.filterList.setLayoutParams(layoutParams);

            binding.weekdayTitle.setText(AppStrings.expand);
            Drawable up = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_filter_expand, null);
            binding.weekdayTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, up, null);
        } else {
            binding.weekdayTitle.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        binding.weekdayList.setLayoutManager(layoutManager1);
        // Event types are decided once here from the device list as it is now; later device
        // changes do not add or remove the one-key-call row.
        eventAdapter = new EventListAdapter(context);
        binding.weekdayList.setAdapter(eventAdapter);

        // The event list is fixed at 3 × 46dp whether it shows two or three rows.
        int height = (int) (DensityUtil.dp2px(context, 46) * 3);
        ViewGroup.LayoutParams layoutParams = binding.weekdayList.getLayoutParams();
        layoutParams.height = height;
        binding.weekdayList.setLayoutParams(layoutParams);
    }

    public X35MessageFilterDialog(@NonNull Context context) {
        super(context);

        // Back press and a tap outside the sheet both close the dialog without calling the
        // listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Matches on both type and key, searching event types first and devices only if no event
     * matched; for example type 1 with key "hd" unchecks only the human-detection row and redraws
     * just that item. No match leaves everything unchanged.
     */
    public void uncheckFilter(@NonNull FilterTypeInfo filterInfo) {
        if (eventAdapter == null || deviceAdapter == null) {
            return;
        }

        boolean find = false;
        for (int i = 0; i < eventAdapter.eventTypes.size(); i++) {
            FilterTypeInfo typeInfo = eventAdapter.eventTypes.get(i);
            if (typeInfo.getType() == filterInfo.getType()
                    && typeInfo.getKey().equals(filterInfo.getKey())) {
                typeInfo.setChecked(false);
                eventAdapter.notifyItemChanged(i);
                find = true;
                break;
            }
        }

        if (!find) {
            for (int i = 0; i < deviceAdapter.devices.size(); i++) {
                FilterTypeInfo typeInfo = deviceAdapter.devices.get(i);
                if (typeInfo.getType() == filterInfo.getType()
                        && typeInfo.getKey().equals(filterInfo.getKey())) {
                    typeInfo.setChecked(false);
                    deviceAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Replaces the whole selection: every row is unchecked first, so a null or empty list means
     * nothing is checked. Type 1 entries are looked up among event types and any other type among
     * devices, by FilterTypeInfo equality; entries with no match are ignored.
     */
    public void setCheckedFilters(List<FilterTypeInfo> eventFilters) {
        if (eventAdapter == null || deviceAdapter == null) {
            return;
        }

        for (FilterTypeInfo eventFilterInfo : eventAdapter.eventTypes) {
            eventFilterInfo.setChecked(false);
        }

        for (FilterTypeInfo deviceFilterInfo : deviceAdapter.devices) {
            deviceFilterInfo.setChecked(false);
        }

        if (null == eventFilters || eventFilters.isEmpty()) {
            eventAdapter.notifyDataSetChanged();
            deviceAdapter.notifyDataSetChanged();
            return;
        }

        // Only the flag on the adapter's own instance is set, so the passed-in objects are not
        // shared with the dialog.
        for (FilterTypeInfo filterInfo : eventFilters) {
            if (1 == filterInfo.getType()) {
                int targetIndex = eventAdapter.eventTypes.indexOf(filterInfo);
                if (targetIndex >= 0) {
                    FilterTypeInfo targetInfo = eventAdapter.eventTypes.get(targetIndex);
                    targetInfo.setChecked(true);
                }
            } else {
                int targetIndex = deviceAdapter.devices.indexOf(filterInfo);
                if (targetIndex >= 0) {
                    FilterTypeInfo targetInfo = deviceAdapter.devices.get(targetIndex);
                    targetInfo.setChecked(true);
                }
            }
        }

        eventAdapter.notifyDataSetChanged();
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a copy of the checked device keys, or null before the content view exists; hidden
     * devices (e.g. filtered by alarm support) never appear.
     */
    public @Nullable List<String> getSelectedDevices() {
        if (deviceAdapter != null) {
            return new ArrayList<>(deviceAdapter.getSelectedDeviceKeys());
        }
        return null;
    }

    /**
     * Returns the expanded event keys (see getSelectedEventKeys), copied, or null before the
     * content view exists.
     */
    public @Nullable List<String> getSelectedEvents() {
        if (eventAdapter != null) {
            return new ArrayList<>(eventAdapter.getSelectedEventKeys());
        }
        return null;
    }

    /**
     * Event types come first, then devices. The returned list holds the adapters' own
     * FilterTypeInfo objects, so changing their checked flag changes the dialog's state.
     */
    public List<FilterTypeInfo> getCheckedFilters() {
        List<FilterTypeInfo> filterInfos = new ArrayList<>();
        if (eventAdapter != null) {
            for (FilterTypeInfo filterInfo : eventAdapter.eventTypes) {
                if (filterInfo.isChecked()) {
                    filterInfos.add(filterInfo);
                }
            }
        }

        if (deviceAdapter != null) {
            for (FilterTypeInfo filterInfo : deviceAdapter.devices) {
                if (filterInfo.isChecked()) {
                    filterInfos.add(filterInfo);
                }
            }
        }

        return filterInfos;
    }

    @Override
    protected View createContentView(Context context) {
        // Context must be stored before initViews runs, because sizing and the event adapter use
        // it.
        this.context = context;
        binding = MainDialogX35MessageFilterBinding.inflate(LayoutInflater.from(context));

        LinearLayout root = binding.getRoot();
        initViews();
        return root;
    }

    @Override
    public void show() {
        // super.show() runs first so the sizing below works on the shown sheet's views.
        super.show();

        if (deviceAdapter != null) {
            binding.filterTitle.setVisibility(View.VISIBLE);
            binding.filterList.setVisibility(View.VISIBLE);

            // Reloading each time picks up devices added or removed since the last showing while
            // keeping checked flags on devices that remain.
            deviceAdapter.reloadDevices();
            if (deviceAdapter.getItemCount() > 3) {
                binding.weekdayTitle.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = binding.filterList.getLayoutParams();
                // A WRAP_CONTENT height means expanded (or never collapsed), so each showing with
                // more than three devices starts collapsed; an already fixed height is left as it
                // is.
                if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    int height = (int) (DensityUtil.dp2px(context, 51.4f) * 2);
                    layoutParams.height = height;
                    binding.filterList.setLayoutParams(layoutParams);

                    binding.weekdayTitle.setText(AppStrings.expand);
                    Drawable up = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_filter_expand, null);
                    binding.weekdayTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, up, null);
                }
            } else {
                // Three or fewer devices fit in one row, so the toggle is hidden and the grid
                // wraps its content.
                binding.weekdayTitle.setVisibility(View.GONE);

                ViewGroup.LayoutParams layoutParams = binding.filterList.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.filterList.setLayoutParams(layoutParams);

                // Only exactly one device hides the whole device section; with zero devices the
                // title and empty grid stay visible.
                if (deviceAdapter.getItemCount() == 1) {
                    binding.filterTitle.setVisibility(View.GONE);
                    binding.filterList.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Grid adapter whose rows are CheckBoxes; each row's state is the checked flag of the matching
     * FilterTypeInfo in devices.
     */
    protected class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {

        /**
         * Filled only by reloadDevices; instances are kept across reloads so that a device's
         * checked flag survives.
         */
        private final List<FilterTypeInfo> devices = new ArrayList<>();

        /**
         * Builds the new list from the DeviceManager's devices, keeping only those whose alarm is
         * supported, with type 0, the UID as key and the nickname as label. If the manager returns
         * no devices, the old list is kept unchanged.
         */
        private void reloadDevices() {
            List<DeviceWrapper> deviceList = DeviceManager.getInstance().getDeviceList();
            if (!deviceList.isEmpty()) {
                List<FilterTypeInfo> typeInfos = new ArrayList<>();
                for (DeviceWrapper eachDevice : deviceList) {
                    if (eachDevice.getAlarm().isSupport()) {
                        FilterTypeInfo typeInfo = new FilterTypeInfo(0, eachDevice.getUID(), eachDevice.getNickname());

                        // Reuses an existing entry that FilterTypeInfo equality matches, so a
                        // device that was checked before the reload stays checked; new devices
                        // start unchecked.
                        int index = devices.indexOf(typeInfo);
                        if (index >= 0) {
                            typeInfos.add(devices.get(index));
                        } else {
                            typeInfos.add(typeInfo);
                        }
                    }
                }
                devices.clear();
                devices.addAll(typeInfos);
            }

            notifyDataSetChanged();
        }

        public DeviceListAdapter() {

        }

        /**
         * Collects the keys (device UIDs) of checked rows in list order; the result is never null
         * and may be empty.
         */
        public @NonNull List<String> getSelectedDeviceKeys() {
            List<String> deviceKeys = new ArrayList<>();
            for (FilterTypeInfo eachDevice : devices) {
                if (eachDevice.isChecked()) {
                    deviceKeys.add(eachDevice.getKey());
                }
            }
            return deviceKeys;
        }

        @NonNull
        @Override
        public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DeviceViewHolder(MainItemX35DeviceNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
            FilterTypeInfo info = devices.get(position);
            holder.checkBox.setText(info.getDesc());
            // setChecked also fires the listener set in the holder, which writes the same value
            // back into the model.
            holder.checkBox.setChecked(info.isChecked());
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        protected class DeviceViewHolder extends RecyclerView.ViewHolder {

            CheckBox checkBox;

            public DeviceViewHolder(@NonNull MainItemX35DeviceNameBinding binding) {
                super(binding.getRoot());
                checkBox = binding.checkBox;
                // Every checkbox change, from a user tap or from binding, is written back into the
                // model.
                checkBox.setOnCheckedChangeListener(this::onCheckedChanged);
            }

            /**
             * NO_POSITION (negative) is skipped; this happens while the holder is detached or its
             * item is being removed.
             */
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int position = getBindingAdapterPosition();
                if (position >= 0) {
                    FilterTypeInfo info = devices.get(position);
                    info.setChecked(isChecked);
                }
            }
        }

    }

    /**
     * Single-column adapter for event types; rows have no checkbox, and the text color and icon
     * show whether a row is checked.
     */
    protected class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventViewHolder> {

        private final List<FilterTypeInfo> eventTypes = new ArrayList<>();

        /**
         * Always offers motion ("md") and human ("hd") detection. A third "one_key_call" row is
         * added when at least one device is a one-key-call, binocular or video-call device; the
         * loop stops at the first such device.
         */
        public EventListAdapter(Context context) {
            eventTypes.add(new FilterTypeInfo(1, "md", context.getResources().getString(AppStrings.motionDetection)));
            eventTypes.add(new FilterTypeInfo(1, "hd", context.getResources().getString(AppStrings.humanDetection)));

            boolean containOneKeyDoorbell = false;
            List<DeviceWrapper> list = DeviceManager.getInstance().getDeviceList();
            for (int i = 0; i < list.size(); i++) {
                DeviceWrapper item = list.get(i);

                if (item.isOneKeyCallDev()) {
                    containOneKeyDoorbell = true;
                    break;
                } else if (item.isBinocularDevice()) {
                    containOneKeyDoorbell = true;
                    break;
                } else if (item.isVideoCallDev()) {
                    containOneKeyDoorbell = true;
                    break;
                }
            }

            if (containOneKeyDoorbell) {
                eventTypes.add(new FilterTypeInfo(1, "one_key_call", context.getResources().getString(AppStrings.oneKeyCall)));
            }
        }

        /**
         * Converts checked rows into the keys sent to the listener, where one row can stand for
         * several keys. For example, with md and hd checked the result is md, hd, fd,
         * someone_pass, someone_stays; a checked one_key_call adds itself plus nine call and
         * doorbell keys.
         */
        public List<String> getSelectedEventKeys() {
            List<String> eventKeys = new ArrayList<>();
            for (FilterTypeInfo eachEvent : eventTypes) {
                if (eachEvent.isChecked()) {
                    eventKeys.add(eachEvent.getKey());
                    if ("hd".equals(eachEvent.getKey())) {
                        eventKeys.add("fd");
                        eventKeys.add("someone_pass");
                        eventKeys.add("someone_stays");
                    } else if ("one_key_call".equals(eachEvent.getKey())) {
                        eventKeys.add("call_no_answer");
                        eventKeys.add("doorbell_call");
                        eventKeys.add("doorbell_no_answer");
                        eventKeys.add("forced_demolition");

                        eventKeys.add("video_call");
                        eventKeys.add("video_call_no_answer");
                        eventKeys.add("video_call_cancel");
                        eventKeys.add("video_call_hang_up");
                        eventKeys.add("video_call_refuse");
                    }
                }
            }
            return eventKeys;
        }

        @NonNull
        @Override
        public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EventViewHolder(MainItemX35EventTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
            FilterTypeInfo typeInfo = eventTypes.get(position);
            holder.descText.setText(typeInfo.getDesc());
            // The row's look comes only from the model's checked flag, so notifyDataSetChanged
            // after reset or set calls redraws it correctly.
            if (!typeInfo.isChecked()) {
                holder.descText.setTextColor(context.getResources().getColor(R.color.filter_text_normal));
                holder.iconView.setImageResource(R.mipmap.ic_filter_unchecked);
            } else {
                holder.descText.setTextColor(context.getResources().getColor(R.color.filter_text_checked));
                holder.iconView.setImageResource(R.mipmap.ic_filter_checked);
            }
        }

        @Override
        public int getItemCount() {
            return eventTypes.size();
        }

        protected class EventViewHolder extends RecyclerView.ViewHolder {
            LinearLayout layout;
            TextView descText;
            ImageView iconView;

            public EventViewHolder(@NonNull MainItemX35EventTypeBinding binding) {
                super(binding.getRoot());

                layout = binding.layout;
                descText = binding.descText;
                iconView = binding.iconView;

                layout.setOnClickListener(this::onItemClick);
            }

            /**
             * Updates this row's views directly instead of calling notifyItemChanged, and picks
             * colors from the state before the toggle (checked becomes the normal look).
             */
            public void onItemClick(View view) {
                int position = getBindingAdapterPosition();
                if (position >= 0) {
                    FilterTypeInfo typeInfo = eventTypes.get(position);
                    if (typeInfo.isChecked()) {
                        descText.setTextColor(context.getResources().getColor(R.color.filter_text_normal));
                        iconView.setImageResource(R.mipmap.ic_filter_unchecked);
                    } else {
                        descText.setTextColor(context.getResources().getColor(R.color.filter_text_checked));
                        iconView.setImageResource(R.mipmap.ic_filter_checked);
                    }
                    // The flip happens after the view update, which is why the branch above tests
                    // the old value.
                    typeInfo.setChecked(!typeInfo.isChecked());
                }
            }

        }

    }

    /**
     * While a finger is down or moving on a list, the parent is asked not to intercept and the
     * sheet is made non-hideable, so scrolling a list does not drag the sheet closed. Both are
     * undone on up, cancel or outside. Returning false lets the list still handle the event and
     * scroll.
     */
    public boolean onListTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                getBehavior().setHideable(false);
            } break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                view.getParent().requestDisallowInterceptTouchEvent(false);
                getBehavior().setHideable(true);
            } break;
        }
        return false;
    }

    /**
     * Toggles the device grid between the fixed two-row height (2 × 51.4dp) and WRAP_CONTENT, then
     * changes the toggle text and end icon to match.
     */
    public void onToggleExpand(View view) {
        int height = (int) (DensityUtil.dp2px(context, 51.4f) * 2);
        ViewGroup.LayoutParams layoutParams = binding.filterList.getLayoutParams();
        // Any height other than WRAP_CONTENT counts as collapsed, so the first tap after the grid
        // is collapsed expands it.
        boolean needExpand = layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = needExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        binding.filterList.setLayoutParams(layoutParams);

        // After collapsing, the label offers "expand"; after expanding, it offers "collapse".
        if (!needExpand) {
            binding.weekdayTitle.setText(AppStrings.expand);
            Drawable up = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_filter_expand, null);
            binding.weekdayTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, up, null);
        } else {
            binding.weekdayTitle.setText(AppStrings.collapse);
            Drawable down = ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_filter_collapse, null);
            binding.weekdayTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, down, null);
        }
    }

    /**
     * Unchecks every device and event row and redraws both lists; it neither dismisses the dialog
     * nor notifies the listener.
     */
    public void onResetClick(View view) {
        if (deviceAdapter != null) {
            for (FilterTypeInfo eachDevice : deviceAdapter.devices) {
                eachDevice.setChecked(false);
            }
            deviceAdapter.notifyDataSetChanged();
        }

        if (eventAdapter != null) {
            for (FilterTypeInfo eachEvent : eventAdapter.eventTypes) {
                eachEvent.setChecked(false);
            }
            eventAdapter.notifyDataSetChanged();
        }
    }

    public void onConfirmClick(View view) {
        if (filterListener != null) {
            // Both lists are always created, so the listener receives empty, non-null lists even
            // if an adapter is missing, which matches the @NonNull contract below.
            List<String> targetList = new ArrayList<>();
            List<String> eventList = new ArrayList<>();
            if (deviceAdapter != null) {
                targetList.addAll(deviceAdapter.getSelectedDeviceKeys());
            }

            if (eventAdapter != null) {
                eventList.addAll(eventAdapter.getSelectedEventKeys());
            }

            filterListener.onConfirm(targetList, eventList);
        }

        // Dismisses whether or not a listener is set.
        dismiss();
    }

    /**
     * Receives device UIDs as targetList and expanded event keys as eventList; an empty list means
     * nothing of that kind was selected.
     */
    public static interface FilterConfirmListener {
        void onConfirm(@NonNull List<String> targetList, @NonNull List<String> eventList);
    }

}
