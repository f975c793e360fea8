/*
 * Fills the payment confirm screen from activity.order on the UI thread. It first applies the
 * status rules, then builds an ordered label-to-value map of coupons, count-based activities,
 * points and pre-paid amount. The map is handed to SummaryAdapter for the list.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.PaymentOrder;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipActivity;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipCoupon;

import java.util.LinkedHashMap;

class UpdateOrderViewRunnable implements Runnable {
    final PaymentConfirmActivity activity;

    UpdateOrderViewRunnable(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A bundled order that is not awaiting payment stays viewable as an order detail with the
        // OK button hidden. A fetched order in that state instead shows a closing message and
        // stops here.
        if (activity.orderFromBundle) {
            if (activity.order.getSTATUS() != PaymentOrder.STATUS_TO_PAY) {
                activity.titleView.setText(R.string.order_detail);
                activity.okButton.setVisibility(View.GONE);
            }
        } else {
            if (activity.order.getSTATUS() != PaymentOrder.STATUS_TO_PAY) {
                activity.showMessageRes(activity.order.getSTATUS() == PaymentOrder.STATUS_CANCELED ? R.string.payment_order_cancelled : R.string.payment_order_has_confirmed);

                return;
            }
        }

        // Only an order awaiting payment can be confirmed.
        activity.okButton.setEnabled(activity.order.getSTATUS() == PaymentOrder.STATUS_TO_PAY);

        // LinkedHashMap keeps insertion order, so rows appear as coupons, count-based card,
        // points, then pre-paid card.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

        if (activity.order.getPAYMENTS() != null) {
            if (activity.order.getPAYMENTS().getCOUPONS() != null) {
                String coupons = "";

                for (VipCoupon coupon : activity.order.getPAYMENTS().getCOUPONS()) {
                    // Each title is added with a leading separator, and replaceFirst below strips
                    // the first one; for example, titles A and B build 、A、B, which becomes A、B. An
                    // empty list still adds a row, with an empty value.
                    coupons = coupons + "、" + coupon.getCOUPON_INFO().TITLE;
                }

                map.put(activity.getString(R.string.coupons), coupons.replaceFirst("、", ""));
            }

            if (activity.order.getPAYMENTS().getCOUNT_BASED_ACTIVITIES() != null) {
                String accumulations = "";

                for (VipActivity vipActivity : activity.order.getPAYMENTS().getCOUNT_BASED_ACTIVITIES()) {
                    accumulations = accumulations + "、" + vipActivity.getACTIVITY_INFO().ACTIVITY_NAME + " " + vipActivity.getCONSUME_VALUE() + activity.getString(R.string.unit_count);
                }

                map.put(activity.getString(R.string.accumulation_card), accumulations.replaceFirst("、", ""));
            }
        }

        // Points and the pre-paid amount each get a row only when greater than zero.
        if (activity.order.getPOINTS_AMOUNT() > 0) {
            map.put(activity.getString(R.string.points), "" + activity.order.getPOINTS_AMOUNT());
        }

        if (activity.order.getAMOUNT() > 0) {
            map.put(activity.getString(R.string.pre_paid_card), "" + activity.order.getAMOUNT());
        }

        activity.listView.setAdapter(new SummaryAdapter(activity, activity.getBaseContext(), map));
    }
}
