/*
 * On click, shows an alert dialog offering to watch a rewarded ad for the premium feature; only a
 * positive button is set, and choosing it is handled by a ProcessingDialogListener built on the
 * purchase fragment.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.misano.notesin.fragment.ProcessingDialogListener;
import com.misano.notesin.fragment.PurchaseFragment;

public final class WatchAdDialogListener implements View.OnClickListener
{

    public final PurchaseFragment fragment;

    @Override
    public final void onClick(View v)
    {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.fragment.getContext());
        alertDialog.setTitle("Watch Ad to unlock Premium Feature");
        alertDialog.setMessage("Collect 1 points by watching Rewarded Videos");
        final ProcessingDialogListener listener = new ProcessingDialogListener(this.fragment);
        alertDialog.setPositiveButton("Watch Now", listener);
        // With no negative button or cancel listener, dismissing the dialog any other way is left
        // to its defaults.
        alertDialog.create().show();
    }

    public WatchAdDialogListener(PurchaseFragment fragment)
    {

        this.fragment = fragment;
    }
}
