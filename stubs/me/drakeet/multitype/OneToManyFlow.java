/*
 * Stand-in for MultiType's OneToManyFlow and OneToManyEndpoint: registers one item class to
 * several binders, of which a Linker or ClassLinker picks one for each item.
 */
package me.drakeet.multitype;

/**
 * Registers the item class once per binder given to `to`, all sharing one linker;
 * `withClassLinker` maps the chosen binder class to its array index.
 */
public final class OneToManyFlow<T> {

    private final MultiTypeAdapter adapter;
    private final Class<? extends T> clazz;
    private ItemViewBinder<T, ?>[] binders;

    OneToManyFlow(MultiTypeAdapter adapter, Class<? extends T> clazz) {
        this.adapter = adapter;
        this.clazz = clazz;
    }

    @SafeVarargs
    public final OneToManyFlow<T> to(ItemViewBinder<T, ?>... binders) {
        this.binders = binders;
        return this;
    }

    public void withLinker(Linker<T> linker) {
        for (ItemViewBinder<T, ?> binder : binders) {
            adapter.register(clazz, binder, linker);
        }
    }

    public void withClassLinker(final ClassLinker<T> classLinker) {
        withLinker(new Linker<T>() {
            @Override
            public int index(int position, T t) {
                Class<?> binderClass = classLinker.index(position, t);
                for (int i = 0; i < binders.length; i++) {
                    if (binders[i].getClass() == binderClass) {
                        return i;
                    }
                }
                throw new IllegalStateException(binderClass + " is not one of the binders registered for " + clazz);
            }
        });
    }
}
