/*
 * Binds one home-feed row: BaseQuickAdapter calls convert once per row with its holder and
 * HomeBean, and convert fills that row's views. The constructor's type string picks which set of
 * bean fields is read. "3" reads the con_* fields. Every other case reads the plain fields. Each
 * case also shows either the user layout or the official layout. Each case parses a JSON array of
 * image URLs into a three-column grid whose taps open a full-screen XPopup viewer. Cases "2" and
 * "3" also open InformationDetailActivity when a touch on the grid ends. mIsFollow, set from
 * outside, overrides the follow label in cases "2" and "4".
 */
package com.obvitec.wefunbbs.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.circles.activity.InformationDetailActivity;
import com.obvitec.wefunbbs.home.bean.HomeBean;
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

/**
 * The base class owns the row list and view holders, and this subclass only supplies convert; the
 * row layout must contain every view id looked up there.
 */
public class HomeRvAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    /**
     * Selects the switch branch in convert for every row this adapter binds; fixed at
     * construction. A null value makes the String switch throw a NullPointerException, and a value
     * other than "1" to "4" runs no branch, leaving the row's views as they were.
     */
    private String mType;
    private static final String TAG = "HomeRvAdapter";
    /**
     * "1" makes cases "2" and "4" show "已关注" for every other user's post regardless of that post's
     * attention_status; any other value, including the default "2", lets attention_status decide.
     */
    private String mIsFollow = "2";
    /**
     * Only changes the field; rows already on screen keep their label until they are bound again.
     */
    public void setIsFollow(String isFollow){
        mIsFollow = isFollow;
    }
    /**
     * layoutResId is the row layout handed to BaseQuickAdapter; data may be null, as the
     * annotation allows.
     */
    public HomeRvAdapter(int layoutResId, @Nullable List<HomeBean> data,String type) {
        super(layoutResId, data);
        mType = type;
    }
    /**
     * Runs on every bind, including when a holder is recycled for another bean, so each case must
     * set the visibility of every view it relies on rather than trust the layout's defaults.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeBean homeBean) {
        // Both the user variant and the official variant of time, location and counts are looked
        // up, because the cases below show one group and hide the other with VISIBLE/GONE.
        ImageView ivHeader = baseViewHolder.findView(R.id.iv_header);
        TextView tvName = baseViewHolder.findView(R.id.tv_name);
        TextView tvIntroduce = baseViewHolder.findView(R.id.tv_introduce);
        TextView tvTitle = baseViewHolder.findView(R.id.tv_title);
        TextView tvFollow = baseViewHolder.findView(R.id.tv_follow);
        RecyclerView rvItem = baseViewHolder.findView(R.id.rv_item);
        TextView tvCircleName = baseViewHolder.findView(R.id.tv_circle_name);
        //用户
        TextView tvBrowseNumUser = baseViewHolder.findView(R.id.tv_browse_num_user);
        ImageView ivLikeNumUser = baseViewHolder.findView(R.id.iv_like_num_user);
        TextView tvLikeNumUser = baseViewHolder.findView(R.id.tv_like_num_user);
        TextView tvCommentNumUser = baseViewHolder.findView(R.id.tv_comment_num_user);
        //label
        RecyclerView labelRv = baseViewHolder.findView(R.id.label_rv);
        //type
        TextView tvType = baseViewHolder.findView(R.id.tv_type);
        TextView tvTimeUser = baseViewHolder.findView(R.id.tv_time_user);
        TextView tvLocationUser = baseViewHolder.findView(R.id.tv_location_user);
        //label
        LinearLayout llLabel = baseViewHolder.findView(R.id.ll_label);
        //用户
        LinearLayout llPropertyUser = baseViewHolder.findView(R.id.ll_property_user);
        //官方
        TextView tvTimeOfficial = baseViewHolder.findView(R.id.tv_time_official);
        TextView tvLocationOfficial = baseViewHolder.findView(R.id.tv_location_official);
        LinearLayout llPropertyOfficial = baseViewHolder.findView(R.id.ll_property_official);
        TextView tvBrowseNumOfficial = baseViewHolder.findView(R.id.tv_browse_num_official);
        ImageView ivLikeNumOfficial = baseViewHolder.findView(R.id.iv_like_num_official);
        TextView tvLikeNumOfficial = baseViewHolder.findView(R.id.tv_like_num_official);
        TextView tvCommentNumOfficial = baseViewHolder.findView(R.id.tv_comment_num_official);
        ScrollTextView scTextView = baseViewHolder.findView(R.id.tv_sc_view);

        // Labels are rebuilt from topic_json only when it is non-null.
        String topicJson = homeBean.getTopic_json();
        if (topicJson != null){

            List<LabelSelectBean> labelSelectList = new ArrayList<>();
            try {

                String topicStr = homeBean.getTopic_json();
                // topic_json must be a JSON array of objects, for example [{"id":"5","name":"x"}],
                // which yields one LabelSelectBean with id "5" and name "x".
                JSONArray jsonArray = new JSONArray(topicStr);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // getString throws JSONException when a key is missing, which jumps to the
                    // catch below before setAdapter runs, so one bad entry drops all labels for
                    // the row.
                    String labelId = jsonObject.getString("id");
                    String labelName = jsonObject.getString("name");
                    LabelSelectBean labelSelectBean = new LabelSelectBean();
                    labelSelectBean.setId(labelId);
                    labelSelectBean.setName(labelName);
                    labelSelectList.add(labelSelectBean);
                }

                // A fresh LabelAdapter is attached on each bind, so the label list never carries
                // entries over from a previously bound bean.
                LabelAdapter labelAdapter = new LabelAdapter(R.layout.layout_home_label_item_view, labelSelectList);
                labelRv.setAdapter(labelAdapter);

            } catch (JSONException e) {
                // A malformed topic_json only logs the stack trace; binding carries on with the
                // rest of the row.
                e.printStackTrace();
            }
        }

        rvItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Three columns with vertical scrolling turned off, so the nested image grid lays out all
        // its rows inside the outer feed row and leaves scrolling to the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Only the exact string "1" shows the liked icon; null or any other value shows the normal
        // icon. Both the user and official icons are set so that whichever group is visible is
        // correct.
        if (homeBean.getLike_status() != null && homeBean.getLike_status().equals("1")){
            ivLikeNumUser.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_like));
            ivLikeNumOfficial.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_like));
        }else {
            ivLikeNumUser.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_normalcy));
            ivLikeNumOfficial.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_normalcy));
        }

        // The grid manager set here is the one in effect when the image adapter is attached below.
        rvItem.setLayoutManager(layoutManager);

        Log.d(TAG, "convert: " + mType);
        // Each case fills the header, texts, counts, scrolling text and image grid from its own
        // set of bean fields, then toggles the user or official view groups.
        switch (mType) {
            // Posts read from the plain bean fields; the bean's own type then decides between the
            // user layout ("3") and the official layout (anything else) further down.
            case "1":
                tvName.setText(homeBean.getU_name());
                tvTimeOfficial.setText(TimeUtil.toTimes(homeBean.getCreate_time()));
                GlideUtils.loadHeaderRoundCircleImage(getContext(), homeBean.getU_head_url(),ivHeader,20);
                tvTitle.setText(homeBean.getTitle());
                tvIntroduce.setText(homeBean.getDesc());

                // Integer.parseInt throws NumberFormatException for a null or non-numeric count,
                // and nothing here catches it, so each count must be a decimal integer string.
                tvBrowseNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getBrowse_num())));
                tvLikeNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getLike_num())));
                tvCommentNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getComment_num())));

                // The same counts are written to both groups so the row is correct whichever group
                // the type check below makes visible.
                tvBrowseNumUser.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getBrowse_num())));
                tvLikeNumUser.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getLike_num())));
                tvCommentNumUser.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getComment_num())));
                // The two strings, publish time and IP location, are handed to ScrollTextView,
                // which is restarted on every bind with the new bean's values.
                List<String> scList = new ArrayList<>();
                if (scList.size() > 0) {
                    scList.clear();
                }
                scList.add("发布时间: " + TimeUtil.toTime(homeBean.getCreate_time()));
                scList.add("IP属地: " + homeBean.getLocation());
                scTextView.setList(scList);
                scTextView.startScroll();
                tvLocationOfficial.setText("IP属地: " + homeBean.getLocation());

                // Raw List because the same list is passed both to ImgAdapter and to the viewer as
                // its URL list.
                List imgList = new ArrayList<>();
                if (homeBean.getResource_url() != null){
                    String sourceUrl = null;
                    try {
                        sourceUrl = homeBean.getResource_url();
                        JSONArray jsonArray = new JSONArray(sourceUrl);
                        // At most six images are kept: an array of 9 URLs gives the first 6, an
                        // array of 4 gives all 4. Each element is turned into a string with
                        // toString, so non-string entries are kept in their JSON text form.
                        if (jsonArray.length() <= 6){
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Object imgObj = jsonArray.get(i);
                                String url = imgObj.toString();
                                if ("3".equals(homeBean.getType())){
                                    imgList.add(url);
                                }else {
                                    imgList.add(url);
                                }
                            }
                        }else {
                            for (int i = 0; i < 6; i++) {
                                Object imgObj = jsonArray.get(i);
                                String url = imgObj.toString();
                                if ("3".equals(homeBean.getType())){
                                    imgList.add(url);
                                }else {
                                    imgList.add(url);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Created after imgList is filled, so the grid and the viewer share one list and a
                // tapped grid position is also the viewer index.
                ImgAdapter imgItemAdapter = new ImgAdapter(R.layout.layout_img_item, imgList);
                rvItem.setAdapter(imgItemAdapter);
                // Registering photo_view as a child click id is what makes the listener below fire
                // for taps on an image.
                imgItemAdapter.addChildClickViewIds(R.id.photo_view);
                // Opens a centred, draggable image viewer at the tapped position over imgList,
                // using the tapped ImageView as the source view.
                imgItemAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position1) -> {
                    ImageView imageView = view.findViewById(R.id.photo_view);
                    new XPopup.Builder(getContext())
                            .enableDrag(true)
                            .popupType(PopupType.Center)
                            .moveUpToKeyboard(false)
                            .asImageViewer(imageView, position1,imgList, false, false, 0, 0, 0, false, null, new XPopupImageLoader() {

                                // Each image the viewer shows is loaded through Glide with the
                                // adapter's context, and the placeholder is reused as the error
                                // image.
                                @Override
                                public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                                //加载图片
                                    Glide.with(HomeRvAdapter.this.getContext())
                                            .load(uri)
                                            .placeholder(R.mipmap.icon_placeholder_img)
                                            .error(R.mipmap.icon_placeholder_img)
                                            .into(imageView);
                                }

                                // Returns no file, so the viewer has no local file for any image.
                                @Override
                                public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                    return null;
                                }
                            }).show();
                });
                // Type "3" uses the user layout: label row, type tag and user counts are shown,
                // and the official time, location and counts are hidden.
                if (homeBean.getType() != null && homeBean.getType().equals("3")) {
                    tvTimeOfficial.setVisibility(View.GONE);
                    tvLocationOfficial.setVisibility(View.GONE);
                    tvType.setVisibility(View.VISIBLE);
                    llLabel.setVisibility(View.VISIBLE);
                    llPropertyUser.setVisibility(View.VISIBLE);
                    llPropertyOfficial.setVisibility(View.GONE);
                    // The follow button appears only on other users' posts; getU_id must be
                    // non-null here, since equals is called on it directly. The label and colours
                    // then come from attention_status alone, with "1" meaning followed.
                    if (!homeBean.getU_id().equals(CacheManager.getUid())){
                        tvFollow.setVisibility(View.VISIBLE);
                        //已关注
                        if (homeBean.getAttention_status() != null && homeBean.getAttention_status().equals("1")){
                            // Followed style: grey 999999 stroke and text.
                            tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_999999_12));
                            tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                            tvFollow.setText("已关注");
                        }else {
                            //未关注
                            tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
                            tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_40AEF8));
                            tvFollow.setText("+ 关注");
                        }
                    }else {
                        tvFollow.setVisibility(View.GONE);
                    }
                    // When son_name is null the circle name is left untouched. An empty son_name
                    // falls back to parent_name, and any other value is shown as is.
                    if(homeBean.getSon_name() != null){
                        if(homeBean.getSon_name().equals("")) {
                            tvCircleName.setText(homeBean.getParent_name());
                        }else {
                            tvCircleName.setText(homeBean.getSon_name());
                        }
                    }

                } else {
                    // Any other bean type uses the official layout with time and location text,
                    // and hides the follow button, labels and user counts.
                    tvTimeOfficial.setVisibility(View.VISIBLE);
                    tvLocationOfficial.setVisibility(View.VISIBLE);
                    tvType.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.GONE);
                    llLabel.setVisibility(View.GONE);
                    llPropertyOfficial.setVisibility(View.VISIBLE);
                    llPropertyUser.setVisibility(View.GONE);
                }

                break;
            // Posts from the plain fields, always shown in the user layout; the header comes from
            // head_url rather than u_head_url as in case "1".
            case "2":
                //20 圆角
                GlideUtils.loadHeaderRoundCircleImage(getContext(), homeBean.getHead_url(),ivHeader,20);
                // Hides the official group and shows the user group, with labels and type tag.
                tvTimeOfficial.setVisibility(View.GONE);
                tvLocationOfficial.setVisibility(View.GONE);
                tvType.setVisibility(View.VISIBLE);
                llLabel.setVisibility(View.VISIBLE);
                llPropertyUser.setVisibility(View.VISIBLE);
                llPropertyOfficial.setVisibility(View.GONE);
                //用户
                tvName.setText(homeBean.getU_name());
                //标题内容
                tvTitle.setText(homeBean.getTitle());
                tvIntroduce.setText(homeBean.getDesc());
                //图标数据
                tvBrowseNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getBrowse_num())));
                tvLikeNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getLike_num())));
                tvCommentNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getComment_num())));
                tvBrowseNumUser.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getBrowse_num())));
                tvLikeNumUser.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getLike_num())));
                tvCommentNumUser.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getComment_num())));

                // The official location is still written even though that view is hidden in this
                // case.
                tvLocationOfficial.setText("IP属地: " + homeBean.getLocation());
                tvTimeUser.setText(TimeUtil.toTimes(homeBean.getCreate_time()));
                tvLocationUser.setText("IP属地: " + homeBean.getLocation());

                // The scrolling text gets the same two entries as in case "1", publish time then
                // IP location.
                List<String> scList2 = new ArrayList<>();
                if (scList2.size() > 0) {
                    scList2.clear();
                }
                scList2.add("发布时间: " + TimeUtil.toTime(homeBean.getCreate_time()));
                scList2.add("IP属地: " + homeBean.getLocation());
                scTextView.setList(scList2);
                scTextView.startScroll();
                // Made visible first; the ownership check below may hide it again.
                tvFollow.setVisibility(View.VISIBLE);
                //图片
                List imgList2 = new ArrayList<>();
                // Unlike cases "1" and "3", every URL in the array is kept, so a post with 9
                // images shows three full grid rows.
                if (homeBean.getResource_url() != null){
                    String sourceUrl = null;
                    try {
                        sourceUrl = homeBean.getResource_url();
                        JSONArray jsonArray = new JSONArray(sourceUrl);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object imgObj = jsonArray.get(i);
                            String url = imgObj.toString();

                            imgList2.add(url);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The grid and the viewer below share imgList2, so a tapped position is also the
                // viewer index.
                ImgAdapter imgItemAdapter2 = new ImgAdapter(R.layout.layout_img_item, imgList2);
                rvItem.setAdapter(imgItemAdapter2);

                // Needed so the child click listener below receives taps on photo_view.
                imgItemAdapter2.addChildClickViewIds(R.id.photo_view);
                // 抬起手指时进入详情
                rvItem.setOnTouchListener((v, event) -> {
                    // The detail screen starts on any touch that ends over the grid, whether a tap
                    // or the end of a scroll.
                    int eventAction = event.getAction();
                    switch (eventAction) {
                        case MotionEvent.ACTION_UP:
                            // Detail is opened with post_id as "id", the author's u_id as "uid"
                            // and the fixed type "3".
                            Intent intent = new Intent(getContext(), InformationDetailActivity.class);
                            intent.putExtra("id",homeBean.getPost_id());
                            intent.putExtra("uid",homeBean.getU_id());
                            intent.putExtra("type","3");
                            getContext().startActivity(intent);
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the grid and its children
                    // still handle the same touch.
                    return false;
                });

                // Same viewer setup as case "1", opened over imgList2 at the tapped position.
                imgItemAdapter2.setOnItemChildClickListener((baseQuickAdapter, view, position1) -> {
                    ImageView imageView = view.findViewById(R.id.photo_view);
                    new XPopup.Builder(getContext())
                            .enableDrag(true)
                            .popupType(PopupType.Center)
                            .moveUpToKeyboard(false)
                            .asImageViewer(imageView, position1,imgList2, false, false, 0, 0, 0, false, null, new XPopupImageLoader() {

                                @Override
                                public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                                    //加载图片
                                    Glide.with(HomeRvAdapter.this.getContext())
                                            .load(uri)
                                            .placeholder(R.mipmap.icon_placeholder_img)
                                            .error(R.mipmap.icon_placeholder_img)
                                            .into(imageView);
                                }

                                @Override
                                public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                    return null;
                                }
                            }).show();
                });
                // The follow button is hidden when u_id is null or equals the cached user id.
                if (homeBean.getU_id() != null && !homeBean.getU_id().equals(CacheManager.getUid())){
                    // With mIsFollow "1" the button always reads followed; otherwise
                    // attention_status decides as in case "1".
                    if (!mIsFollow.equals("1")){
                        tvFollow.setVisibility(View.VISIBLE);
                        //已关注
                        if (homeBean.getAttention_status() != null && homeBean.getAttention_status().equals("1")){
                            tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_999999_12));
                            tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                            tvFollow.setText("已关注");
                        }else {
                            //未关注
                            tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
                            tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_40AEF8));
                            tvFollow.setText("+ 关注");
                        }
                    }else {
                        // Forced followed style, whatever this post's attention_status is.
                        tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_999999_12));
                        tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                        tvFollow.setText("已关注");
                    }
                }else {
                    tvFollow.setVisibility(View.GONE);
                }

                // A null group_son_id shows group_name; otherwise son_name is shown, even if it is
                // null or empty.
                if(homeBean.getGroup_son_id() == null) {
                    tvCircleName.setText(homeBean.getGroup_name());
                }else {
                    tvCircleName.setText(homeBean.getSon_name());
                }
                break;
            // Official content from the con_* fields in the official layout, with no follow button
            // or labels. The description is cut at the first marker of the form [img_<digits>.png]
            // and only the text before it is shown: "intro[img_12.png]more" shows "intro", and a
            // description that starts with a marker shows empty text. getCon_desc must be
            // non-null, since split is called on it.
            case "3":
                //官方
                //20 圆角
                GlideUtils.loadHeaderRoundCircleImage(getContext(), homeBean.getCon_source_head(),ivHeader,20);
                // Time comes from con_create_time here, and the header from con_source_head.
                tvTimeOfficial.setText(TimeUtil.toTimes(homeBean.getCon_create_time()));
                tvTimeOfficial.setVisibility(View.VISIBLE);
                tvLocationOfficial.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.GONE);
                llLabel.setVisibility(View.GONE);
                llPropertyOfficial.setVisibility(View.VISIBLE);
                llPropertyUser.setVisibility(View.GONE);
                tvFollow.setVisibility(View.GONE);
                //用户
                tvName.setText(homeBean.getCon_source_name());
                //标题内容
                tvTitle.setText(homeBean.getCon_title());
                //去除图片
                tvIntroduce.setText(homeBean.getCon_desc().split("\\[img_[0-9]+\\.png\\]")[0]);
                //图标数据
                tvBrowseNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getCon_browse_num())));
                tvLikeNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getCon_like_num())));
                tvCommentNumOfficial.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getCon_comment_num())));
                tvBrowseNumUser.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getCon_browse_num())));
                tvLikeNumUser.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getCon_like_num())));
                tvCommentNumUser.setText(NumUtils.formatNumber(Integer.parseInt(homeBean.getCon_comment_num())));

                // The con_* counts above follow the same integer-string rule as the other cases.
                tvLocationOfficial.setText("IP属地: " + homeBean.getCon_location());

                List<String> scList3 = new ArrayList<>();
                if (scList3.size() > 0) {
                    scList3.clear();
                }
                // The scrolling text uses con_create_time and con_location, matching the fields
                // shown in this row.
                scList3.add("发布时间: " + TimeUtil.toTime(homeBean.getCon_create_time()));
                scList3.add("IP属地: " + homeBean.getCon_location());
                scTextView.setList(scList3);
                scTextView.startScroll();

                //图片
                List imgList3 = new ArrayList<>();
                // con_resource_url is parsed with the same six-image cap as case "1".
                if (homeBean.getCon_resource_url() != null){
                    String sourceUrl = null;
                    try {
                        sourceUrl = homeBean.getCon_resource_url();
                        JSONArray jsonArray = new JSONArray(sourceUrl);
                        // For example, 7 URLs keep indices 0 to 5, and 3 URLs keep all three.
                        if (jsonArray.length() <= 6){
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Object imgObj = jsonArray.get(i);
                                String url = imgObj.toString();
                                imgList3.add(url);
                            }
                        }else {
                            for (int i = 0; i < 6; i++) {
                                Object imgObj = jsonArray.get(i);
                                String url = imgObj.toString();
                                imgList3.add(url);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // imgList3 backs both the grid and the viewer below.
                ImgAdapter imgItemAdapter3 = new ImgAdapter(R.layout.layout_img_item, imgList3);
                rvItem.setAdapter(imgItemAdapter3);
                //设置点击 id进入文章详情
                rvItem.setOnTouchListener((v, event) -> {
                    // As in case "2", any touch that ends over the grid opens detail, and the
                    // event is left unconsumed.
                    int eventAction = event.getAction();
                    switch (eventAction) {
                        case MotionEvent.ACTION_UP:
                                Intent intent = new Intent(getContext(), InformationDetailActivity.class);
                                // Detail for official content is opened with con_id as "id", type
                                // "2" and admin_id as "uid".
                                intent.putExtra("id",homeBean.getCon_id());
                                intent.putExtra("type","2");
                                intent.putExtra("uid",homeBean.getAdmin_id());
                                getContext().startActivity(intent);
                            break;
                    }
                    return false;
                });

                // Registers photo_view so the listener below receives image taps.
                imgItemAdapter3.addChildClickViewIds(R.id.photo_view);
                // Viewer over imgList3 starting at the tapped index i.
                imgItemAdapter3.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                    ImageView imageView = view.findViewById(R.id.photo_view);
                    new XPopup.Builder(getContext())
                            .enableDrag(true)
                            .popupType(PopupType.Center)
                            .moveUpToKeyboard(false)
                            .asImageViewer(imageView, i,imgList3, false, false, 0, 0, 0, false, null, new XPopupImageLoader() {

                                @Override
                                public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                                    //加载图片
                                    Glide.with(HomeRvAdapter.this.getContext())
                                            .load(uri)
                                            .placeholder(R.mipmap.icon_placeholder_img)
                                            .error(R.mipmap.icon_placeholder_img)
                                            .into(imageView);
                                }

                                @Override
                                public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                    return null;
                                }
                            }).show();
                });
                // No follow button and no circle name are set for official content.
                break;
            // Circle posts from the plain fields, in the user layout; the header comes from
            // head_url as in case "2".
            case "4":
                //圈子
                //20 圆角
                GlideUtils.loadHeaderRoundCircleImage(getContext(), homeBean.getHead_url(),ivHeader,20);
                tvTimeOfficial.setVisibility(View.GONE);
                tvLocationOfficial.setVisibility(View.GONE);
                tvType.setVisibility(View.VISIBLE);
                llLabel.setVisibility(View.VISIBLE);
                llPropertyUser.setVisibility(View.VISIBLE);
                llPropertyOfficial.setVisibility(View.GONE);
                //用户
                tvName.setText(homeBean.getU_name());
                //标题内容
                tvTitle.setText(homeBean.getTitle());
                tvIntroduce.setText(homeBean.getDesc());
                //图标数据
                tvBrowseNumUser.setText(homeBean.getBrowse_num());
                // The counts in this case go into the user views as the raw strings, without
                // parseInt or NumberFormat formatting, so a non-numeric value is shown as is
                // instead of throwing.
                tvLikeNumUser.setText(homeBean.getLike_num());
                tvCommentNumUser.setText(homeBean.getComment_num());
                // User time and location are shown here; the official group is hidden above.
                tvTimeUser.setText(TimeUtil.toTimes(homeBean.getCreate_time()));
                tvLocationUser.setText("IP属地: " + homeBean.getLocation());

                List<String> scList4 = new ArrayList<>();
                if (scList4.size() > 0) {
                    scList4.clear();
                }
                // Same two scrolling entries as case "2", built from create_time and location.
                scList4.add("发布时间: " + TimeUtil.toTime(homeBean.getCreate_time()));
                scList4.add("IP属地: " + homeBean.getLocation());
                scTextView.setList(scList4);
                scTextView.startScroll();
                //图片
                List imgList4 = new ArrayList<>();
                // This case reads resource_url and keeps every URL, with no cap of six.
                if (homeBean.getResource_url() != null){
                    // A malformed array logs the stack trace and leaves imgList4 with whatever
                    // entries were added before the failure.
                    String sourceUrl = null;
                    try {
                        sourceUrl = homeBean.getResource_url();
                        JSONArray jsonArray = new JSONArray(sourceUrl);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object imgObj = jsonArray.get(i);
                            String url = imgObj.toString();
                            imgList4.add(url);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // imgList4 backs both the grid and the viewer.
                ImgAdapter imgItemAdapter4 = new ImgAdapter(R.layout.layout_img_item, imgList4);
                rvItem.setAdapter(imgItemAdapter4);

                imgItemAdapter4.addChildClickViewIds(R.id.photo_view);
                // No touch listener sends this case to detail; only image taps are handled, by
                // opening the viewer at index i.
                imgItemAdapter4.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                    ImageView imageView = view.findViewById(R.id.photo_view);
                    new XPopup.Builder(getContext())
                            .enableDrag(true)
                            .popupType(PopupType.Center)
                            .moveUpToKeyboard(false)
                            .asImageViewer(imageView, i,imgList4, false, false, 0, 0, 0, false, null, new XPopupImageLoader() {

                                @Override
                                public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                                    //加载图片
                                    Glide.with(HomeRvAdapter.this.getContext())
                                            .load(uri)
                                            .placeholder(R.mipmap.icon_placeholder_img)
                                            .error(R.mipmap.icon_placeholder_img)
                                            .into(imageView);
                                }

                                @Override
                                public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                    return null;
                                }
                            }).show();
                });
                // Same circle-name rule as case "2": a null group_son_id means group_name.
                if(homeBean.getGroup_son_id() == null) {
                    tvCircleName.setText(homeBean.getGroup_name());
                }else {
                    tvCircleName.setText(homeBean.getSon_name());
                }
                // Same follow rules as case "2": hidden for the signed-in user's own posts or a
                // null u_id, forced to followed when mIsFollow is "1", otherwise taken from
                // attention_status.
                if (homeBean.getU_id() != null && !homeBean.getU_id().equals(CacheManager.getUid())){
                    if (!mIsFollow.equals("1")){
                        tvFollow.setVisibility(View.VISIBLE);
                        //已关注
                        if (homeBean.getAttention_status() != null && homeBean.getAttention_status().equals("1")){
                            tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_999999_12));
                            tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                            tvFollow.setText("已关注");
                        }else {
                            //未关注
                            tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_40aef8_12));
                            tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_40AEF8));
                            tvFollow.setText("+ 关注");
                        }
                    }else {
                        tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.bg_stroke_999999_12));
                        tvFollow.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                        tvFollow.setText("已关注");
                    }
                }else {
                    tvFollow.setVisibility(View.GONE);
                }

                // Any other mType value skips all cases, so nothing type-specific is bound.
                break;
        }
    }
}
