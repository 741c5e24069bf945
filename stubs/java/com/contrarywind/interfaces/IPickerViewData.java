// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (the library is not served by any
// registry): an option that gives its own text for a picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    /** The text the wheel shows for this option (other options show their toString()). */
    String getPickerViewText();
}
