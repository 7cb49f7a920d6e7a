/*
 * Empty abstract base activity for this module; all behaviour comes from JpptBaseActivity.
 */
package com.dorrotor.jppt.vehicle.ui.base;

import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;

public abstract class TruckBaseActivity extends JpptBaseActivity {

}
