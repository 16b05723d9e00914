package com.bravora.modulemain.listenner;

import android.view.View;

import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * What X35DeviceListAdapter tells its host about its rows. onItemClicked carries the row, its
 * position and the action code of the part that was touched (the ACTION_ constants; an extra value
 * comes with some of them).
 */
public interface OnItemChangedListener {
    /** A device card's main area (live view). */
    int ACTION_MAJOR = 1;
    /** A device card's more menu. */
    int ACTION_MENU = 2;
    /** A device card's share icon. */
    int ACTION_SHARE = 5;
    /** A device card's message menu (its alarm messages). */
    int ACTION_MESSAGE = 6;
    /** A device card's playback menu. */
    int ACTION_PLAYBACK = 7;
    /** A device card's setting menu. */
    int ACTION_SETTING = 8;
    /** The add device row. */
    int ACTION_ADD_DEVICE = 19;

    void onItemClicked(View view, ListItemInfo item, int position, int action);

    void onItemClicked(View view, ListItemInfo item, int position, int action, Object extra);

    void onItemAttach(ListItemInfo item, int position);

    void onChannelItemClicked(View view, DeviceWrapper wrapper, int position, int channel, int action);

    void onItemThirdAdClicked(View view, int position, int action);

    void onTextChange(ListItemInfo item, int position, int action, CharSequence text);
}
