// Stand-in for Android-PickerView 4.x (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the view inflated from the layout given to TimePickerBuilder.setLayoutRes. */
public interface CustomListener {
    void customLayout(View v);
}
