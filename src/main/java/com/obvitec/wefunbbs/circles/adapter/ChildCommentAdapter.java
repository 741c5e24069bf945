/*
 * Binds each reply (SonCommentList) into a row with an avatar, the author's name, a formatted time
 * and a "回复@name" line whose @name part is coloured and tappable. A tap on that part passes the
 * replied-to user's by_uid to the OnClickLinster registered through onClickLinster(). If no
 * listener has been registered, the tap does nothing.
 */
package com.obvitec.wefunbbs.circles.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.bean.CommentListAllBean;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.TimeUtil;

import java.util.List;

/**
 * 评论回复adapter
 */
public class ChildCommentAdapter extends BaseQuickAdapter<CommentListAllBean.SonCommentList, BaseViewHolder> {

    public ChildCommentAdapter(int layoutResId, @Nullable List<CommentListAllBean.SonCommentList> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CommentListAllBean.SonCommentList item) {
        ImageView imageView = helper.findView(R.id.iv_comment_header);
        TextView name = helper.findView(R.id.tv_comment_name);
        TextView location = helper.findView(R.id.tv_comment_location);
        TextView time = helper.findView(R.id.tv_comment_time);
        TextView context = helper.findView(R.id.tv_comment_context);


        GlideUtils.loadHeaderRoundCircleImage(getContext(), item.getHead_url(), imageView, 10);

        name.setText(item.getU_name());
        time.setText(TimeUtil.toTime(item.getC_create_time()));

        // The reply is set as plain text, so its own characters are never read as markup.
        context.setText("回复@" + item.getBy_uname() + item.getC_desc());
        SpannableString spannableString = new SpannableString(context.getText().toString());
        //参数1：点击触发事件，参数2，3为取值范围
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClickLinster!=null)
                onClickLinster.onClick(item.getBy_uid());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 2, item.getBy_uname().length() + 3, 0);
        //设置颜色
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_40AEF8)), 2, item.getBy_uname().length() + 3, 0);
        context.setText(spannableString);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it onClick
        // never fires.
        context.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //声明接口
    public interface OnClickLinster {
        void onClick(String uid);
    }

    /**
     * Stays null until onClickLinster() is called, which is why the span's onClick checks it
     * first.
     */
    private OnClickLinster onClickLinster;

    public void onClickLinster(OnClickLinster onClick) {
        this.onClickLinster = onClick;
    }
}
