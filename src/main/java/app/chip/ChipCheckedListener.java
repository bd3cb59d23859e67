/*
 * Forwards a chip's checked-state changes to the two listeners held on the Chip, skipping either
 * one when it is null. The internal MaterialCheckable listener goes first and receives the Chip
 * itself. The ordinary CompoundButton listener goes second and receives the original button.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import com.google.android.material.internal.MaterialCheckable;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Chip chip = this.chip;
        MaterialCheckable.OnCheckedChangeListener<Chip> listener = chip.onCheckedChangeListenerInternal;
        if (listener != null) {
            listener.onCheckedChanged(chip, checked);
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
        }
    }
}
