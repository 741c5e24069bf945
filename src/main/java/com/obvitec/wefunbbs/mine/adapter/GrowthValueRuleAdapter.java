/*
 * Binds growth-value rule groups. Each row shows a group name and a nested vertical list of that
 * group's entries, rendered by GrowthValueRuleChildAdapter.
 */
package com.obvitec.wefunbbs.mine.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.mine.bean.GrowthValueRuleBean;

import java.util.List;

public class GrowthValueRuleAdapter extends BaseQuickAdapter<GrowthValueRuleBean.GrowthTypeDTO, BaseViewHolder> {

    private static final String TAG = "GrowthValueRuleAdapter";

    public GrowthValueRuleAdapter(int layoutResId, List<GrowthValueRuleBean.GrowthTypeDTO> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GrowthValueRuleBean.GrowthTypeDTO data) {
        TextView tvName = baseViewHolder.findView(R.id.tv_name);
        RecyclerView recyclerView = baseViewHolder.findView(R.id.rv_view);

        tvName.setText(data.getName());

        Log.d(TAG, "convert: " + data.getName());

        // Vertical scrolling is turned off on the inner list so it does not scroll inside its row.
        // Its layout manager and child adapter are created again on every bind, so a recycled row
        // always shows the current group's entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recyclerView.setAdapter(new GrowthValueRuleChildAdapter(R.layout.layout_growth_value_rule_child_item_view, data.getList()));
    }
}
