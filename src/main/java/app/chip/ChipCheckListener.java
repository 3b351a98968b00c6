package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Hands checked-state changes on to whatever listener the chip holds in its field, so the chip can
 * swap that listener without re-registering this one.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
     this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Forwards the change to the chip's internal listener, if one is set
        CompoundButton.OnCheckedChangeListener listener = this.chip.x;
        // The chip's listener may be unset; changes are then dropped quietly.
        if (listener != null) {
            listener.onCheckedChanged(button, isChecked);
        }
    }
}
