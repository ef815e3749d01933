package com.obtarel.doorservice.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Form checks: the is...Null methods toast msg and return true when the text is empty.
 */
public class StringUtils {

    public static boolean isEditTextViewNull(Context context, EditText editText, String msg) {
        return isStrNull(context, editText.getText().toString().trim(), msg);
    }

    public static boolean isTextViewNull(Context context, TextView textView, String msg) {
        return isStrNull(context, textView.getText().toString().trim(), msg);
    }

    public static boolean isStrNull(Context context, String str, String msg) {
        if (!TextUtils.isEmpty(str)) return false;
        ToastUtils.s(context, msg);
        return true;
    }

    // 15-digit or 18-digit (last may be X) ID card number
    public static boolean isIdCardNum(String str) {
        return str.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    // 11-digit mainland mobile number
    public static boolean isMobileNO(String str) {
        return str.matches("1[3-9]\\d{9}");
    }
}
