package com.syvetor.basis.base.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment whose view is the layout that {@link #layoutResID()} names. */
public abstract class LayoutBaseFragment extends Fragment {

    protected abstract int layoutResID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutResID(), container, false);
    }
}
