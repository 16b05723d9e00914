/*
 * Dialog listing ChannelItem entries through ItemRecyclerAdapter, where each row's background and
 * text colour come straight from its item. Tapping a row rewrites the colours of every item to
 * mark one as selected, then rebinds. All state (context, channelItems, selectedPosition,
 * unselectedTextColor) lives on the dialog, and the adapter and holders reach it through the
 * adapter's dialog field.
 */
package com.bradelor.moduleperson.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemSelectChannelLayoutBinding;
import com.bravora.commonutils.dialog.CommonDialog;

import java.util.List;

/**
 *选择频道
 *
 */

public class SelectChannelDialog extends CommonDialog {

    /**
     * Used both to inflate rows and to resolve colour resources on selection.
     */
    private Context context;
    private List<ChannelItem> channelItems;
    private int selectedPosition;
    private int unselectedTextColor;

    /**
     * Display data for one row. The selection is not stored here; it is expressed only through the
     * colours that onItemClick writes into the item.
     */
    public static class ChannelItem {
        private String text;
        private int textColor;
        /**
         * The default 0 is a fully transparent ARGB colour.
         */
        private int backgroundColor = 0;

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }

    public class ItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Every read goes through this reference, so it must be non-null before the list counts,
         * creates or binds rows.
         */
        SelectChannelDialog dialog;

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are created or bound.
            return dialog.channelItems == null ? 0 : dialog.channelItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // position indexes straight into the dialog's list, so the list must not change size
            // without the adapter being notified.
            ChannelItem channelItem = dialog.channelItems.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.binding.container.setBackgroundColor(channelItem.getBackgroundColor());
            itemViewHolder.binding.textView.setText(channelItem.getText());
            itemViewHolder.binding.textView.setTextColor(channelItem.getTextColor());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with no parent, so the root's XML layout parameters are not
            // applied.
            ItemRecyclerAdapter.ItemViewHolder viewHolder = new ItemRecyclerAdapter.ItemViewHolder(PersonItemSelectChannelLayoutBinding.inflate(LayoutInflater.from(dialog.context)));
            return viewHolder;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            private PersonItemSelectChannelLayoutBinding binding;

            public ItemViewHolder(PersonItemSelectChannelLayoutBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
                // The listener is attached once per holder. It reads the position at click time,
                // so a recycled holder reports the row it currently shows.
                binding.container.setOnClickListener(this::onItemClick);
            }

            /**
             * The selection is written into every ChannelItem's colours and the whole list then
             * rebinds. The chosen item gets the R.color.v background and R.color.q text; all
             * others get R.color.P and unselectedTextColor.
             */
            void onItemClick(View v) {
                // If the holder has no adapter position, this is -1. No index then matches, and
                // every item gets the unselected colours.
                dialog.selectedPosition = getAdapterPosition();
                for (int i = 0; i < dialog.channelItems.size(); i++) {
                    ChannelItem channelItem = dialog.channelItems.get(i);
                    if (i == dialog.selectedPosition) {
                        channelItem.setBackgroundColor(dialog.context.getResources().getColor(R.color.v));
                        channelItem.setTextColor(dialog.context.getResources().getColor(R.color.q));
                    } else {
                        channelItem.setBackgroundColor(dialog.context.getResources().getColor(R.color.P));
                        channelItem.setTextColor(dialog.unselectedTextColor);
                    }
                }
                notifyDataSetChanged();
            }
        }

    }


    /**
     * Protected, so instances come from subclasses or from this package.
     */
    protected SelectChannelDialog() {
        super(null);

    }
}
