package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import q7.i_2;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Chip chip = this.chip;
        i_2.a_2<Chip> listener = chip.z;
        if (listener != null) {
            q7.a_2 groupListener = (q7.a_2) listener;
            q7.b_2 group = groupListener.a;
            // A checked chip goes through group.a and an unchecked one through group.e. group.d()
            // runs only when that call returns true.
            if (checked ? group.a(chip) : group.e(chip, group.e)) {
                group.d();
            }
        }
        // The chip's own listener runs after the group step, and runs even when no group listener
        // is set.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.y;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
        }
    }
}
