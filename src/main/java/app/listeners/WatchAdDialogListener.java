package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.misano.notesin.fragment.ProcessingDialogListener;
import com.misano.notesin.fragment.PurchaseFragment;

/**
 * Builds a new dialog on every click; no instance is kept between clicks.
 */
public final class WatchAdDialogListener implements View.OnClickListener
{

    public final PurchaseFragment fragment;

    @Override
    public final void onClick(View v)
    {

        final androidx.appcompat.app.d_2.a_2 alertDialog = new androidx.appcompat.app.d_2.a_2(this.fragment.q());
        final AlertController.b_2 params = alertDialog.a;
        params.d = "Watch Ad to unlock Premium Feature";
        params.f = "Collect 1 points by watching Rewarded Videos";
        // The "Watch Now" text and this listener are set together, so the dialog's one action runs
        // ProcessingDialogListener on the fragment.
        final ProcessingDialogListener listener = new ProcessingDialogListener(this.fragment);
        params.g = "Watch Now";
        params.h = listener;
        alertDialog.a().show();
    }

    public WatchAdDialogListener(PurchaseFragment fragment)
    {

        this.fragment = fragment;
    }
}
