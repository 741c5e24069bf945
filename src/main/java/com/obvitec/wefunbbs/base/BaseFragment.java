package com.obvitec.wefunbbs.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of every fragment. onCreateView inflates getViews() into view_Parent, then runs initView
 * and initData in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected View view_Parent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view_Parent = inflater.inflate(getViews(), container, false);
        initView();
        initData();
        return view_Parent;
    }

    protected abstract int getViews();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract BasePresenter createPresenter();
}
