/*
 * Empty abstract base fragment for this module; all behaviour comes from JpptBaseFragment.
 */
package com.dorrotor.jppt.vehicle.ui.base;

import com.dorrotor.jpptbaselibrary.base.JpptBaseFragment;

public abstract class TruckBaseFragment extends JpptBaseFragment {

}
