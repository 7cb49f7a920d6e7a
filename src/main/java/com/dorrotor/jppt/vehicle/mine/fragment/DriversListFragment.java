/*
 * Declares a list fragment for AddressBean items on top of HlBaseListFragment, supplying the two
 * hooks the other list fragments also override: the adapter and the observable for the list
 * request.
 */
package com.dorrotor.jppt.vehicle.mine.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;

import io.reactivex.Observable;

public class DriversListFragment extends HlBaseListFragment<AddressBean> {
    @Override
    public BaseQuickAdapter<AddressBean, BaseViewHolder> createAdapter() {
        return null;
    }

    @Override
    public Observable<CommonResponse<CommonList<AddressBean>>> createObservable() {
        return null;
    }
}
