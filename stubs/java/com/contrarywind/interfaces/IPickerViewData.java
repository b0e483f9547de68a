// Stand-in for Android-PickerView (com.contrarywind, com.bigkoo.pickerview): not served on Maven Central; only the members this app calls.
package com.contrarywind.interfaces;

/** An item that gives the text a wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
