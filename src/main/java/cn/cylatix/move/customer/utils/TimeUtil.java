/*
 * Static helpers that convert between epoch millisecond timestamps, Date and Calendar objects and
 * formatted strings, and that build relative-time and countdown text. Most methods create a new
 * SimpleDateFormat on each call and use the default time zone. Failure handling differs between
 * methods: some return null, some return an empty string, some return today's date and some return
 * the input unchanged. getTranslateTime also writes the shared static timeMilliseconds.
 */
package cn.cylatix.move.customer.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtil {
    private static String pat1 = "yyyy-MM-dd HH:mm:ss";
    private static String pat2 = "yyyy年MM月dd日 HH:mm";
    private static String pat3 = "yyyy.MM.dd";
    /**
     * Written by getTranslateTime before it computes each interval; being static, it is shared by
     * all callers.
     */
    private static long timeMilliseconds;

    private static SimpleDateFormat sdf1 = new SimpleDateFormat(pat1);
    private static SimpleDateFormat sdf2 = new SimpleDateFormat(pat2);

    /**
     * Copies a Date into a new instance with the same millisecond value; formatTime uses it.
     */
    public static Date Date(final Date date) {
        return new Date(date.getTime());
    }

    /**
     * Both dates are read as yyyy-MM-dd only, so any time of day is ignored. Returns true when the
     * input date is at least one whole day after today, so tomorrow gives true and today gives
     * false. Unparseable input throws ParseException.
     */
    public static boolean DateCompare(String time1) throws java.text.ParseException {
        boolean greatest = false;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = df.parse(time1);//输入的时间
        time1 = getData();//当前时间
        Date dt2 = df.parse(time1);
        long diff = dt1.getTime() - dt2.getTime();
        long diffDays = diff / (24 * 60 * 60 * 1000);
        if (diffDays >= 1) {// 输入的时间比当前时间晚至少一天
            greatest = true;
        }
        return greatest;
    }

    /**
     * Returns a Date at the same fixed millisecond value on every call.
     */
    public static Date Dates() {
        return new Date(1361515285070L);
    }

    /**
     * 时间格式 00：00
     *
     * @param minutes
     * @return
     */
    public static String convertMinutesToHours(int minutes) {
        // For example, 135 gives "02:15". Hours do not wrap at 24, so 1500 gives "25:00".
        if (minutes < 0)
            return "00:00";
        String goalTime = "";
        int hours = minutes / 60;//小时
        int minutes_ = minutes % 60;//分钟

        goalTime = String.format("%02d", hours) + ":" + String.format("%02d", minutes_);
        return goalTime;
    }

    /**
     * 日期转换为时间戳(String类型)
     *
     * @param date_str
     * @return
     */
    public static String dateToStamp(String date_str) {
        // Expects milliseconds after a colon, as in "2024-03-05 10:00:00:250". null input also
        // ends in "", because its parse exception is caught.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
        String time = "";
        if (!"".equals(date_str)) {

            synchronized (simpleDateFormat){
                Date date;
                try {
                    date = simpleDateFormat.parse(date_str);
                    long ts = date.getTime();
                    time = String.valueOf(ts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return time;
    }

    public static String dateToString(Date data, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(data);
    }

    /**
     * 格式化 时间
     * yyyy-MM-dd 格式化
     *
     * @param timestamp
     * @return
     */
    public static String formatDateTime(long timestamp) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // SimpleDateFormat.format accepts the boxed long as a Number of epoch milliseconds. If
            // any exception is thrown, today's date is returned instead.
            return format.format(timestamp);
        } catch (Exception e) {
            return getData();
        }
    }


    /**
     * 时间转换
     *
     * @param time
     * @return
     */
    public static Long formatTime(String time) {

        // A string that doesn't match the pattern gives null, as getDate and stringToDate do.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            //时间转时间戳
            date = Date(format.parse(time));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return null;
        }
        return date.getTime();
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static Time gerNow() {
        // 创建一个时间对象
        Time time = new Time();
        // 给时间对像设定系统时间
        time.setToNow();
        return time;
    }

    /**
     * 获取当前毫秒数的之后移动多少个小时
     *
     * @param curTime
     * @param hour    小时数
     * @return
     */
    public static String getAfterHour(long curTime, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(curTime);
        // Adding to HOUR_OF_DAY carries into the following days, so 22:00 plus 3 hours gives 01:00
        // on the next day.
        cal.add(Calendar.HOUR_OF_DAY, hour);
        return dateToString(cal.getTime(), pat1);
    }

    /**
     * 将时间转换成 00:00:00 的形式
     */

    public static String getCountDownTimer(long time) {
        long second;
        long minute;
        long hour;
        // Any part below a whole second is dropped, and hours do not wrap at 24. For example,
        // 3725000 ms gives countTime 3725, second 5, minute (3720 / 60) % 60 = 2 and hour 1, which
        // formats as "01:02:05".
        long countTime = time / 1000;
        second = countTime % 60;
        minute = (countTime - second) / 60 % 60;
        hour = countTime / 60 / 60;
        String tempSecond;
        String tempMinute;
        String tempHour;
        // The zero branch gives the same "00" that zero-padding would.
        if (second > 9) {
            tempSecond = second + "";
        } else if (second == 0) {
            tempSecond = "00";
        } else {
            tempSecond = "0" + second;
        }
        if (minute > 9) {
            tempMinute = minute + "";
        } else if (minute == 0) {
            tempMinute = "00";
        } else {
            tempMinute = "0" + minute;
        }
        if (hour > 9) {
            tempHour = hour + "";
        } else if (hour == 0) {
            tempHour = "00";
        } else {
            tempHour = "0" + hour;
        }
        return tempHour + ":" + tempMinute + ":" + tempSecond;
    }

    /**
     * 获取当月的 天数
     */
    public static int getCurrentMonthDay() {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field and leaves the month alone, so stepping back from day 1
        // wraps to the month's last day, such as 29 in a leap-year February.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }


    /**
     * Today as yyyy-MM-dd. DateCompare uses it, and so do the fallbacks of formatDateTime and
     * getTime.
     */
    public static String getData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String date = formatter.format(curDate);
        return date;
    }

    public static Date Date() {
        return new Date(1361514787384L);
    }

    public static Date getDate() {
        // Formatting today's date and then parsing it back drops the time of day, which gives
        // local midnight today.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String str = format.format(new Date());
        Date date;
        try {
            date = format.parse(str);
            return date;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getDay() {
        // Day of the month as two digits, such as "05".
        SimpleDateFormat format = new SimpleDateFormat("dd");
        String str = format.format(new Date());
        return str;
    }

    /**
     * 根据时间戳
     * 获取 时间: 小时: 分钟
     *
     * @param time
     * @return 例如 12:30 最前面 不存在 小于 10 地位补0
     */
    public static String getFormatHourAndMinute(long time) {
        return stampToDate(time, "HH:mm");
    }

    public static String getFormatHourAndMinuteAndSecond(long time) {
        return stampToDate(time, "HH:mm:ss");
    }

    /**
     * 获取 当前的 小时
     *
     * @return
     */
    public static int getHour() {
        Time time = new Time();
        time.setToNow();
        // Hour of the day from 0 to 23.
        return time.hour;
    }

    /**
     * 后退一天得到的日期
     *
     * @param Y 年
     * @param M 月
     * @param D 日
     * @return
     */
    public static ArrayList<String> getLastTime(String Y, String M, String D) {
        Calendar c = Calendar.getInstance();
        // The month is converted to Calendar's zero-based form and back again. Setting DATE to the
        // day minus one lets the lenient Calendar carry into the previous month or year, so
        // "2024", "3", "1" gives ["2024", "2", "29"]. Non-numeric text throws
        // NumberFormatException. The returned values have no zero padding.
        c.set(Integer.valueOf(Y), Integer.valueOf(M) - 1, Integer.valueOf(D));
        c.set(Calendar.DATE, c.get(Calendar.DATE) - 1);
        ArrayList<String> details = new ArrayList<String>();
        details.add(String.valueOf(c.get(Calendar.YEAR)));
        details.add(String.valueOf(c.get(Calendar.MONTH) + 1));
        details.add(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        return details;
    }

    public static String getTime(long time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Same as formatDateTime but includes the time of day; its fallback is still today's
            // date alone.
            return format.format(time);
        } catch (Exception e) {
            return getData();
        }
    }

    /**
     * 获取毫秒级 时间戳
     * @return
     */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public static String getTodayDate() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pat2); // 时间模版
        return sDateFormat.format(new java.util.Date()); // 获取当前时间
    }

    /**
     * Takes yyyy-MM-dd'T'HH:mm:ss text and returns relative text. Under a minute gives "刚刚", under
     * an hour gives minutes, under a day gives hours, and anything older gives a date. For
     * example, 90 minutes ago is 5,400,000 ms, which is at least an hour but under a day, so the
     * result is "1小时之前". A future time gives a negative interval and so "刚刚". Unparseable text is
     * returned unchanged.
     */
    public static String getTranslateTime(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); // 时间模版
        java.util.Date currentDate = new java.util.Date(); // 获取当前时间
        String dateNowStr = sDateFormat.format(currentDate); // 显示当前时间
        Date dateOld = null;
        long timeCurrent = currentDate.getTime();
        try {
            dateOld = sDateFormat.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
        if (dateOld != null) {
            timeMilliseconds = dateOld.getTime();
        }
        long timeInterval = timeCurrent - timeMilliseconds; // 时间间隔
        if (timeInterval < 60 * 1000) {
            return "刚刚";
        }
        if (timeInterval < 60 * 60 * 1000) {
            int m = (int) ((timeInterval / (60 * 1000)) % 100);
            return m + "分钟之前";
        }
        if (timeInterval < 24 * 60 * 60 * 1000) {
            int h = (int) ((timeInterval / (60 * 60 * 1000)) % 100);
            return h + "小时之前";
        }
        // The year is read from the first four characters of the raw input. When it differs from
        // the current year, yyyy-MM-dd is returned; otherwise only MM-dd is returned.
        String nowY = dateNowStr.substring(0, 4);
        String oldY = str.substring(0, 4);
        if (!nowY.equals(oldY)) {
            str = str.substring(0, 10);
            return str;
        } else {
            str = str.substring(5, 10);
            return str;
        }
    }

    /**
     * "2024-03-05 10:00:00" gives "2024.03.05". Empty or unparseable text gives "".
     */
    public static String getYYYY_MM_DD(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = stringToDate(time, pat1);
        return date == null ? "" : dateToString(date, pat3);
    }

    /**
     * True from 12:30 local time until the end of the day, false before 12:30.
     */
    public static boolean isRightTime() {
        Time time = new Time();
        time.setToNow();
        int hour = time.hour;
        int minute = time.minute;
        if (hour > 12) {
            return true;
        } else if (hour == 12) {
            if (minute >= 30) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据时间戳偏移天数并设置小时，返回 yyyy-MM-dd HH:mm:ss 格式
     *
     * @param curTime
     * @return
     */
    public static String setHour(long curTime, int day, int hour) {
        // Shifts by day days and then sets the hour, leaving minutes and seconds as they were. For
        // example, 2024-03-05 10:45:30 with day 1 and hour 9 gives "2024-03-06 09:45:30".
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(curTime);
        cal.add(Calendar.DATE, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        return dateToString(cal.getTime(), pat1);
    }

    public static String stampToDate(long time) {
        // Uses the same pattern that dateToStamp parses, so the two convert back and forth.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
        return simpleDateFormat.format(new Date(time));
    }

    public static String stampToDateString(String timestamp) {
        try {
            // null, empty or non-numeric timestamp text all give "".
            if (TextUtils.isEmpty(timestamp)) {
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            return sdf.format(new Date(Long.parseLong(timestamp)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null when the text cannot be parsed; the ParseException is printed.
     */
    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String timestamp2String(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    public static String stampToDate(long time, String type) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(type, Locale.getDefault());
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * Empty text returns a Calendar set to the current time. Non-numeric text throws
     * NumberFormatException, because nothing here catches it.
     */
    public static Calendar stampToDate(String timestamp) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (TextUtils.isEmpty(timestamp)) {
            return calendar;
        }
        long lt = Long.parseLong(timestamp);
        Date date = new Date(lt);
        calendar.setTime(date);
        return calendar;
    }

    /**
     * A pattern that SimpleDateFormat rejects throws IllegalArgumentException, which is caught
     * here and gives "".
     */
    public static String stampToDateString(String timestamp, String pattern) {
        try {
            if (TextUtils.isEmpty(timestamp)) {
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            return sdf.format(new Date(Long.parseLong(timestamp)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
