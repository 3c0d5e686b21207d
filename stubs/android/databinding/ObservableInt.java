/*
 * Stand-in for the data-binding runtime's android.databinding.ObservableInt (runtime 3.x, which no
 * registry serves): an int holder that tells its observers when the value changes.
 */
package android.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
