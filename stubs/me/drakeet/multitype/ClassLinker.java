/*
 * Stand-in for MultiType's ClassLinker: picks, by its class, one of the binders that an item class
 * was registered to with OneToManyFlow.to(...).
 */
package me.drakeet.multitype;

public interface ClassLinker<T> {

    Class<? extends ItemViewBinder<T, ?>> index(int position, T t);
}
