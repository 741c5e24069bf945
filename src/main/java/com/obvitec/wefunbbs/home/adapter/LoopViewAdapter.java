/*
 * Pages a fixed list of prebuilt views in a ViewPager: instantiateItem attaches the view at a
 * position and returns that same view as the page key, isViewFromObject matches keys by identity,
 * and destroyItem detaches the view again.
 */
package com.obvitec.wefunbbs.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class LoopViewAdapter extends PagerAdapter {
    /**
     * Stored by reference, and getCount follows this list's size.
     */
    private ArrayList<View> imageViewList;

    public LoopViewAdapter(ArrayList<View> imageViewList) {
        this.imageViewList = imageViewList;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {

        return imageViewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = imageViewList.get(position);
        container.addView(view);
        return view;
    }
}
