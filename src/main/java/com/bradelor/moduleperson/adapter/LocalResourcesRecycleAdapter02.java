/*
 * Outer list of date groups. Each row shows the group's date and hosts a nested 4-column grid
 * backed by a new ItemLocalResourceRecycleAdapter. A tap in a nested grid is forwarded with both
 * the group's position and the item's position inside the group. selectMode is fixed at
 * construction and passed to every nested adapter.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.databinding.PersonItemNativeResourcesListBinding;
import com.bradelor.moduleperson.decoration.GridItemDecoration;
import com.bradelor.moduleperson.pojo.LocalResourceGroupInfo;

import java.util.List;

public class LocalResourcesRecycleAdapter02 extends RecyclerView.Adapter {

    private Context context;
    private List<LocalResourceGroupInfo> groups;
    private boolean selectMode;//是否处于选择模式

    private OnGroupItemClickListener listener;

    public LocalResourcesRecycleAdapter02(Context context, List<LocalResourceGroupInfo> groups, boolean selectMode) {
        this.context = context;
        this.groups = groups;
        this.selectMode = selectMode;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ResourceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PersonItemNativeResourcesListBinding binding = PersonItemNativeResourcesListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ResourceItemHolder(binding);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ResourceItemHolder itemHolder = (ResourceItemHolder) holder;
        LocalResourceGroupInfo groupInfo = groups.get(position);
        itemHolder.binding.textView.setText(groupInfo.getGroupDate());
        // A new inner adapter is made on every bind and replaces the previous one. Checked state
        // survives rebinds because it lives on the shared LocalResourceInfo objects.
        ItemLocalResourceRecycleAdapter adapter = new ItemLocalResourceRecycleAdapter(context);
        adapter.setSelectMode(selectMode);
        adapter.setOnItemClickListener(new ItemLocalResourceRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position2) {
                // The group position comes from this bind call rather than being read at tap time,
                // and it is paired with the inner adapter's position.
                if (listener != null) listener.onItemClick(view, position, position2);
            }
        });
        itemHolder.binding.recyclerView.setAdapter(adapter);
        // Loads the group's items into the new inner adapter after it has been attached to the
        // nested view.
        adapter.setResources(groups.get(position).getListInfo());
    }

    public class ResourceItemHolder extends RecyclerView.ViewHolder{

        public PersonItemNativeResourcesListBinding binding;

        /**
         * Each holder creates its layout manager and decoration once, and the constructor attaches
         * them, so rebinding does not stack extra decorations.
         */
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);

        GridItemDecoration itemDecoration = new GridItemDecoration(context);

        public ResourceItemHolder(@NonNull PersonItemNativeResourcesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.recyclerView.setLayoutManager(layoutManager);
            this.binding.recyclerView.addItemDecoration(itemDecoration);
        }

    }

    public interface OnGroupItemClickListener{
        /**
         * groupPosition indexes the outer group list and itemPosition indexes that group's item
         * list.
         */
        void onItemClick(final View view, int groupPosition, int itemPosition);
    }
}
