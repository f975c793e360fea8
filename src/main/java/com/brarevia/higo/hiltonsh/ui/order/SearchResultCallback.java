/*
 * Handles a search reply. A non-zero transport code shows a toast, a connection failure for 1 and
 * a data error for any other code. A reply with RESULT_CODE 0 sends its rows to showResults, and
 * any other RESULT_CODE leaves the previous results on screen with no message.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.GetDishResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class SearchResultCallback implements ResultCallback {

    final OrderSearchFragment fragment;

    SearchResultCallback(OrderSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int resultCode, Response response) {
        if (resultCode != 0) {
            int msgRes = resultCode == 1 ? R.string.connect_failed
                    : R.string.data_error;
            ToastHelper.showResToast(fragment.getActivity(), msgRes);
            return;
        }
        if (response.getRESULT_CODE() == 0) {
            GetDishResponse resp = (GetDishResponse) response;
            fragment.showResults(resp.getROWS());
        }
    }
}
