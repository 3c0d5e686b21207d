/*
 * Stand-in for MultiType's TypePool: the item classes that a MultiTypeAdapter knows, each with its
 * binder and the linker that picks among the binders of one class. An index is a view type.
 */
package me.drakeet.multitype;

import java.util.ArrayList;
import java.util.List;

public final class TypePool {

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    private final List<Linker<?>> linkers = new ArrayList<>();

    void register(Class<?> clazz, ItemViewBinder<?, ?> binder, Linker<?> linker) {
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
    }

    void unregister(Class<?> clazz) {
        for (int i = classes.size() - 1; i >= 0; i--) {
            if (classes.get(i) == clazz) {
                classes.remove(i);
                binders.remove(i);
                linkers.remove(i);
            }
        }
    }

    /** The first index of the class itself, else of the first registered class it extends; -1 if none. */
    int firstIndexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        for (int i = 0; index < 0 && i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                index = i;
            }
        }
        return index;
    }

    public int size() {
        return classes.size();
    }

    public ItemViewBinder<?, ?> getItemViewBinder(int index) {
        return binders.get(index);
    }

    Linker<?> getLinker(int index) {
        return linkers.get(index);
    }
}
