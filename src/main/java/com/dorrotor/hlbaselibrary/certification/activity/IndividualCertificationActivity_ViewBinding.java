/*
 * Connects the individual certification screen's layout to its activity. The constructor looks up
 * each required view by id under the given root view and stores it in the matching activity field.
 * Seven of those views also get a click listener that forwards to the activity's onViewClicked,
 * and their raw View references are kept here. unbind() reverses this: it nulls the activity's
 * fields, detaches the listeners and clears target. Call the constructor once after the layout is
 * set, on the UI thread, and call unbind() at most once after it.
 */
package com.dorrotor.hlbaselibrary.certification.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

public class IndividualCertificationActivity_ViewBinding implements Unbinder {
	/**
	 * Doubles as the bound/unbound marker: unbind() checks it for null and sets it to null as its
	 * last step.
	 */
	public IndividualCertificationActivity target;

	/**
	 * This and the six View fields after it hold the views that received click listeners, so
	 * unbind() can detach those listeners after the activity's own fields are nulled.
	 */
	public View genderView;

	public View nationView;

	public View birthdayView;

	public View addressView;

	public View startTimeView;

	public View endTimeView;

	public View submitView;

	@UiThread
	public IndividualCertificationActivity_ViewBinding(final IndividualCertificationActivity activity, View view) {
		this.target = activity;
		activity.idCardRecyclerView = Utils.findRequiredViewAsType(view, R.id.rvIdCard, "field 'idCardRecyclerView'", RecyclerView.class);
		activity.llIDCardInfo = Utils.findRequiredViewAsType(view, R.id.llIDCardInfo, "field 'llIDCardInfo'", LinearLayout.class);
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
		activity.cvName = Utils.findRequiredViewAsType(view, R.id.cvName, "field 'cvName'", CommonInputView.class);
		activity.cvIDCard = Utils.findRequiredViewAsType(view, R.id.cvIDCard, "field 'cvIDCard'", CommonInputView.class);
		// The untyped findRequiredView is used because the plain View is needed both for
		// setOnClickListener and for the field kept here; castView then checks that it is a
		// CommonInputView before it is stored on the activity.
		View view1 = Utils.findRequiredView(view, R.id.cvGender, "field 'cvGender' and method 'onViewClicked'");
		activity.cvGender = Utils.castView(view1, R.id.cvGender, "field 'cvGender'", CommonInputView.class);
		genderView = view1;
		// DebouncingOnClickListener collapses rapid repeat taps, so a double tap calls
		// onViewClicked once instead of twice.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onViewClicked(v);
			}
		});
		// view1 is reused for each clickable view, so the field assignment must come before view1
		// is reassigned, or unbind() would detach the wrong view.
		view1 = Utils.findRequiredView(view, R.id.cvNation, "field 'cvNation' and method 'onViewClicked'");
		activity.cvNation = Utils.castView(view1, R.id.cvNation, "field 'cvNation'", CommonInputView.class);
		nationView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onViewClicked(v);
			}
		});
		view1 = Utils.findRequiredView(view, R.id.cvBirthday, "field 'cvBirthday' and method 'onViewClicked'");
		activity.cvBirthday = Utils.castView(view1, R.id.cvBirthday, "field 'cvBirthday'", CommonInputView.class);
		birthdayView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onViewClicked(v);
			}
		});
		view1 = Utils.findRequiredView(view, R.id.cvAddress, "field 'cvAddress' and method 'onViewClicked'");
		activity.cvAddress = Utils.castView(view1, R.id.cvAddress, "field 'cvAddress'", CommonInputView.class);
		addressView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onViewClicked(v);
			}
		});
		// These two inputs get no listener and no stored View, so unbind() only nulls their
		// activity fields.
		activity.cvDetailAddress = Utils.findRequiredViewAsType(view, R.id.cvDetailAddress, "field 'cvDetailAddress'", CommonInputView.class);
		activity.cvIssuingAuthority = Utils.findRequiredViewAsType(view, R.id.cvIssuingAuthority, "field 'cvIssuingAuthority'", CommonInputView.class);
		view1 = Utils.findRequiredView(view, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime' and method 'onViewClicked'");
		activity.tvDocumentStartTime = Utils.castView(view1, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime'", TextView.class);
		startTimeView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onViewClicked(v);
			}
		});
		view1 = Utils.findRequiredView(view, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime' and method 'onViewClicked'");
		activity.tvDocumentEndTime = Utils.castView(view1, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime'", TextView.class);
		endTimeView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onViewClicked(v);
			}
		});
		// All seven listeners call the same onViewClicked with the clicked view, so the activity
		// must tell the gender, nation, birthday, address, both date and submit views apart by the
		// view it receives.
		view1 = Utils.findRequiredView(view, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
		activity.tvSubmit = Utils.castView(view1, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
		submitView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				activity.onViewClicked(v);
			}
		});
		activity.llIDCardFront = Utils.findRequiredViewAsType(view, R.id.llIDCardFront, "field 'llIDCardFront'", LinearLayout.class);
		activity.llIDCardNegative = Utils.findRequiredViewAsType(view, R.id.llIDCardNegative, "field 'llIDCardNegative'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// A local copy is read once, so the null check and the clearing below work on the same
		// reference.
		final IndividualCertificationActivity target = this.target;
		// A second unbind() call finds target already null and throws here instead of failing on
		// the nulled View fields below.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			target.idCardRecyclerView = null;
			target.llIDCardInfo = null;
			target.toolbar = null;
			target.cvName = null;
			target.cvIDCard = null;
			target.cvGender = null;
			target.cvNation = null;
			target.cvBirthday = null;
			target.cvAddress = null;
			target.cvDetailAddress = null;
			target.cvIssuingAuthority = null;
			target.tvDocumentStartTime = null;
			target.tvDocumentEndTime = null;
			target.tvSubmit = null;
			target.llIDCardFront = null;
			target.llIDCardNegative = null;
			// Each listener is an anonymous class that captures the activity, so removing it stops
			// the view from keeping the activity reachable after unbinding.
			genderView.setOnClickListener(null);
			genderView = null;
			nationView.setOnClickListener(null);
			nationView = null;
			birthdayView.setOnClickListener(null);
			birthdayView = null;
			addressView.setOnClickListener(null);
			addressView = null;
			startTimeView.setOnClickListener(null);
			startTimeView = null;
			endTimeView.setOnClickListener(null);
			endTimeView = null;
			submitView.setOnClickListener(null);
			submitView = null;
			// Cleared last, so a later unbind() reaches the exception above.
			this.target = null;
		}
	}
}
