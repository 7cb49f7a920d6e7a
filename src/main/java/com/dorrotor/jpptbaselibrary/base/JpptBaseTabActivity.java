/*
 * Empty abstract base tab activity; subclasses get only what HLBaseTabActivity provides.
 */
package com.dorrotor.jpptbaselibrary.base;

import com.dorrotor.hlbaselibrary.ui.activity.HLBaseTabActivity;

public abstract class JpptBaseTabActivity extends HLBaseTabActivity {

}
