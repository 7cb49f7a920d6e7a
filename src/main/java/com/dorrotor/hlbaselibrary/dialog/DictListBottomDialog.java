/*
 * A list bottom dialog of dictionary entries that works like its parent, except that it adds a
 * divider decoration once the parent's adapter setup has run.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.content.Context;

import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DividerItemDecoration;

public class DictListBottomDialog extends ListBottomDialogX<DictionaryResult.Dictionary> {

    public DictListBottomDialog(Context context) {
        super(context);
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        recyclerView.addItemDecoration(new DividerItemDecoration());
    }

}
