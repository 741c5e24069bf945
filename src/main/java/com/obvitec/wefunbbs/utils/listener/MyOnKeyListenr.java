package com.obvitec.wefunbbs.utils.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Backspace in an empty code box moves the focus back to the box before it, the counterpart of
 * TextChangeLister moving it forward.
 */
public class MyOnKeyListenr implements View.OnKeyListener {
    private final EditText previousEt;
    private final EditText currentEt;

    public MyOnKeyListenr(EditText previousEt, EditText currentEt) {
        this.previousEt = previousEt;
        this.currentEt = currentEt;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && currentEt.getText().length() == 0) {
            currentEt.clearFocus();
            previousEt.requestFocus();
            previousEt.setSelection(previousEt.getText().length());
            return true;
        }
        return false;
    }
}
