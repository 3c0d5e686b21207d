/*
 * Stand-in for the data-binding runtime's android.databinding.ObservableField (runtime 3.x, which
 * no registry serves): a value holder that tells its observers when the value changes.
 */
package android.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
