/*
 * Fills a list with consumption records read live from the owning activity's records field, so the
 * adapter holds no data of its own and its count follows whatever that list holds when asked. Each
 * row reuses its inflated layout through a holder kept as the view tag, then shows title, place,
 * time and a signed amount whose unit comes from the record type.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Consumption;

class ConsumptionRecordAdapter extends BaseAdapter {
	final ConsumptionRecordActivity activity;
	
	ConsumptionRecordAdapter(ConsumptionRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no row is built before records is set.
		return this.activity.records == null ? 0 : this.activity.records.size();
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position , View view , final ViewGroup parent) {
		ConsumptionRecordViewHolder holder;
		
		// Only a fresh view is inflated and searched; a recycled one already carries its holder in
		// the tag, which the else branch reads back.
		if(view == null) {
			holder = new ConsumptionRecordViewHolder();
			view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.consumption_record_item, null);
			
			holder.title = (TextView)view.findViewById(R.id.title);
			holder.address = (TextView)view.findViewById(R.id.address);
			holder.time = (TextView)view.findViewById(R.id.time);
			holder.count = (TextView)view.findViewById(R.id.count);
			
			view.setTag(holder);
		} else {
            holder = (ConsumptionRecordViewHolder)view.getTag();
        }
		
		Consumption consumption = this.activity.records.get(position);
		
		holder.title.setText(consumption.getTITLE());
		holder.address.setText(this.activity.getString(R.string.consumption_place) + consumption.getADDRESS());
		holder.time.setText(this.activity.getString(R.string.consumption_time) + consumption.getTIME());
		
		// Record types outside 0 to 3 keep the empty unit, so the amount shows with no unit.
		String unit = "";
		
		if(consumption.getRECORD_TYPE() == 0){
			unit = this.activity.getString(R.string.unit_piece);
		}else if(consumption.getRECORD_TYPE() == 1){
			unit = this.activity.getString(R.string.unit_yuan);	
		}else if(consumption.getRECORD_TYPE() == 2){
			unit = this.activity.getString(R.string.unit_count);
		}else if(consumption.getRECORD_TYPE() == 3){
			unit = this.activity.getString(R.string.unit_point);
		}
		
		// TYPE 1 gives a plus sign and any other TYPE a minus, so TYPE 1 with CONSUME 20 and
		// RECORD_TYPE 1 shows "+ 20" followed by the yuan unit string.
		holder.count.setText(
			(consumption.getTYPE() == 1 ? "+ " : "- ") + 
			consumption.getCONSUME() + 
			unit
		);
		
		return view;
	}

}
