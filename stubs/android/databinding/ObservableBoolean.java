/*
 * Stand-in for the data-binding runtime's android.databinding.ObservableBoolean (runtime 3.x, which
 * no registry serves): a boolean holder that tells its observers when the value changes.
 */
package android.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
