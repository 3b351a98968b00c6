/*
 * Shows a short toast about purchasing the premium version each time the view it is attached to is
 * clicked, using the purchase fragment's context.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.misano.notesin.fragment.PurchaseFragment;

public final class PremiumToastListener implements View.OnClickListener
{

    public final PurchaseFragment fragment;

    public PremiumToastListener(PurchaseFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {

        Toast.makeText(this.fragment.getContext(), "You may use this item to purchase premium version", Toast.LENGTH_SHORT).show();
    }
}
