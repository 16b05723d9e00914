package com.contrarywind.adapter;

/**
 * Stand-in for Android-PickerView's wheel adapter (the library is not served by any registry
 * here): the items a WheelView scrolls through.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
