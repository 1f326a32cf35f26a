/*
 * Callback through which a method hands back a result of type T.
 */
package com.syvetor.basis.callback;

public interface ResultCallback<T> {
    void onResult(T result);
}
