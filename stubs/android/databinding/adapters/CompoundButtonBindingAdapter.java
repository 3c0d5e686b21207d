/*
 * Stand-in for the data-binding runtime's android.databinding.adapters.CompoundButtonBindingAdapter
 * (runtime 3.x, which no registry serves).
 */
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    /** Checks the button unless it already is (so no change listener fires for nothing). */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
