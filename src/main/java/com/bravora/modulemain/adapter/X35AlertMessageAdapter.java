/*
 * Builds the alert tab's list from AlertMessageList entries. Each entry becomes one of three kinds
 * of row: a card for one device's messages, or a marker row that the fragment inserts under a
 * reserved devName, for loading more devices or for moving between days. In day mode, with the
 * footer turned on and the list not empty, one extra row after the data offers the next day. A
 * card draws every message it holds, or an empty notice when there are none. Taps on a card's
 * header or on a message go to OnMessageClickListener with the card's position, and for a message
 * its index within the card. Marker rows hand their taps to OnLoadMoreListener or
 * OnDayChangeListener.
 */
package com.bravora.modulemain.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemX35MessageItemBinding;
import com.bravora.modulesrc.AppStrings;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The alert tab's list: one card per device and day (its messages, the latest first, each with its
 * unread dot), and the marker rows the fragment adds by devName: "load more devices" and the foot
 * whose special type offers the previous day (0), the next day (1) or both (2). In day mode a
 * footer row offers the next day while it is visible.
 */
public class X35AlertMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The reserved devName values that turn an entry into a marker row instead of a device card.
     * The fragment must use exactly these strings.
     */
    private static final String LOAD_MORE = "JA_X35_ALERT_MSG_LIST_LOAD_MORE_DEVICE";
    private static final String FOOT = "JA_X35_ALERT_MSG_LIST_FOOT_ACTION";
    /**
     * View types as getItemViewType returns them; TYPE_FOOTER has no entry in data.
     */
    private static final int TYPE_GROUP = 0, TYPE_LOAD_MORE = 1, TYPE_FOOT = 2, TYPE_FOOTER = 3;

    /**
     * The cards and marker rows in display order. The footer is never stored here and is added
     * only in the count.
     */
    private final List<AlertMessageList> data = new ArrayList<>();
    private boolean dayMode;
    private boolean footerVisible;
    private OnMessageClickListener messageClickListener;
    private OnDayChangeListener dayChangeListener;
    private OnLoadMoreListener loadMoreListener;

    public boolean isDayMode() {
        return dayMode;
    }

    public void setDayMode(boolean dayMode) {
        this.dayMode = dayMode;
        notifyDataSetChanged();
    }

    public void setFooterVisible(boolean visible) {
        footerVisible = visible;
        notifyDataSetChanged();
    }

    public List<AlertMessageList> getData() {
        return data;
    }

    public AlertMessageList getItem(int position) {
        // Returns null for an index outside data, including the footer's.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setData(List<AlertMessageList> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<AlertMessageList> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /** Drops the cards of a device that left the account. */
    public void removeDevice(String uid) {
        // Walks backwards so that removing an entry does not shift the ones still to be checked. A
        // null uid removes nothing, but the list is still redrawn.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (uid != null && uid.equals(data.get(i).getEseeid())) {
                data.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        messageClickListener = listener;
    }

    public void setOnDayChangeListener(OnDayChangeListener listener) {
        dayChangeListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    private boolean hasFooter() {
        // All three must hold. With no cards there is no day to step from, so no footer is shown
        // even in day mode.
        return dayMode && footerVisible && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // With 5 entries and the footer shown the count is 6, and position 5 is the footer.
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data is the footer, which exists only when hasFooter is true.
        if (position >= data.size()) {
            return TYPE_FOOTER;
        }
        String name = data.get(position).getDevName();
        return LOAD_MORE.equals(name) ? TYPE_LOAD_MORE : FOOT.equals(name) ? TYPE_FOOT : TYPE_GROUP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_x35_alert_group, parent, false));
        }
        // The load-more, foot and footer types all share a bare horizontal row. Its links are
        // added at bind time, because one recycled row may be bound as any of the three.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_GROUP) {
            ((GroupHolder) holder).bind(data.get(position), position);
            return;
        }
        LinearLayout row = (LinearLayout) holder.itemView;
        // Clears the links a recycled row already holds; without this they would pile up on each
        // bind.
        row.removeAllViews();
        if (viewType == TYPE_LOAD_MORE) {
            addLink(row, R.string.message_load_more_devices, v -> {
                if (loadMoreListener != null) {
                    loadMoreListener.load();
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            addLink(row, R.string.message_next_day, v -> nextDay());
        } else {
            // The foot's special type picks its links: 0 shows only the previous day, 1 only the
            // next day, and 2 (or any other value) both, side by side.
            int special = data.get(position).getSpecialMessageType();
            if (special != 1) {
                addLink(row, R.string.message_previous_day, v -> {
                    if (dayChangeListener != null) {
                        dayChangeListener.onPreviousDay();
                    }
                });
            }
            if (special != 0) {
                addLink(row, R.string.message_next_day, v -> nextDay());
            }
        }
    }

    private void nextDay() {
        if (dayChangeListener != null) {
            dayChangeListener.onNextDay();
        }
    }

    private static void addLink(LinearLayout row, int text, View.OnClickListener listener) {
        TextView link = new TextView(row.getContext());
        int padding = (int) DensityUtil.dp2px(row.getContext(), 12);
        link.setPadding(padding, padding, padding, padding);
        link.setText(text);
        link.setTextColor(row.getContext().getResources().getColor(R.color.highlight_text));
        link.setOnClickListener(listener);
        // Each link gets width 0 and weight 1, so two links split the row evenly and a single link
        // fills it.
        row.addView(link, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** The text of an alarm type: the filter's names for the known keys, else the key. */
    static String typeText(View view, String type) {
        // Known keys map to string resources, and any other key is shown as it is. A null type
        // becomes the text "null" through String.valueOf.
        int res = "md".equals(type) ? AppStrings.motionDetection : "hd".equals(type) ? AppStrings.humanDetection
                : "one_key_call".equals(type) ? AppStrings.oneKeyCall : 0;
        return res != 0 ? view.getContext().getString(res) : String.valueOf(type);
    }

    class GroupHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView unreadTv;
        final LinearLayout messagesLl;

        GroupHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.group_name_tv);
            unreadTv = itemView.findViewById(R.id.group_unread_tv);
            messagesLl = itemView.findViewById(R.id.group_messages_ll);
        }

        void bind(AlertMessageList group, int position) {
            // Falls back to the device id when the device has no name.
            nameTv.setText(TextUtils.isEmpty(group.getDevName()) ? group.getEseeid() : group.getDevName());
            unreadTv.setVisibility(group.getUnread_count() > 0 ? View.VISIBLE : View.GONE);
            unreadTv.setText(String.valueOf(group.getUnread_count()));
            // The position captured here is the one passed to onBindViewHolder. It is handed to
            // the listener as it was at bind time.
            itemView.findViewById(R.id.group_header_ll).setOnClickListener(v -> {
                if (messageClickListener != null) {
                    messageClickListener.onItemClick(group, position);
                }
            });
            // A recycled card still holds the previous device's rows, so they are removed before
            // the new ones are drawn.
            messagesLl.removeAllViews();
            List<AlertMessageInfo> list = group.getList();
            // A card with a null or empty list shows one notice line and stops before the loop.
            if (list == null || list.isEmpty()) {
                TextView empty = new TextView(itemView.getContext());
                int padding = (int) DensityUtil.dp2px(itemView.getContext(), 12);
                empty.setPadding(padding, padding, padding, padding);
                empty.setText(R.string.message_no_device_message);
                messagesLl.addView(empty);
                return;
            }
            // One formatter serves every row of the card. It uses Locale.US, so the digits do not
            // change with the device language.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
            for (int i = 0; i < list.size(); i++) {
                AlertMessageInfo info = list.get(i);
                // The binding inflates each row and attaches it to messagesLl in one step, so the
                // rows appear in list order.
                MainItemX35MessageItemBinding row = MainItemX35MessageItemBinding.inflate(LayoutInflater.from(itemView.getContext()), messagesLl, true);
                row.eventTypeTv.setText(typeText(itemView, info.getType()));
                // The message time is in seconds. The text uses a channel number that starts at 1,
                // so channel 0 appears as "CH1" and channel 3 as "CH4".
                row.eventInfoTv.setText(format.format(new Date(info.getTime() * 1000L)) + "  CH" + (info.getChannel() + 1));
                row.unreadDotTv.setVisibility(info.isRead() ? View.GONE : View.VISIBLE);
                // Copied into a final local so that each row's listeners report their own index
                // within the card.
                final int msgIndex = i;
                row.getRoot().setOnClickListener(v -> {
                    if (messageClickListener != null) {
                        messageClickListener.onMessageClick(group, position, msgIndex);
                    }
                });
                row.getRoot().setOnLongClickListener(v -> {
                    if (messageClickListener != null) {
                        messageClickListener.onMessageLongClick(group, position, msgIndex);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
            }
        }
    }

    public interface OnMessageClickListener {
        void onItemClick(@NonNull AlertMessageList messageList, int position);

        void onMessageLongClick(@NonNull AlertMessageList messageList, int position, int msgIndex);

        void onMessageClick(@NonNull AlertMessageList messageList, int position, int msgIndex);
    }

    public interface OnDayChangeListener {
        void onPreviousDay();

        void onNextDay();
    }

    public interface OnLoadMoreListener {
        void load();
    }
}
