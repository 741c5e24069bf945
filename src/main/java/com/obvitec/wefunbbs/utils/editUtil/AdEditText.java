package com.obvitec.wefunbbs.utils.editUtil;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.obvitec.wefunbbs.message.bean.AboutMeListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A text box with @mentions. handleResult puts the user picked in RemindActivity in place of the
 * "@" just typed, as one "@name" span followed by a space; deleting into a mention removes all of
 * it. getServiceId lists the ids of the mentions still in the text, in text order.
 */
public class AdEditText extends AppCompatEditText {

    public AdEditText(Context context) {
        super(context);
        init();
    }

    public AdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A mention whose text was partly deleted goes away whole.
                for (LDSpan span : s.getSpans(0, s.length(), LDSpan.class)) {
                    int spanStart = s.getSpanStart(span);
                    int spanEnd = s.getSpanEnd(span);
                    if (!s.subSequence(spanStart, spanEnd).toString().equals(span.getPerson().getName())) {
                        s.removeSpan(span);
                        s.delete(spanStart, spanEnd);
                    }
                }
            }
        });
    }

    /**
     * Reads RemindActivity's result extras "id" and "name".
     */
    public void handleResult(Intent data) {
        String id = data.getStringExtra("id");
        String name = data.getStringExtra("name");
        if (id == null || name == null || name.isEmpty()) {
            return;
        }
        AboutMeListBean person = new AboutMeListBean();
        person.setU_id(id);
        person.setName("@" + name);
        Editable text = getText();
        if (text == null) {
            return;
        }
        int end = Math.max(getSelectionStart(), 0);
        int start = end > 0 && text.charAt(end - 1) == '@' ? end - 1 : end;
        String mention = person.getName();
        text.replace(start, end, mention + " ");
        text.setSpan(new LDSpan(getContext(), person), start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + mention.length() + 1);
    }

    public List<String> getServiceId() {
        Editable text = getText();
        List<String> ids = new ArrayList<>();
        if (text == null) {
            return ids;
        }
        LDSpan[] spans = text.getSpans(0, text.length(), LDSpan.class);
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        for (LDSpan span : spans) {
            ids.add(span.getPerson().getU_id());
        }
        return ids;
    }
}
