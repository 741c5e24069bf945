/*
 * Binds one stored account per row of the account-switching list. Each row shows the avatar
 * through Glide, the name, the phone and "UID: " plus the user uuid. A current-account marker
 * appears only when the login flag is "1".
 */
package com.obvitec.wefunbbs.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.utils.greenDao.AccountBean;

import java.util.List;

public class SwitchIdAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {
    public SwitchIdAdapter(int layoutResId, List<AccountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountBean item) {
        ImageView ivHeader = helper.findView(R.id.iv_header);
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvPhone = helper.findView(R.id.tv_phone);
        TextView tvUid = helper.findView(R.id.tv_uid);
        TextView tvDelete = helper.findView(R.id.tv_delete);
        TextView tvCurrentAccount = helper.findView(R.id.tv_text_current_account);
        LinearLayout ll_current_account = helper.findView(R.id.ll_current_account);
        // Both marker views are set in either branch, so a recycled row never keeps the marker
        // from another account.
        if (item.getIsLogin().equals("1")) {
            tvCurrentAccount.setVisibility(View.VISIBLE);
            ll_current_account.setVisibility(View.VISIBLE);
        } else {
            tvCurrentAccount.setVisibility(View.GONE);
            ll_current_account.setVisibility(View.GONE);
        }
        //圆形头像，无图或加载失败时显示默认头像
        RequestOptions roundedCorners = new RequestOptions().circleCrop()
                .placeholder(R.mipmap.icon_default_header)
                .fallback(R.mipmap.icon_default_header)
                .error(R.mipmap.icon_default_header);

        // Glide replaces any earlier request on ivHeader with this one, so a recycled row does not
        // finish loading the previous account's avatar.
        Glide.with(getContext()).load(item.getUserHeader()).apply(roundedCorners).into(ivHeader);
        tvName.setText(item.getUserName());
        tvPhone.setText(item.getUserPhone());
        // The label shows the uuid, the same value SwitchIdActivity matches to mark the logged-in
        // account after a switch.
        tvUid.setText("UID: " + item.getUserUuid());
    }
}
