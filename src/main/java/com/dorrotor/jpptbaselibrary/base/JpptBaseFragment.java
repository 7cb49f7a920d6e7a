/*
 * Empty abstract base fragment; subclasses get only what HLBaseFragment provides.
 */
package com.dorrotor.jpptbaselibrary.base;

import com.dorrotor.hlbaselibrary.ui.fragment.HLBaseFragment;

public abstract class JpptBaseFragment extends HLBaseFragment {

}
