/*
 * Lists the label and value pairs of a payment summary map as two-text rows, in the map's
 * iteration order. Row views are recycled through a ViewHolder kept as the view's tag. The
 * pre-paid card row's value gets a different colour from the other rows.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class SummaryAdapter extends BaseAdapter {
    final PaymentConfirmActivity activity;
    Context context;
    LinkedHashMap<String, String> map;
    /**
     * Keys copied from the map in insertion order, so row i shows the i-th inserted label. It
     * stays null when the map is null; getCount then returns 0 and no row is requested.
     */
    List<String> keys;
    LayoutInflater inflater;

    SummaryAdapter(PaymentConfirmActivity activity, Context context, LinkedHashMap<String, String> map) {
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.map = map;

        if (this.map != null) {
            keys = new ArrayList<String>(this.map.keySet());
        }
    }

    @Override
    public int getCount() {
        return map == null ? 0 : map.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.payment_confirm_list_item, null);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so the text views need no new lookup.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleText.setText(keys.get(i));
        holder.contentText.setText(map.get(keys.get(i)));

        // The pre-paid card row is recognised by comparing its label with the localized
        // pre_paid_card string, so the key must be exactly that text.
        if (activity.getString(R.string.pre_paid_card).equals(keys.get(i))) {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.coupon_get_txt_normal));
        } else {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.user_center_item_txt));
        }

        return convertView;
    }
}
