/*
 * A DatePickerDialog whose negative button is labelled as a close button. Both constructors hand
 * their arguments to the matching superclass constructor and then add that button. onStop is
 * replaced with an empty body.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.app.DatePickerDialog;
import android.content.Context;

import com.brarevia.higo.hiltonsh.R;

public class CloseableDatePickerDialog extends DatePickerDialog {


    public CloseableDatePickerDialog(Context context, int theme,
                                     OnDateSetListener listener,
                                     int year,
                                     int monthOfYear,
                                     int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
        addCloseButton(context);
    }

    public CloseableDatePickerDialog(Context context,
                                     OnDateSetListener listener,
                                     int year,
                                     int monthOfYear,
                                     int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
        addCloseButton(context);
    }

    private void addCloseButton(Context context) {
        // Setting BUTTON_NEGATIVE replaces whatever negative button the superclass set up. The
        // listener receives this dialog but does nothing on click.
        setButton(DatePickerDialog.BUTTON_NEGATIVE, context.getString(R.string.close), new CloseButtonListener(this));
    }
    /**
     * Because super is not called, none of the superclass's onStop handling runs when the dialog
     * stops.
     */
    @Override
    protected void onStop() {

    }
}
