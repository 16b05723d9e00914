/*
 * Bottom sheet offering three choices for a recommended-content section: always show it, hide it
 * for three days, or hide it permanently. onCreate maps the stored hide-until value from
 * AppConfigCache back to a row, fills the options and wires both buttons. Tapping a row only moves
 * selectedIndex and rebinds the list. Confirm writes the new value, notifies the listener and an
 * EventBus channel, uploads a log entry carrying position, shows a toast and dismisses.
 */
package com.bradelor.moduleperson.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonDialogFindContentSettingBinding;
import com.dalvafen.http.log.ans.DeviceListCommunityLogger;
import com.bravora.commonutils.adapter.quick.BaseQuickAdapter;
import com.bravora.commonutils.adapter.quick.BaseViewHolder;
import com.bravora.commonutils.adapter.quick.OnItemClickListener;
import com.bravora.commonutils.cache.AppConfigCache;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.mvvmbase.EventBus;
import com.bravora.commonutils.weight.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class FindContentSettingDialog extends X35BottomSheetDialog {

    /**
     * The list order matches the index codes used in confirmSelection and onCreate: 0 always, 1
     * three days, 2 permanent.
     */
    private List<String> options = new ArrayList<>();

    /**
     * Index into options for the highlighted row; onCreate replaces this default from the cached
     * value.
     */
    private int selectedIndex = 0;
    private OptionAdapter optionAdapter;
    private ContentSelectListener listener;
    private PersonDialogFindContentSettingBinding binding;
    /**
     * Passed unchanged to the logger as the show position.
     */
    private String position;

    public FindContentSettingDialog(@NonNull Context context,String position, ContentSelectListener listener) {
        super(context);
        this.position=position;
        this.listener = listener;
    }

    public interface ContentSelectListener {
        void onContentSelected(String selectedContent);
    }

    private void cancel(View view){
        dismiss();
    }


    private void confirmSelection(View v) {
        // 0 表示一直展示，1 表示永久不展示，其余为不展示的截止时间
        if (selectedIndex == 0) {
            AppConfigCache.setFindContentHideUntil(0);
        } else if (selectedIndex == 1) {
            // Three days is 3·24·60·60·1000 = 259,200,000 ms. That fits in an int, so the product
            // does not overflow before it is added to the long time.
            AppConfigCache.setFindContentHideUntil(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000);
        } else {
            AppConfigCache.setFindContentHideUntil(1);
        }
        if (listener != null) {
            // The event and the callback fire only when a listener was supplied, and the event
            // carries true only for index 0. The log upload, toast and dismiss run either way.
            EventBus.getInstance().with("find_show_switch", Boolean.class).postValue(selectedIndex == 0);
            listener.onContentSelected(options.get(selectedIndex));
        }
        // 上报社区设置：显示位置 - 设置的内容
        DeviceListCommunityLogger logger = new DeviceListCommunityLogger();
        logger.setShowPosition(position);
        logger.setCommunityShow(options.get(selectedIndex));
        logger.upload();
        CustomToast
                .makeText(getContext(), "设置成功，" + options.get(selectedIndex) + "推荐内容")
                .show();
        dismiss();
    }

    @Override
    protected View createContentView(@NonNull Context context) {
        binding = PersonDialogFindContentSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The reverse mapping sends any other stored value, including a deadline that has already
        // passed, to the three-day row.
        long cacheCloseDuration = AppConfigCache.getFindContentHideUntil();
        if(cacheCloseDuration==0){
            selectedIndex=0;
        }else if(cacheCloseDuration==1){
            selectedIndex=2;
        }else {
            selectedIndex=1;
        }
        options.add("一直展示");
        options.add("三天不展示");
        options.add("永久不展示");

        optionAdapter = new OptionAdapter(options);
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedIndex = position;
                // The whole list rebinds because both the old and the new selected rows change.
                optionAdapter.notifyDataSetChanged();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(optionAdapter);

        binding.firstScrollText.setOnClickListener(this::cancel);
        binding.secondScrollText.setOnClickListener(this::confirmSelection);
    }

    private class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public OptionAdapter(List<String> data) {
            super(R.layout.g0, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.W5, item);
            // The row whose adapter position equals selectedIndex gets colour q and shows the d0
            // view. Every other row gets colour J and hides d0.
            if (selectedIndex == holder.getAbsoluteAdapterPosition()) {
                holder.setTextColorRes(R.id.W5, R.color.q);
                holder.setGone(R.id.d0, false);
            } else {
                holder.setTextColorRes(R.id.W5, R.color.J);
                holder.setGone(R.id.d0, true);
            }
        }
    }
}
