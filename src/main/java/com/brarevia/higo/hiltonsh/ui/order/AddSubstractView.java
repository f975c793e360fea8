package com.brarevia.higo.hiltonsh.ui.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;

public class AddSubstractView extends RelativeLayout implements View.OnClickListener {
	
	
	public AddSubstractView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		init(context, attr);
	}
	
	public AddSubstractView(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr);
	}
	
	private void init(Context context, AttributeSet attr) {
		// The layout comes from the first styleable attribute. If it is missing the id is 0 and
		// inflate throws. The layout must contain add, substract and count.
		TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.ASStyle);
		int layoutId = ta.getResourceId(0, 0);
		ta.recycle();
		LayoutInflater.from(context).inflate(layoutId, this);
		
		addButton = findViewById(R.id.add);
		subtractButton = findViewById(R.id.substract);
		countView = (TextView) findViewById(R.id.count);
		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);
	}

	private TextView countView;
	
	private View addButton;
	
	private View subtractButton;
	
	public void increase() {
		setCount(getCount() + 1);
		if (listener != null) {
			listener.onItemAction(this, getCount());
		}
	}
	
	public void setCount(int i) {
		countView.setText("" + i);
	}
	
	private ItemActionListener listener;
	
	public void setListener(ItemActionListener l) {
		listener = l;
	}

	public void decrease() {
		// The count never goes below 0, and at 0 the listener is not called.
		if (getCount() > 0) {
			setCount(getCount() - 1);
			if (listener != null) {
				listener.onItemAction(this, getCount());
			}
		}
	}

	public int getCount() {
		// The TextView text is the only store of the count. Empty text reads as 0, and non-numeric
		// text throws NumberFormatException.
		return TextUtils.isEmpty(countView.getText()) ? 0 : Integer.valueOf(countView.getText().toString());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add:
			increase();
			break;
		case R.id.substract:
			decrease();
			break;
		}
	}

}
