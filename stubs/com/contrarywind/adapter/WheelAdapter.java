/*
 * Stand-in for the Android-PickerView library's WheelAdapter (com.contrarywind), which no registry
 * here serves: the items a WheelView shows.
 */
package com.contrarywind.adapter;

/**
 * The items of a wheel, by index.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
