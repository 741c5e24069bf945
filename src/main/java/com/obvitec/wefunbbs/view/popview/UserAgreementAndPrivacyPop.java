/*
 * Centered consent popup that must be answered: showDialog turns off drag, back-press and
 * outside-touch dismissal. Consent closes the popup and calls the listener, and exit clears
 * activities through App and ends the process. In onCreate the tip sentence is built as a
 * SpannableStringBuilder. Two character ranges in it become blue, non-underlined links that open
 * the user agreement and privacy statement activities through mContext. LinkMovementMethod on the
 * TextView is what lets those spans receive taps.
 */
package com.obvitec.wefunbbs.view.popview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.wefunbbs.App;
import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.home.activity.PriviteStatementActivity;
import com.obvitec.wefunbbs.home.activity.UserAgreenmentActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class UserAgreementAndPrivacyPop extends CenterPopupView {
    public OnClick mOnClick;

    public void showDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .hasShadowBg(true).enableDrag(false).dismissOnBackPressed(false).dismissOnTouchOutside(false);
        builder
                .asCustom(this)
                .show();
    }

    Context mContext;

    public UserAgreementAndPrivacyPop(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTip = findViewById(R.id.tv_tip);
        TextView tvConsent = findViewById(R.id.tv_consent);
        TextView tvExitApp = findViewById(R.id.tv_exit_app);
        tvConsent.setOnClickListener(v -> {
            // Consent only acts when a listener is set; without one, the tap is ignored and the
            // popup stays open.
            if (mOnClick != null) {
                dismiss();
                mOnClick.onClicks();
            }
        });
        tvExitApp.setOnClickListener(v -> {
            // Activities are cleared through App first, then System.exit(0) terminates the
            // process.
            App.clearActivity();
            System.exit(0);
            dismiss();
        });


        // Spans below are placed by char offset. 20–30 covers indices 20–29, the first 《…》 title
        // including its brackets, and 31–41 covers the second. Any change to this sentence means
        // recomputing all four offsets.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("有关用户协议与隐私政策的详细内容，请点击《唯趣社区用户协议》及《唯趣社区隐私政策》进行查看。");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Starts the activity from the context given to the constructor, so that context
                // must be able to launch activities.
                mContext.startActivity(new Intent(mContext, UserAgreenmentActivity.class));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link look without calling super, so neither underline nor
                // link colour is applied; the colour comes from the ForegroundColorSpan set on the
                // same range.
                ds.setUnderlineText(false);
            }
        }, 20, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#40AEF8")), 20, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpans would still draw but their onClick would
        // never run.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(spannableString);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mContext.startActivity(new Intent(mContext, PriviteStatementActivity.class));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 31, 41, 0);
        tvTip.setText(spannableString);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#40AEF8")), 31, 41, 0);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        // This last setText applies the builder with both link spans and both colour spans in
        // place.
        tvTip.setText(spannableString);
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick {
        void onClicks();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_useragreement_privacy_view;
    }

}
