/*
 * Builds seven-day sign-in rows: getCurrentWeekDates gives the whole current week from Monday, and
 * getDateList gives placeholder rows for the days after today. Both step a Calendar one day at a
 * time and date each row with formatDate.
 */
package com.obvitec.wefunbbs.utils;

import com.obvitec.wefunbbs.mine.bean.GrowthValueSignListBean;
import com.obvitec.wefunbbs.mine.bean.GrowthValueSignListBeans;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SignWeekData {

    /**
     * 拿到本周
     */
    public static List<GrowthValueSignListBean> getCurrentWeekDates() {
        List<GrowthValueSignListBean> listBeans = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // 设置第一天为周一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // 将Calendar的时间设置为本周一的日期
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        GrowthValueSignListBean firstDay = new GrowthValueSignListBean();
        // Every day starts unsigned and worth "+10".
        firstDay.setIsSign(false);
        firstDay.setValue("+" + 10);
        firstDay.setDay("第" + 1 + "天");
        firstDay.setDate(formatDate(calendar));

        listBeans.add(0, firstDay);
        // 依次生成本周其余6天的数据
        for (int i = 1; i < 7; i++) {
            // add rolls over month and year ends, so the seven dates stay consecutive.
            calendar.add(Calendar.DAY_OF_WEEK, 1);
            GrowthValueSignListBean day = new GrowthValueSignListBean();
            day.setIsSign(false);
            day.setValue("+" + 10);
            day.setDay("第" + (i + 1) + "天");
            day.setDate(formatDate(calendar));

            listBeans.add(i, day);
        }
        return listBeans;
    }

    /**
     * 拿到剩余的天数
     */
    public static List<GrowthValueSignListBeans> getDateList(int index) {

        List<GrowthValueSignListBeans> listDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // 从明天开始，依次生成剩余天数的数据
        for (int i = index; i < 7; i++) {
            // Advances before each row, so the first row is tomorrow; e.g. index 4 yields three
            // rows labeled 第5天 to 第7天, and index 7 or more yields an empty list.
            calendar.add(Calendar.DAY_OF_WEEK, 1);
            GrowthValueSignListBeans day = new GrowthValueSignListBeans();
            day.setStatus(2);
            day.setDay("第" + (i + 1) + "天");
            day.setDate(formatDate(calendar));

            listDays.add(day);
        }
        return listDays;
    }

    /**
     * 格式化时间
     */
    private static String formatDate(Calendar calendar) {
        // Two-digit month and day joined by a dot, using a new formatter on each call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }
}
