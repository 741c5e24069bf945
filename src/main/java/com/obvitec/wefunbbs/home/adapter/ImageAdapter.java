/*
 * Feeds a banner carousel: the banner library calls onCreateHolder for a holder that wraps an
 * ImageView built in code, not inflated from a layout. It then calls onBindView for each
 * HomeBannerBean in the constructor's list, and Glide loads the bean's file URL into that view.
 */
package com.obvitec.wefunbbs.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.home.bean.HomeBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeBannerBean, ImageAdapter.BannerViewHolder> {

  public ImageAdapter(List<HomeBannerBean> mDatas) {
    super(mDatas);
  }

  @Override
  public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    ImageView imageView = new ImageView(parent.getContext());
    // Both -1 values are MATCH_PARENT, so the image fills the banner page in width and height.
    imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return new BannerViewHolder(imageView);
  }

  @Override
  public void onBindView(BannerViewHolder holder, HomeBannerBean bannerItem, int position, int size) {


    // The placeholder drawable shows while loading, and the fallback shows when getFile_url()
    // returns null; the bitmap is then cut with rounded corners of radius 20 pixels.
    Glide.with(holder.itemView)
            .load(bannerItem.getFile_url())
            .placeholder(R.drawable.bg_banner_img)
            .fallback(R.drawable.bg_banner_img)
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
            .into(holder.imageView);

  }

  class BannerViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    public BannerViewHolder(@NonNull ImageView view) {
      super(view);
      this.imageView = view;
    }

  }
}
