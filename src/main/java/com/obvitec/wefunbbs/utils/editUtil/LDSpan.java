/*
 * Renders a person's name as a bitmap and shows it as a single drawable span, so the name stands
 * in the text as one unit while carrying the AboutMeListBean it represents. The bitmap is drawn
 * once in the constructor from person.getName(), in a fixed colour resource at 16sp. Each
 * getDrawable call wraps that same bitmap in a new BitmapDrawable. setPerson swaps the bean
 * without redrawing, so the shown name stays the old one.
 */
package com.obvitec.wefunbbs.utils.editUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.message.bean.AboutMeListBean;
import com.obvitec.wefunbbs.utils.TextUils;

public class LDSpan extends DynamicDrawableSpan {
    private Context context;
    private AboutMeListBean person;
    private Bitmap bitmap;

    public LDSpan(Context context, AboutMeListBean person){
        this.context = context;
        this.person = person;
        bitmap = getNameBitmap(person.getName());
    }

    @Override
    public Drawable getDrawable() {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(),bitmap);
        // Setting the bounds to the bitmap's size makes the span take exactly the name's measured
        // width and height.
        drawable.setBounds(0,0,bitmap.getWidth(),bitmap.getHeight());
        return drawable;
    }

    public AboutMeListBean getPerson() {
        return person;
    }

    public void setPerson(AboutMeListBean person) {
        this.person = person;
    }


    private Bitmap getNameBitmap(String name) {
        //创建画笔
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        //文字颜色
        textPaint.setColor(context.getResources().getColor(R.color.color_40AEF8));
        textPaint.setTextSize(TextUils.spToPx(context,16.0F)); //设置字体大小为16sp
        //测量文字的边界
        Rect targetRect = new Rect();
        // The height comes from these tight glyph bounds, while the bitmap width uses
        // measureText's advance width.
        textPaint.getTextBounds(name,0,name.length(),targetRect);
        //创建和文字一样高一样宽的位图
        Bitmap bitmap = Bitmap.createBitmap((int) textPaint.measureText(name),targetRect.height(), Bitmap.Config.ARGB_8888);
        //创建画布并将位图放在里面
        Canvas canvas = new Canvas(bitmap);
        //将文字在画布上画出来
        canvas.drawText(name,targetRect.left,targetRect.height() - targetRect.bottom,textPaint);
        return bitmap;
    }
}
