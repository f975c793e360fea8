package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.widget.TextView;

/**
 * 支付订单查看器
 *
 */
class PaymentOrderViewHolder {
    /**
     * 订单号
     */
    TextView num;

    /**
     * 更新时间
     */
    TextView time;

    /**
     * 状态
     */
    TextView status;

    /**
     * 操作
     */
    TextView operate;
}
