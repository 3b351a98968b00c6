/*
 * Keeps final references to the views of fragment_purchase, so code can reach the title, price and
 * txtDiamond texts and the purchase button without id lookups.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout fragment_purchase.
 */
public final class FragmentPurchaseBinding {

    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView priceText;
    public final Button purchase;
    public final TextView txtDiamond;

    /**
     * The two Button arguments are adjacent, so passing them in swapped order compiles but stores
     * the wrong one.
     */
    public FragmentPurchaseBinding(ConstraintLayout rootView, ImageView diamond, TextView titleText, TextView priceText,
            Button purchase, Button rewardedvideobtn, TextView txtDiamond) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.purchase = purchase;
        this.txtDiamond = txtDiamond;
    }
}
