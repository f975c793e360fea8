/*
 * Starts a dish search when the keyboard's search action fires. An empty field gives a toast
 * instead. Otherwise a GetDishRequest with the typed text as its name pattern is sent, and the
 * reply goes to the fragment's searchCallback.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.request.GetDishRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class SearchEditorActionListener
        implements TextView.OnEditorActionListener {

    final OrderSearchFragment fragment;

    SearchEditorActionListener(OrderSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (TextUtils.isEmpty(fragment.searchEdit.getText().toString())) {
                    ToastHelper.showResToast(fragment.getActivity(), R.string.input_null);
                } else {
                    GetDishRequest request = new GetDishRequest();
                    request.setNAME_PATTERN(fragment.searchEdit.getText().toString());
                    new HttpRequest(request, fragment.searchCallback, fragment.getActivity());
                }
                break;
        }
        // Every action id, search or not, is reported as handled, so the field's default handling
        // of other actions never runs.
        return true;
    }
}
