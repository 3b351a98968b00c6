/*
 * Long-click handler that marks every long press as consumed by returning true.
 */
package app.adapter;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
