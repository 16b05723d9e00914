package com.bravora.modulemain.x350.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * What a bottom check dialog of the settings shows: its title, its rows and its two buttons.
 * Rows and buttons change in place; the dialog follows their changes.
 */
public class X35BottomCheckDialogModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableArrayList<Item> listData = new ObservableArrayList<>();
    public final ObservableField<String> leftBtnName = new ObservableField<>();
    public final ObservableField<String> rightBtnName = new ObservableField<>();
    public final ObservableBoolean rightBtnGone = new ObservableBoolean(true);
    public final ObservableBoolean showCamouflageStyle = new ObservableBoolean();

    public X35BottomCheckDialogModel() {
    }

    public X35BottomCheckDialogModel(String title) {
        this.title.set(title);
    }

    /**
     * A row: type 1 a check row, type 2 a row with a right-hand action text; key is what the
     * caller matches the row by.
     */
    public static class Item {
        public final int type;
        public final ObservableField<String> title = new ObservableField<>();
        public final ObservableField<String> subtitleText = new ObservableField<>();
        public final ObservableField<String> key = new ObservableField<>();
        public final ObservableBoolean isChecked = new ObservableBoolean();
        public final ObservableBoolean checkboxShow = new ObservableBoolean();
        public final ObservableInt titleColor = new ObservableInt(0xff2a363e);
        public final ObservableBoolean rightTextShow = new ObservableBoolean();
        public final ObservableField<String> rightText = new ObservableField<>();
        public final ObservableInt rightTextColor = new ObservableInt(0xff4d94ff);

        public Item(int type, String title) {
            this(type, title, "", title);
        }

        public Item(int type, String title, String subtitle, String key) {
            this.type = type;
            this.title.set(title);
            this.subtitleText.set(subtitle);
            this.key.set(key);
        }
    }
}
