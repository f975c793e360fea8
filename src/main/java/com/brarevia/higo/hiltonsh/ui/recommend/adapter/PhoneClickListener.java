package com.brarevia.higo.hiltonsh.ui.recommend.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarevia.higo.hiltonsh.R;

/**
 * Asks before dialing the recommendation's phone, as the home screen does for the booking number.
 * Confirm calls at once with ACTION_CALL; cancel only closes the dialog.
 */
class PhoneClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final RecommendAdapter adapter;
    final int position;

    PhoneClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage(adapter.context.getString(R.string.call_book_num,
                adapter.recommends.get(position).getTEL()));
        builder.setPositiveButton(R.string.confirm, this);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                + adapter.recommends.get(position).getTEL()));
        adapter.context.startActivity(intent);
    }
}
