/*
 * Gives the chip's view its outline. When the chip's t drawable is set, that drawable fills the
 * outline; otherwise the outline's alpha is set to 0, making it fully transparent.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
     this.chip = chip;
    }

    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        com.google.android.material.chip.a_2 drawable = this.chip.t;
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0F);
        }
    }
}
