/*
 * Binds a list of plain objects to a layout chosen by the caller, handing each item's string form
 * to GlideUtils to load into the layout's photo_view image.
 */
package com.obvitec.wefunbbs.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.utils.GlideUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ImgAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, Object item) {
        ImageView ivPhotoView = (ImageView) helper.findView(R.id.photo_view);

        // Only toString() is used, so a String item passes through unchanged, while a null item
        // throws NullPointerException before GlideUtils is reached.
        GlideUtils.loadImage(getContext(), item.toString(), ivPhotoView);
    }
}
