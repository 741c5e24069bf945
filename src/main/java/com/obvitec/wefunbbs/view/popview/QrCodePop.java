/*
 * Centered card that shows a user's avatar, name, uid, QR bitmap and following and fan counts, all
 * passed to the constructor and bound in `onCreate`. It opens with `RotateAnimator` and closes on
 * an outside touch or the close button. The save button takes a snapshot of `rl_view` as a new
 * bitmap and passes it to the `OnClick` listener, which decides what to do with it.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.utils.GlideUtils;
import com.obvitec.wefunbbs.utils.RotateAnimator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 二维码
 */
public class QrCodePop extends CenterPopupView {

    private static final String TAG = "QrCodePop";
    Context mContext;

    private Bitmap mBitmap;
    private String mUuid;
    private String mName;
    private String mAttentionNum;
    private String mFansNum;
    private String mHeader;

    /**
     * Optional receiver of the save snapshot; it can be set at any time before the save button is
     * tapped.
     */
    public OnClick mOnClick;

    public QrCodePop(Context context, String header, Bitmap bitmap, String uuid, String name, String attentionNum, String fansNum) {
        super(context);
        mContext = context;
        mBitmap = bitmap;
        mUuid = uuid;
        mName = name;
        mAttentionNum = attentionNum;
        mFansNum = fansNum;
        mHeader = header;
    }


    public void showDialog() {
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .customAnimator(new RotateAnimator())
                .dismissOnTouchOutside(true)
                .asCustom(this)
                .show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout rlView = findViewById(R.id.rl_view);

        TextView tvName = findViewById(R.id.tv_name);
        TextView tvUid = findViewById(R.id.tv_uid);
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        ImageView ivHeader = findViewById(R.id.iv_header);
        TextView tvSave = findViewById(R.id.tv_save);
        TextView tvClose = findViewById(R.id.tv_close);
        TextView tvAttentionNum = findViewById(R.id.tv_attention_num);
        TextView tvFansNum = findViewById(R.id.tv_fans_num);

        GlideUtils.loadHeaderRoundCircleImage(mContext, mHeader, ivHeader,20);
        tvName.setText(mName);
        tvUid.setText(mUuid);
        ivQrCode.setImageBitmap(mBitmap);

        tvAttentionNum.setText(mAttentionNum);
        tvFansNum.setText(mFansNum);

        tvSave.setOnClickListener(view -> {
            // The drawing cache is turned on only long enough to copy it. `createBitmap` has to
            // run before the cache is disabled, because disabling it destroys the cached bitmap.
            rlView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rlView.getDrawingCache());
            rlView.setDrawingCacheEnabled(false);
            // With no listener set, the snapshot is created and then dropped.
            if (mOnClick != null)
                mOnClick.onSelectClick(bitmap);
        });
        tvClose.setOnClickListener(view -> dismiss());

    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_qr_code_view;
    }

    /**
     * Callback through which the card hands the snapshot of its `rl_view` to the caller.
     */
    public interface OnClick {
        void onSelectClick(Bitmap bitmap);
    }
}
