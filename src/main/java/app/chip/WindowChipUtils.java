/*
 * Holds two static helpers: one tints a ShapeDrawable white, the other returns the stable right
 * inset of WindowInsets.
 */
package app.chip;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.WindowInsets;

public final class WindowChipUtils {

    public static void tintWhite(ShapeDrawable sd) {
        sd.setTint(Color.WHITE);
    }

    public static int stableInsetRight(WindowInsets ws) {
        return ws.getStableInsetRight();
    }
}
