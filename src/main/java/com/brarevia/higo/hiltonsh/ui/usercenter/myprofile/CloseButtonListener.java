/*
 * Click listener for the date dialog's close button. Its body is empty, so a press only brings the
 * dialog's usual dismiss on button click.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.content.DialogInterface;

class CloseButtonListener implements DialogInterface.OnClickListener {

    final CloseableDatePickerDialog dialog;

    CloseButtonListener(CloseableDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

}
