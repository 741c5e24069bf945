/*
 * Binds each CircleListBean into a section with its type_name as title and a nested, non-scrolling
 * list of its top-level groups drawn by ClassifyRightListItemAdapter. A tap on a group goes to the
 * OnClick listener. When setType stored "circle", the group's son_data list goes to
 * onDataSelectClick; otherwise its head_url goes to onIdSelectClick. setType must run before the
 * first tap, because the click handler calls equals on the stored value.
 */
package com.obvitec.wefunbbs.circles.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.bean.CircleListBean;
import com.obvitec.wefunbbs.circles.bean.CirclesListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类右侧列表adapter
 */
public class ClassifyRightListAdapter extends BaseQuickAdapter<CircleListBean, BaseViewHolder> {
    private String mName;
    private static final String TAG = "ClassifyRightListAdapte";

    public void setType(String type) {
        mName = type;

    }

    public ClassifyRightListAdapter(int layoutResId, @Nullable List<CircleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListBean item) {

        RecyclerView rv_view = helper.findView(R.id.rv_view);
        TextView tv_title = helper.findView(R.id.tv_title);

        tv_title.setText(item.getType_name());
        // Vertical scrolling is turned off so the nested list does not scroll on its own inside
        // the outer list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                /**
                 * 禁止滑动
                 */
                return false;
            }
        };
        // Only groups whose parent_id is non-null and equal to 0 are kept. The null test comes
        // first because the comparison unboxes the id. Parent ids 0, 5, null, 0 keep the first and
        // fourth groups.
        List<CircleListBean.GroupDataDTO> group_data = new ArrayList<>();
        for (int i = 0; i < item.getGroup_data().size(); i++) {
            if (item.getGroup_data().get(i).getParent_id() != null && item.getGroup_data().get(i).getParent_id() == 0) {
                Log.d(TAG, "convert: " + item.getGroup_data().get(i).getParent_id());
                group_data.add(item.getGroup_data().get(i));
            }

        }
        ClassifyRightListItemAdapter classifyRightListItemAdapter = new ClassifyRightListItemAdapter(R.layout.layout_classify_right_child_item, group_data);
        rv_view.setLayoutManager(layoutManager);
        rv_view.setAdapter(classifyRightListItemAdapter);
        // The position refers to the filtered list held by this nested adapter, not to item's full
        // group_data. Nothing is called if no OnClick has been set.
        classifyRightListItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CircleListBean.GroupDataDTO> data = (List<CircleListBean.GroupDataDTO>) adapter.getData();
            if (mOnClick != null) {
                if (mName.equals("circle")) {
                    mOnClick.onDataSelectClick(data.get(position).getG_id(), data.get(position).getName(), data.get(position).getSon_data());

                } else {
                    mOnClick.onIdSelectClick(data.get(position).getG_id(), data.get(position).getName(), data.get(position).getHead_url());
                }
            }


        });


    }

    public interface OnClick {

        void onIdSelectClick(String gType, String gName, String gUrl);

        void onDataSelectClick(String gType, String gName, List<CirclesListBean> list);
    }

    public OnClick mOnClick;

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }
}
