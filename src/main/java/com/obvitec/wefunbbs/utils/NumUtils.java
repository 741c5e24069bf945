/*
 * Static helpers for input checks and display: phone and password validation by regular
 * expression, pixel-to-sp and pixel-to-dp conversion from the screen metrics, and shortening large
 * counts with the 万 unit. formatNumber relies on LengthNum for its digit count; the other methods
 * stand alone.
 */
package com.obvitec.wefunbbs.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.regex.Pattern;

public class NumUtils {
    /**
     * 比较严格的正则表达式
     */
    private static final String PASSWORD_PATTERN = "^(?![a-zA-Z0-9]{6,30}$)"
            + "[a-zA-Z0-9!@#$%^&*()_+{}\\[\\]:;<>,.?~\\\\-]{6,30}$";
    private static final String PASSWORD = "^[a-zA-Z0-9]+$";


    /**
     * 检查手机号码格式
     */
    public static boolean isPhoneNumBer(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        } else {
            // matches needs the whole string: 11 digits, a leading 1, and a second digit from 3 to
            // 9.
            if (phoneNum.matches("[1][3456789]\\d{9}")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 检验是否通过密码强度
     *
     * @param passWord 待检验的密码 6-30位，字母,数字,键盘上的特殊符号，至少包含一个特殊符号
     * @return 是否通过校验
     */
    public static boolean passWordVerify(String passWord) {
        return Pattern.compile(PASSWORD_PATTERN)
                .matcher(passWord).matches();
    }

    /**
     * 检验是否通过密码强度
     *
     * @param passWord 待检验的密码 6-30位，仅字母或数字
     * @return 是否通过校验
     */
    public static boolean isValidPassword(String passWord) {
        // 检查 密码长度
        if (passWord.length() < 6 || passWord.length() > 30) {
            return false;
        }
        // Length is checked above, so this pattern only rules out characters other than letters
        // and digits.
        return Pattern.compile(PASSWORD)
                .matcher(passWord).matches();
    }

    public static float pxToSp(Context context,float pxValue) {
        // Divides by the font-scaled density, so the result follows the user's font size setting.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }


    public static int pxToDp(Context context,int pxValue) {
        // 注：屏幕xdpi为屏幕在X轴方向上每英寸对应的像素点个数...
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses the physical horizontal dpi; e.g. xdpi 480 gives a factor of 3, so 300 px becomes
        // 100.
        float densityDpi = metrics.xdpi;
        // 注：标准密度MDPI为160，即在标准密度下
        float densityMdip = 160f;
        // 注：dp=px*(标准密度/屏幕像素密度)=px*（160/屏幕像素密度）
        return Math.round(pxValue / (densityDpi / densityMdip));
    }

    public static String formatNumber(int num) {
        String writtenNum = num + "";
        // Counts under 10000 come back unchanged; larger ones keep the digits above the
        // ten-thousands place plus one truncated decimal, e.g. 123456 gives "12.3万" and 19999
        // gives "1.9万" without rounding.
        if (num >= 10000) {
            int length = LengthNum(num);
            switch (length) {
                case 5:
                    return writtenNum.substring(0, 1) + "." + writtenNum.substring(1, 2) + "万";
                case 6:
                    return writtenNum.substring(0, 2) + "." + writtenNum.substring(2, 3) + "万";
                case 7:
                    return writtenNum.substring(0, 3) + "." + writtenNum.substring(3, 4) + "万";

            }
            // Covers eight or more digits, e.g. 12345678 gives "1234.5万".
            return writtenNum.substring(0, length - 4) + "." + writtenNum.substring(length - 4, length - 3) + "万";
        } else return "" + num;
    }

    public static int LengthNum(int num) {
        // Returns 0 for zero or negative input, since the loop only runs while num is at least 1.
        int n = 0;
        while (num >= 1) {
            num /= 10;
            ++n;
        }
        return n;
    }

}
