/*
 * Binds each top-level comment into a row with an avatar, IP location, author name, text, like and
 * reply counts, and a preview of up to three replies drawn by a nested CommentChildListAdapter.
 * When there are more than three replies, a "共N条回复" link opens ChildCommentListActivity with the
 * comment and the type and id stored by setDatas. Taps on names in the preview go to the
 * OnClickLinster set through onClickLinster(), together with the parent comment's c_id.
 */
package com.obvitec.wefunbbs.circles.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.activity.ChildCommentListActivity;
import com.obvitec.wefunbbs.circles.bean.CommentListAllBean;
import com.obvitec.wefunbbs.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentListAllBean, BaseViewHolder> {

    /**
     * Both fields are written only by setDatas and read only as extras for
     * ChildCommentListActivity; if setDatas was never called, those extras carry null.
     */
    private String mType;
    private String mId;

    public CommentListAdapter(int layoutResId, @Nullable List<CommentListAllBean> data) {
        super(layoutResId, data);
    }

    public void setDatas(String type, String id) {
        mType = type;
        mId = id;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CommentListAllBean item) {
        ImageView imageView = helper.findView(R.id.iv_comment_header);
        TextView name = helper.findView(R.id.tv_comment_name);
        TextView location = helper.findView(R.id.tv_comment_location);
        TextView context = helper.findView(R.id.tv_comment_context);
        ImageView iv_comment_like = helper.findView(R.id.iv_comment_like);
        TextView tv_comment_like_num = helper.findView(R.id.tv_comment_like_num);
        ImageView iv_comment_no_like = helper.findView(R.id.iv_comment_no_like);
        TextView tv_comment_no_like_num = helper.findView(R.id.tv_comment_no_like_num);
        TextView tv_comment_comment_num = helper.findView(R.id.tv_comment_comment_num);
        TextView tv_comment_follow = helper.findView(R.id.tv_comment_follow);
        TextView tv_more_comment = helper.findView(R.id.tv_more_comment);
        RecyclerView rv_comment_child = helper.findView(R.id.rv_comment_child);
        tv_more_comment.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ChildCommentListActivity.class);
            intent.putExtra("parentId", item.getC_id());
            intent.putExtra("data", item);
            intent.putExtra("type", mType);
            intent.putExtra("id", mId);
            intent.putExtra("uid", item.getU_id());
            getContext().startActivity(intent);
        });
        // With 5 replies, the link reads "共5条回复" and the preview list is shown. With exactly 3
        // replies, the link is hidden. With 0 replies or a null list, both the link and the
        // preview are hidden.
        if (item.getSon_comment_list() != null) {
            if (item.getSon_comment_list().size() > 3) {
                tv_more_comment.setVisibility(View.VISIBLE);
                tv_more_comment.setText("共" + item.getSon_comment_list().size() + "条回复");
            } else {
                tv_more_comment.setVisibility(View.GONE);
            }
            if (item.getSon_comment_list().size() > 0) {
                rv_comment_child.setVisibility(View.VISIBLE);
            } else {
                rv_comment_child.setVisibility(View.GONE);
            }
        } else {
            rv_comment_child.setVisibility(View.GONE);
            tv_more_comment.setVisibility(View.GONE);
        }

        // Scrolling is turned off so the preview does not scroll inside the outer list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        List<CommentListAllBean.SonCommentList> commentList = new ArrayList<>();
        // The list is reversed in place and its first three entries are taken, which picks the
        // last three of the bean's list in reverse order: a, b, c, d, e gives e, d, c. The preview
        // is a separate list, so restoring the bean's order afterwards leaves it unchanged.
        if (item.getSon_comment_list() != null) {
//            逆序回复
            Collections.reverse(item.getSon_comment_list());

            if (item.getSon_comment_list().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    commentList.add(item.getSon_comment_list().get(i));
                }
            } else {
                commentList.addAll(item.getSon_comment_list());
            }
            // Back to the bean's own order, so that every bind shows the same order.
            Collections.reverse(item.getSon_comment_list());
        }
        rv_comment_child.setLayoutManager(layoutManager);
        // A new child adapter is created on each bind, so its click ids and listener are
        // registered again below every time.
        CommentChildListAdapter adapter = new CommentChildListAdapter(R.layout.layout_comment_child_item_view, commentList);
        rv_comment_child.setAdapter(adapter);

        GlideUtils.loadHeaderRoundCircleImage(getContext(), item.getHead_url(), imageView, 10);

        // A null u_location shows the 未知 label instead of the text "null".
        if (item.getU_location()==null){
            location.setText("IP属地:未知");
        }else {

            location.setText("IP属地:" + item.getU_location());
        }
        name.setText(item.getU_name());
        context.setText(item.getC_desc());
        tv_comment_like_num.setText(item.getLike_num());
        tv_comment_comment_num.setText(item.getComment_num());
        // Registering the two name views makes the nested adapter deliver taps on them to
        // onItemChildClick.
        adapter.addChildClickViewIds(R.id.tv_left_name, R.id.tv_right_name);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // The position indexes commentList, the preview of at most three replies. The
                // tv_left_name branch passes the reply author's name and u_id; the tv_right_name
                // branch passes the replied-to user's by_name and by_uid. Both pass the outer
                // comment's c_id.
                CommentListAllBean.SonCommentList sonCommentList = (CommentListAllBean.SonCommentList) adapter1.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_left_name:
                        if (onClickLinster != null)
                            onClickLinster.onClick(sonCommentList.getU_name(), item.getC_id(),sonCommentList.getU_id());
                        break;
                    case R.id.tv_right_name:
                        if (onClickLinster != null)
                            onClickLinster.onClick(sonCommentList.getBy_name(), item.getC_id(),sonCommentList.getBy_uid());
                        break;
                }
            }
        });
    }


    //声明接口
    public interface OnClickLinster {
        void onClick(String name, String id,String uid);
    }

    /**
     * Null until onClickLinster() is called; both name branches check it, so taps made before that
     * are ignored.
     */
    private OnClickLinster onClickLinster;

    public void onClickLinster(OnClickLinster onClick) {
        this.onClickLinster = onClick;
    }

}
