/*
 * Sectioned date list built on SectionedRecyclerViewAdapter: there is one section per string in
 * dates, its header shows that string, and its items are the resources whose date equals it. There
 * are no footers. Counting and item lookup both scan the whole resources list on each call,
 * matching with equals, so items keep their order from resources inside each section. A resource
 * whose date is null or is not in dates appears in no section. Binding an item only resolves its
 * index in resources and logs it; no views are set.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemDateBinding;
import com.bradelor.moduleperson.databinding.PersonItemNativeResourcesBinding;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalResourcesRecycleAdapter extends SectionedRecyclerViewAdapter<LocalResourcesRecycleAdapter.DateItemHolder, LocalResourcesRecycleAdapter.ResourceItemHolder, LocalResourcesRecycleAdapter.FootItemHolder> {

    private Context context;
    private List<ResourceInfo> resources;
    private List<String> dates;

    private static final int sectionColor = R.color.section_color;

    private int currentSection;

    public LocalResourcesRecycleAdapter(Context context, List<ResourceInfo> resources, List<String> dates) {
        this.context = context;
        this.resources = resources;
        this.dates = dates;
    }

    /**
     * 根据 section 统计子条目的数量
     * @param section
     * @return
     */
    private int countItemsInSection(int section){
        // Example: dates [a, b] with resource dates [a, b, a] gives a count of 2 for section 0 and
        // 1 for section 1. The temporary list is built only to take its size.
        List<ResourceInfo> resourceInfos = new ArrayList<>();
        for (int i = 0; i < resources.size(); i++) {
            if (dates.get(section).equals(resources.get(i).getDate())) {
                resourceInfos.add(resources.get(i));
            }
        }
        return resourceInfos.size();
    }

    /**
     * Returns the index in resources of the item at relativePosition within the given section.
     */
    private int indexOfItemInSection(int section, int relativePosition) {
        // Counts matching resources in list order until the requested one is reached. Example:
        // with the same data, section 0 and relativePosition 1 return index 2. It returns -1 when
        // the section has fewer matches than requested.
        int seen = 0;
        for (int i = 0; i < resources.size(); i++) {
            if (dates.get(section).equals(resources.get(i).getDate())) {
                if (seen == relativePosition) {
                    return i;
                }
                seen++;
            }
        }
        return -1;
    }

    @Override
    protected int getItemCountForSection(int section) {
        return countItemsInSection(section);
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Because no section has a footer, the footer create and bind methods below can return
        // null and do nothing.
        return false;
    }

    @Override
    protected int getSectionCount() {
        // A null dates list yields zero sections, and so no rows.
        return dates == null ? 0 : dates.size();
    }

    @NonNull
    @Override
    protected ResourceItemHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        PersonItemNativeResourcesBinding binding = PersonItemNativeResourcesBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ResourceItemHolder(binding);
    }

    @Override
    protected DateItemHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        PersonItemDateBinding dateBinding = PersonItemDateBinding.inflate(LayoutInflater.from(context), parent, false);
        return new DateItemHolder(dateBinding);
    }

    @Nullable
    @Override
    protected FootItemHolder onCreateSectionFooterViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindItemViewHolder(ResourceItemHolder itemViewHolder, int section, int relativePosition) {
        // Despite its name this field receives an index into resources, not a section number, and
        // each item bind overwrites it.
        currentSection = indexOfItemInSection(section, relativePosition);
        Log.d("RecycleAdapter", "section is " + section + " position is " + relativePosition);
        ResourceInfo resourceInfo = resources.get(currentSection);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(DateItemHolder headerViewHolder, int section) {
        // The header shows the section's date string exactly as it is stored in dates.
        headerViewHolder.binding.textView.setText(dates.get(section));
    }

    @Override
    protected void onBindSectionFooterViewHolder(FootItemHolder footerViewHolder, int section) {

    }

    @Override
    public int getItemCount() {
        // One row per item matched to a header plus one header per date, and no footers, as
        // counted by the base adapter from the sections.
        return super.getItemCount();
    }

    public class ResourceItemHolder extends RecyclerView.ViewHolder{

        public PersonItemNativeResourcesBinding binding;

        public ResourceItemHolder(@NonNull PersonItemNativeResourcesBinding dateBinding) {
            super(dateBinding.getRoot());
            this.binding = dateBinding;
        }
    }

    public class DateItemHolder extends RecyclerView.ViewHolder{

        public PersonItemDateBinding binding;

        public DateItemHolder(@NonNull PersonItemDateBinding dateBinding) {
            super(dateBinding.getRoot());
            this.binding = dateBinding;
        }
    }

    public class FootItemHolder extends RecyclerView.ViewHolder {

        /**
         * Only referenced as the adapter's footer type; footer creation returns null instead of
         * constructing one.
         */
        protected FootItemHolder() {
            super(null);
        }
    }

    /**
     * A serializable record of one local file. Its date string is the key that places it in a
     * section, and the other fields are plain values.
     */
    public static class ResourceInfo implements Serializable {
        private String filePath;
        private long timeMillis;
        private String title;
        private String videoDuration;
        private boolean isPicture;
        private boolean isChecked;
        private boolean isBroken; //已损坏的条目
        private String date; //说明该条目归属于哪一天

        public String getDate() {
            return date;
        }
        public String getFilePath() {
            return filePath;
        }
        public long getTimeMillis() {
            return timeMillis;
        }
        public String getTitle() {
            return title;
        }
        public String getVideoDuration() {
            return videoDuration;
        }
        public boolean isPicture() {
            return isPicture;
        }
        public boolean isChecked() {
            return isChecked;
        }
        public boolean isBroken() {
            return isBroken;
        }
        public void setDate(String date) {
            this.date = date;
        }
        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
        public void setTimeMillis(long timeMillis) {
            this.timeMillis = timeMillis;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }
        public void setPicture(boolean picture) {
            isPicture = picture;
        }
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
        public void setBroken(boolean broken) {
            isBroken = broken;
        }
    }
}
