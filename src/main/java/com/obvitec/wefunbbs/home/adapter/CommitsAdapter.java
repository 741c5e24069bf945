/*
 * Drives a RecyclerView of image cells from the list given to setList, plus one trailing add cell
 * while that list is shorter than selectMax. getItemCount and getItemViewType both read
 * list.size() and selectMax, so the add cell is always the position just past the last image. The
 * add cell's click is wired once, when its holder is created. Each image cell's delete button is
 * rewired on every bind and looks up the holder's current position when it is clicked.
 */
package com.obvitec.wefunbbs.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.databinding.LayoutAddImgItemViewBinding;
import com.obvitec.wefunbbs.databinding.LayoutFilterImageItemViewBinding;
import com.obvitec.wefunbbs.mine.bean.DataBean;

import java.util.ArrayList;

/**
 * The image grid of a new post: one cell per uploaded image, each with a delete button, followed
 * by an "add" cell while fewer than selectMax images are there. Deleting removes the image from
 * the list given to setList and then tells the item listener its position.
 */
public class CommitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view types returned by getItemViewType. onCreateViewHolder checks only for TYPE_ADD, so
     * any other value inflates an image cell.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMAGE = 2;

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty so getItemCount works before setList is called. setList swaps in the caller's
     * list reference, so a delete here removes from the caller's own list.
     */
    private ArrayList<DataBean> list = new ArrayList<>();
    /**
     * The image cap: once the list reaches it, no add cell is shown. Example: with selectMax 9,
     * three images give a count of 4 and nine images give a count of 9.
     */
    private int selectMax = 9;

    public CommitsAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * Does not notify the adapter, so call it before setList, or the add cell only appears or
     * disappears on the next refresh.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(ArrayList<DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past list.size() is the add cell. This holds because getItemCount
        // adds at most one position beyond the images.
        return position < list.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_ADD) {
            LayoutAddImgItemViewBinding binding = LayoutAddImgItemViewBinding.inflate(inflater, parent, false);
            // Set once per holder, because the add cell carries no data that depends on its
            // position.
            binding.getRoot().setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
        return new ImageHolder(LayoutFilterImageItemViewBinding.inflate(inflater, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Add cells need no binding here; their click was set in onCreateViewHolder.
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(mContext).load(list.get(position).getFile_url())
                    .placeholder(R.mipmap.icon_placeholder_img)
                    .error(R.mipmap.icon_placeholder_img)
                    .centerCrop()
                    .into(imageHolder.binding.fiv);
            imageHolder.binding.ivDel.setOnClickListener(v -> {
                // The position is read at click time rather than taken from the bind, because
                // earlier deletes shift later cells. NO_POSITION, or an index past the end of the
                // list, is ignored.
                int index = imageHolder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                // A full refresh is used because a delete can also bring the add cell back.
                // Example: with selectMax 9, going from nine images to eight changes the count
                // from 9 to 9, and the last cell becomes the add cell.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    // The listener gets the removed index after the list has already shrunk, so
                    // list.get(index) at that point is the next image, if there is one.
                    mOnItemClickListener.onItemClick(index);
                }
            });
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final LayoutFilterImageItemViewBinding binding;

        ImageHolder(LayoutFilterImageItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
