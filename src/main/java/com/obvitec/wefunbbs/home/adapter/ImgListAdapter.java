/*
 * Binds a list of image address strings to a layout chosen by the caller, loading each into the
 * layout's photo_view through GlideUtils with the extra argument 20.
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

public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {

        // The item string goes to the helper without any check, so a null or empty entry reaches
        // GlideUtils unchanged.
        GlideUtils.loadLogoRoundCircleImage(getContext(), item, (ImageView) helper.findView(R.id.photo_view), 20);

    }
}
