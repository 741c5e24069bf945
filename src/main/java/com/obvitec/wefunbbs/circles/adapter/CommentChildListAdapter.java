/*
 * Binds each reply into a compact row: the author's u_name on the left, the replied-to user's
 * by_name on the right and the c_desc text. CommentListAdapter uses it for its reply preview and
 * registers the two name views for child clicks, so taps on them reach that adapter's listener.
 */
package com.obvitec.wefunbbs.circles.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.bean.CommentListAllBean;

import java.util.List;

/**
 * 评论下子评论
 */
public class CommentChildListAdapter extends BaseQuickAdapter<CommentListAllBean.SonCommentList, BaseViewHolder>{

    public CommentChildListAdapter(int layoutResId, @Nullable List<CommentListAllBean.SonCommentList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentListAllBean.SonCommentList commentList) {
        TextView textViewLeftName = baseViewHolder.findView(R.id.tv_left_name);
        TextView textViewRightName = baseViewHolder.findView(R.id.tv_right_name);
        TextView textViewComment = baseViewHolder.findView(R.id.tv_comment);

        textViewComment.setText(commentList.getC_desc());
        textViewLeftName.setText(commentList.getU_name());
        textViewRightName.setText(commentList.getBy_name());


    }
}
