/*
 * Stand-in for MultiType's Linker: picks, by index, one of the binders that an item class was
 * registered to with OneToManyFlow.to(...).
 */
package me.drakeet.multitype;

public interface Linker<T> {

    int index(int position, T t);
}
