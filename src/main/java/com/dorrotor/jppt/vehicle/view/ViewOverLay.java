/*
 * A View subclass whose three constructors each call init. init does nothing, so the view draws
 * and behaves like a plain View.
 */
package com.dorrotor.jppt.vehicle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ViewOverLay extends View {
    public ViewOverLay(Context context) {
        super(context);
        init(context);
    }

    public ViewOverLay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewOverLay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so it is the single place for shared setup.
     */
    public final void init(Context context) {

    }
}
