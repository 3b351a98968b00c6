/*
 * Closes the dialog it is attached to whatever button was pressed, and serves as the exit dialog's
 * No action.
 */
package com.misano.notesin.fragment;

import android.content.DialogInterface;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
