/*
 * Moves focus from one EditText to the next as soon as a single character is typed into the first,
 * for chained input fields.
 */
package com.obvitec.wefunbbs.utils.editUtil;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextChangeLister implements TextWatcher {
    private EditText thisEt,newxtEt;

    public TextChangeLister(EditText thisEt, EditText newxtEt) {
        this.thisEt=thisEt;
        this.newxtEt=newxtEt;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入一个字符后焦点移到下一个输入框
        if (before == 0 && count == 1) {
            // before == 0 with count == 1 matches one typed character that replaces nothing, so
            // pastes, deletions and replacements leave focus where it is.
            thisEt.clearFocus();
            newxtEt.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
