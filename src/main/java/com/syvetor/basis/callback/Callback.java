package com.syvetor.basis.callback;

public interface Callback<T> {
    void onResult(T result);
}
