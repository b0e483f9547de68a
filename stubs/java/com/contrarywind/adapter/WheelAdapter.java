// Stand-in for Android-PickerView (com.contrarywind, com.bigkoo.pickerview): not served on Maven Central; only the members this app calls.
package com.contrarywind.adapter;

/** The items of a wheel. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
