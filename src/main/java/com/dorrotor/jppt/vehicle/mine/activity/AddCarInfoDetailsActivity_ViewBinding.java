/*
 * Binds the add-car-details activity's views from a root view, and routes clicks on eight of them
 * to the activity's single onClick(View) handler. The constructor looks up each view by resource
 * id and writes it into a field of the activity. The views that take clicks are also kept in this
 * object's own fields, so that unbind can later detach their listeners. Every lookup is required,
 * so construction must come after a layout that holds all the listed ids is in place. unbind then
 * clears the activity's fields and the listeners, and may be called only once per binding.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;

public class AddCarInfoDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The activity that receives the bound views. unbind sets this to null, and a null value is
     * how a second unbind call is detected.
     */
    public AddCarInfoDetailsActivity target;

    /**
     * Each of these view fields holds a clickable view only so that unbind can clear its listener.
     * The activity's own typed fields are cleared separately.
     */
    public View viewCarType;
    public View viewPlateColor;
    public View viewUseType;
    public View viewEnergyType;
    public View viewAxle;
    public View viewTrailerType;
    public View viewTrailerUseType;
    public View viewSubmit;

    /**
     * Precondition: source must contain every id used below. Utils.findRequiredView and
     * findRequiredViewAsType throw an IllegalStateException when a view is missing, and the
     * message includes the field description string.
     */
    @UiThread
    public AddCarInfoDetailsActivity_ViewBinding(AddCarInfoDetailsActivity target, View source) {

        this.target = target;

        // Scratch variable reused for each clickable view. The view is found once as a plain View,
        // then cast for the activity field, stored here, and given the listener.
        View e;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HLCommonToolbar.class);
        target.cvUserName = Utils.findRequiredViewAsType(source, R.id.cv_user_name, "field 'cvUserName'", CommonInputView.class);
        target.cvPlate = Utils.findRequiredViewAsType(source, R.id.cv_plate, "field 'cvPlate'", CommonInputView.class);
        target.cvTrafficLicense = Utils.findRequiredViewAsType(source, R.id.cv_traffic_license, "field 'cvTrafficLicense'", CommonInputView.class);
        // For click targets, the lookup and the cast are split so that the same untyped view can
        // be stored and given a listener.
        e = Utils.findRequiredView(source, R.id.cv_car_type, "field 'cvCarType' and method 'onClick'");
        target.cvCarType = Utils.castView(e, R.id.cv_car_type, "field 'cvCarType'", CommonInputView.class);
        viewCarType = e;
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession. Its
        // debounce flag is shared by all such listeners, so a fast tap on a second field is
        // dropped as well.
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every click target passes the tapped view to the same method, so the activity's
                // onClick must branch on view.getId() to tell them apart.
                target.onClick(view);
            }
        });
        e = Utils.findRequiredView(source, R.id.cv_plate_color, "field 'cvPlateColor' and method 'onClick'");
        target.cvPlateColor = Utils.castView(e, R.id.cv_plate_color, "field 'cvPlateColor'", CommonInputView.class);
        viewPlateColor = e;
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        e = Utils.findRequiredView(source, R.id.cv_use_type, "field 'cvUseType' and method 'onClick'");
        target.cvUseType = Utils.castView(e, R.id.cv_use_type, "field 'cvUseType'", CommonInputView.class);
        viewUseType = e;
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Input fields without click handling need only the typed lookup, and unbind only nulls
        // them.
        target.cvIdentificationCode = Utils.findRequiredViewAsType(source, R.id.cv_identification_code, "field 'cvIdentificationCode'", CommonInputView.class);
        e = Utils.findRequiredView(source, R.id.cv_energy_type, "field 'cvEnergyType' and method 'onClick'");
        target.cvEnergyType = Utils.castView(e, R.id.cv_energy_type, "field 'cvEnergyType'", CommonInputView.class);
        viewEnergyType = e;
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        e = Utils.findRequiredView(source, R.id.cv_axle, "field 'cvAxle' and method 'onClick'");
        target.cvAxle = Utils.castView(e, R.id.cv_axle, "field 'cvAxle'", CommonInputView.class);
        viewAxle = e;
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.cvApprovedLoadQuality = Utils.findRequiredViewAsType(source, R.id.cv_approved_load_quality, "field 'cvApprovedLoadQuality'", CommonInputView.class);
        target.cvTotalQuality = Utils.findRequiredViewAsType(source, R.id.cv_total_quality, "field 'cvTotalQuality'", CommonInputView.class);
        target.cvLength = Utils.findRequiredViewAsType(source, R.id.cv_length, "field 'cvLength'", CommonInputView.class);
        target.cvWidth = Utils.findRequiredViewAsType(source, R.id.cv_width, "field 'cvWidth'", CommonInputView.class);
        target.cvBalustradeWidth = Utils.findRequiredViewAsType(source, R.id.cv_balustrade_width, "field 'cvBalustradeWidth'", CommonInputView.class);
        target.cvTrailerPlate = Utils.findRequiredViewAsType(source, R.id.cv_trailer_plate, "field 'cvTrailerPlate'", CommonInputView.class);
        e = Utils.findRequiredView(source, R.id.cv_trailer_type, "field 'cvTrailerType' and method 'onClick'");
        target.cvTrailerType = Utils.castView(e, R.id.cv_trailer_type, "field 'cvTrailerType'", CommonInputView.class);
        viewTrailerType = e;
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        e = Utils.findRequiredView(source, R.id.cv_trailer_use_type, "field 'cvTrailerUseType' and method 'onClick'");
        target.cvTrailerUseType = Utils.castView(e, R.id.cv_trailer_use_type, "field 'cvTrailerUseType'", CommonInputView.class);
        viewTrailerUseType = e;
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.cvTrailerCode = Utils.findRequiredViewAsType(source, R.id.cv_trailer_code, "field 'cvTrailerCode'", CommonInputView.class);
        // trailerInfo is checked as a CardView, unlike the CommonInputView fields around it. If
        // the layout uses another type there, the cast fails at bind time.
        target.trailerInfo = Utils.findRequiredViewAsType(source, R.id.trailer_info, "field 'trailerInfo'", CardView.class);
        // The submit button is a TextView, but it goes to the same onClick(View) as the selectable
        // fields.
        e = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(e, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = e;
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so that the field can be cleared first. If the field is
        // already null, unbind has run before, and this call throws instead of using the view
        // fields, which are now null.
        AddCarInfoDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to the bound views, so that the fields read as null
        // after unbinding.
        target.titleBar = null;
        target.cvUserName = null;
        target.cvPlate = null;
        target.cvTrafficLicense = null;
        target.cvCarType = null;
        target.cvPlateColor = null;
        target.cvUseType = null;
        target.cvIdentificationCode = null;
        target.cvEnergyType = null;
        target.cvAxle = null;
        target.cvApprovedLoadQuality = null;
        target.cvTotalQuality = null;
        target.cvLength = null;
        target.cvWidth = null;
        target.cvBalustradeWidth = null;
        target.cvTrailerPlate = null;
        target.cvTrailerType = null;
        target.cvTrailerUseType = null;
        target.cvTrailerCode = null;
        target.trailerInfo = null;
        target.tvSubmit = null;

        // Listeners are removed before the views are dropped, so a click on a view that is still
        // attached can no longer reach the activity.
        viewCarType.setOnClickListener(null);
        viewCarType = null;
        viewPlateColor.setOnClickListener(null);
        viewPlateColor = null;
        viewUseType.setOnClickListener(null);
        viewUseType = null;
        viewEnergyType.setOnClickListener(null);
        viewEnergyType = null;
        viewAxle.setOnClickListener(null);
        viewAxle = null;
        viewTrailerType.setOnClickListener(null);
        viewTrailerType = null;
        viewTrailerUseType.setOnClickListener(null);
        viewTrailerUseType = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
