/*
 * Generic single-method callback that takes one value of type T and returns nothing.
 */
package com.gs.maliudai.kit;

public interface SimpleCallback<T> {

    void action(T t);

}
