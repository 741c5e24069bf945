package com.obvitec.wefunbbs.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.obvitec.wefunbbs.databinding.CustomToastViewBinding;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The growth-value toast after a sign-in: custom_toast_view with the value gained.
     */
    public static void showImgToast(Context context, Object num) {
        CustomToastViewBinding binding = CustomToastViewBinding.inflate(LayoutInflater.from(context));
        binding.tvValue.setText("+" + num);
        binding.tvUpValue.setText("成长值 +" + num);
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
