/*
 * Fills one home-feed post row from a HomeAdBean. It looks up the row's views through the
 * BaseViewHolder, writes text, images, counts and icons, builds fresh label and image adapters,
 * and wires taps on the image grid and on each image. The bean's type string picks the branches:
 * "1" and "2" fill the author area from a fixed name or the source fields, and "3" from the
 * poster's own fields. A second check shows either the user layout (labels, follow button, user
 * counters) or the official layout. initView must run on every bind, because each call replaces
 * the adapters and listeners left by the previous item.
 */
package com.obvitec.wefunbbs.home.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.home.adapter.ImgAdapter;
import com.obvitec.wefunbbs.home.adapter.LabelAdapter;
import com.obvitec.wefunbbs.home.bean.HomeAdBean;
import com.obvitec.wefunbbs.home.bean.LabelSelectBean;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.NumUtils;
import com.obvitec.wefunbbs.utils.ScrollTextView;
import com.obvitec.wefunbbs.utils.TimeUtil;
import com.obvitec.wefunbbs.utils.data.CacheManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataModel {
    private static final String TAG = "DataModel";
    public Context mContext;


    public DataModel(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Reads every value from item and rebuilds the row's adapters and listeners on each call. The
     * count fields must be non-null, and so must desc for types 1 and 2 and u_id for type 3,
     * because split, equals and Integer.parseInt are called on them directly and would throw.
     */
    public void initView(BaseViewHolder helper, HomeAdBean item) {
        ScrollTextView scTvView = helper.findView(R.id.tv_sc_view);
        ImageView ivUserHear = helper.findView(R.id.iv_header);
        ImageView ivDiscussHeader = helper.findView(R.id.iv_circle);
        TextView tvUserName = helper.findView(R.id.tv_name);
        TextView tvUserIntroduce = helper.findView(R.id.tv_introduce);
        TextView tvDiscussTitle = helper.findView(R.id.tv_title);
        TextView tvFollow = helper.findView(R.id.tv_follow);
        RecyclerView rvImg = helper.findView(R.id.rv_item);
        TextView tvDiscussName = helper.findView(R.id.tv_circle_name);
        TextView tvBrowseNumUser = helper.findView(R.id.tv_browse_num_user);
        ImageView ivLikeNumUser = helper.findView(R.id.iv_like_num_user);
        TextView tvLikeNumUser = helper.findView(R.id.tv_like_num_user);
        TextView tvCommentNumUser = helper.findView(R.id.tv_comment_num_user);
        RecyclerView rvLabel = helper.findView(R.id.label_rv);

        TextView tvType = helper.findView(R.id.tv_type);
        TextView tvTimeUser = helper.findView(R.id.tv_time_user);
        TextView tvLocationUser = helper.findView(R.id.tv_location_user);
        LinearLayout llLabel = helper.findView(R.id.ll_label);
        LinearLayout llPropertyUser = helper.findView(R.id.ll_property_user);

        TextView tvTimeOfficial = helper.findView(R.id.tv_time_official);
        TextView tvLocationOfficial = helper.findView(R.id.tv_location_official);
        LinearLayout llPropertyOfficial = helper.findView(R.id.ll_property_official);
        TextView tvBrowseNumOfficial = helper.findView(R.id.tv_browse_num_official);
        ImageView ivLikeNumOfficial = helper.findView(R.id.iv_like_num_official);
        TextView tvLikeNumOfficial = helper.findView(R.id.tv_like_num_official);
        TextView tvCommentNumOfficial = helper.findView(R.id.tv_comment_num_official);


        GlideUtils.loadLogoRoundCircleImage(mContext, item.getGroup_head_url(), ivDiscussHeader, 5);

        // On ACTION_UP anywhere over the image grid, a row whose itemType is 0 opens
        // InformationDetailActivity with the post's id, author uid and type as extras. Returning
        // false lets the images below still receive the touch and run their own click handling.
        rvImg.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (item.getItemType() == 0) {
                    Intent intent1 = new Intent(mContext, InformationDetailActivity.class);
                    intent1.putExtra("id", item.getId());
                    intent1.putExtra("uid", item.getU_id());
                    intent1.putExtra("type", item.getType());
                    mContext.startActivity(intent1);
                }
            }
            // 如果返回值为 true，拦截触摸事件，否则传递给子组件
            return false;
        });

        List<String> list = new ArrayList<>();
        if (list.size() > 0) {
            list.clear();
        }
        // The scrolling text gets two lines, publish time and then IP location, and is started
        // only after its list is set.
        list.add("发布时间: " + TimeUtil.toTime(item.getCreate_time()));
        list.add("IP属地: " + item.getLocation());
        scTvView.setList(list);
        scTvView.startScroll();

        // topic_json must be a JSON array of objects with "id" and "name". getString throws
        // JSONException when a key is missing; the exception is caught and logged, and the labels
        // parsed so far are shown. Without topic_json the row shows no labels.
        List<LabelSelectBean> labelBeanList = new ArrayList<>();
        if (item.getTopic_json() != null) {
            // 解析 JSON 数组
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(item.getTopic_json());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    LabelSelectBean labelSelectBean = new LabelSelectBean();
                    labelSelectBean.setId(id);
                    labelSelectBean.setName(name);
                    labelBeanList.add(labelSelectBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The label adapter is set even when the list is empty, which clears labels left over from
        // a reused holder.
        rvLabel.setAdapter(new LabelAdapter(R.layout.layout_home_label_item_view, labelBeanList));
        rvImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Three columns. Vertical scrolling is turned off so the inner grid does not take drag
        // gestures from the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用滑动操作
            }
        };

        Log.w("HAHA", item.getLike_status() + "");
        // Only the string "1" shows the liked icon; null or any other value shows the normal one.
        // Both the user and official icons are set because either row may be the visible one.
        if (item.getLike_status() != null) {
            if (item.getLike_status().equals("1")) {
                ivLikeNumUser.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like));
                ivLikeNumOfficial.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_like));
            } else {
                ivLikeNumUser.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_normalcy));
                ivLikeNumOfficial.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_normalcy));
            }
        } else {
            ivLikeNumUser.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_normalcy));
            ivLikeNumOfficial.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_normalcy));
        }

        rvImg.setLayoutManager(layoutManager);
        tvTimeOfficial.setText(TimeUtil.toTime(item.getCreate_time()));

        Log.d(TAG, "initView1: " + item.getType());
        Log.d(TAG, "initView2: " + item.getSource_name());
        Log.d(TAG, "initView3: " + item.getCon_source_name());
        // A null type is mapped to "" so the switch matches no case, and the author name, avatar
        // and introduction keep whatever the reused holder last showed.
        switch (item.getType() == null ? "" : item.getType()) {
            case "1":
                tvUserName.setText("KiTick");
                // desc is cut at inline image markers such as [img_12.png], and only the first
                // piece is shown: "Hi[img_1.png]there" gives "Hi". When every piece is empty, as
                // for "[img_1.png]" alone, split returns an empty array, which is why the length
                // is checked.
                String[] strArr = item.getDesc().split("\\[img_[0-9]+\\.png\\]");
                GlideUtils.loadHeaderRoundCircleImage(mContext, item.getU_head_url(), ivUserHear, 20);
                tvUserIntroduce.setText(strArr.length > 0 ? strArr[0] : "");
                break;
            case "2":
                // Type 2 shows the source's name and avatar instead of the poster's.
                tvUserName.setText(item.getSource_name());
                GlideUtils.loadHeaderRoundCircleImage(mContext, item.getSource_head(), ivUserHear, 20);
                String[] strArr2 = item.getDesc().split("\\[img_[0-9]+\\.png\\]");
                tvUserIntroduce.setText(strArr2.length > 0 ? strArr2[0] : "");
                break;
            case "3":
                tvUserName.setText(item.getU_name());
                GlideUtils.loadHeaderRoundCircleImage(mContext, item.getU_head_url(), ivUserHear, 20);
                // Type 3 shows desc whole, without cutting at image markers.
                tvUserIntroduce.setText(item.getDesc());
                break;
        }
        tvDiscussTitle.setText(item.getTitle());

        // Counts arrive as strings and go through Integer.parseInt, so each must be a plain
        // decimal integer within int range. "1200" parses, while "1.2k", an empty string or null
        // throws NumberFormatException. Both the official and user counters are filled, so either
        // layout is ready.
        tvBrowseNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(item.getBrowse_num())));
        tvLikeNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(item.getLike_num())));
        tvCommentNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(item.getComment_num())));

        tvBrowseNumUser.setText(NumUtils.formatNumber(Integer.parseInt(item.getBrowse_num())));
        tvLikeNumUser.setText(NumUtils.formatNumber(Integer.parseInt(item.getLike_num())));
        tvCommentNumUser.setText(NumUtils.formatNumber(Integer.parseInt(item.getComment_num())));

        tvLocationOfficial.setText("IP属地: " + item.getLocation());

        // Raw List: it is filled with Strings here and handed both to ImgAdapter and to the image
        // viewer. resource_url must be a JSON array, and at most its first 6 entries are kept, so
        // 9 URLs show as 6. If the text is not a valid array, the list stays empty and no images
        // show.
        List imgUrlList = new ArrayList<>();
        if (item.getResource_url() != null) {
            try {
                JSONArray jsonArray = new JSONArray(item.getResource_url());
                Log.d(TAG, "initView: " + jsonArray);
                // 获取 JSON 数组中的元素，最多 6 张
                if (jsonArray.length() > 6) {
                    for (int i = 0; i < 6; i++) {
                        imgUrlList.add(jsonArray.get(i).toString());
                    }
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        imgUrlList.add(jsonArray.get(i).toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        ImgAdapter imgAdapter = new ImgAdapter(R.layout.layout_img_item, imgUrlList);
        rvImg.setAdapter(imgAdapter);
        imgAdapter.addChildClickViewIds(R.id.photo_view);
        // Tapping an image opens a centred, draggable viewer that starts at the tapped position
        // and pages over the same URL list. Each page is loaded with Glide, which uses the
        // placeholder image both while loading and on error.
        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ImageView img = view.findViewById(R.id.photo_view);
            new XPopup.Builder(mContext)
                    .enableDrag(true)
                    .popupType(PopupType.Center)
                    .moveUpToKeyboard(false)
                    .asImageViewer(img, position, imgUrlList, false, false, 0, 0, 0, false,
                            null, new XPopupImageLoader() {
                                @Override
                                public void loadImage(int position, Object uri, ImageView imageView) {
                                    Glide.with(mContext).load(uri)
                                            .placeholder(R.mipmap.icon_placeholder_img)
                                            .error(R.mipmap.icon_placeholder_img)
                                            .into(imageView);
                                }

                                @Override
                                public File getImageFile(Context context, Object uri) {
                                    return null;
                                }
                            })
                    .show();
        });

        // A null type skips this whole block, so visibilities stay as the reused holder left them.
        // Type "3" uses the user layout; any other type uses the official layout with time, IP
        // location and official counters.
        if (item.getType() != null) {
            if (item.getType().equals("3")) {
                tvTimeOfficial.setVisibility(View.GONE);
                tvLocationOfficial.setVisibility(View.GONE);
                tvType.setVisibility(View.VISIBLE);
                llLabel.setVisibility(View.VISIBLE);
                llPropertyUser.setVisibility(View.VISIBLE);
                llPropertyOfficial.setVisibility(View.GONE);
                // The follow button shows only when the post's author is not the cached current
                // user. An attention_status of "1" draws the grey followed state, and null or any
                // other value draws the blue follow prompt.
                if (!item.getU_id().equals(CacheManager.getUid())) {
                    tvFollow.setVisibility(View.VISIBLE);
                    //避免自己对自己点击关注
                    //判断是否已关注目标用户
                    if (item.getAttention_status() != null) {
                        if (item.getAttention_status().equals("1")) {
                            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_stroke_999999_12));
                            tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                            tvFollow.setText("已关注");
                        } else {
                            tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
                            tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_40AEF8));
                            tvFollow.setText("+ 关注");
                        }
                    } else {
                        tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
                        tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_40AEF8));
                        tvFollow.setText("+ 关注");
                    }

                } else {
                    tvFollow.setVisibility(View.GONE);
                }
                // The child circle name wins when it is non-empty. An empty one falls back to the
                // parent name, and a null one leaves the circle name text unchanged.
                if (item.getSon_name() != null) {
                    if (item.getSon_name().equals("")) {
                        tvDiscussName.setText(item.getParent_name());
                    } else {
                        tvDiscussName.setText(item.getSon_name());
                    }
                }
            } else {
                tvTimeOfficial.setVisibility(View.VISIBLE);
                tvLocationOfficial.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.GONE);
                tvFollow.setVisibility(View.GONE);
                llLabel.setVisibility(View.GONE);
                llPropertyOfficial.setVisibility(View.VISIBLE);
                llPropertyUser.setVisibility(View.GONE);
            }
        }


    }


}
