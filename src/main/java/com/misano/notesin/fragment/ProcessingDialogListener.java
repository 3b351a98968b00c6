/*
 * Dialog click handler tied to a PurchaseFragment, whose context it uses. Whichever button is
 * pressed, it shows a progress dialog, then after 4000 ms on the main thread it shows a "Please
 * try after some time" toast and dismisses the dialog. No other work runs in between.
 */
package com.misano.notesin.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ProcessingDialogListener implements DialogInterface.OnClickListener {
    public final PurchaseFragment fragment;

    public ProcessingDialogListener(PurchaseFragment purchaseFragment) {
        this.fragment = purchaseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final PurchaseFragment purchaseFragment = this.fragment;
        // The four-argument ProgressDialog.show makes the dialog indeterminate and not cancelable,
        // so it stays up until the delayed runnable dismisses it.
        final ProgressDialog show = ProgressDialog.show(purchaseFragment.getContext(), "", "Loading. Please wait...", true);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                Toast.makeText(ProcessingDialogListener.this.fragment.getContext(), "Please try after some time", Toast.LENGTH_SHORT).show();
                show.dismiss();
            }
        }, 4000);
    }
}
