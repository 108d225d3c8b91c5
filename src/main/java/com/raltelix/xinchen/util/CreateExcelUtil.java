/*
 * Builds a month of comma-separated time records and writes them to a .txt file in the external
 * storage root. createExcel checks storage, recreates the file, then for each day 1 to 31 builds
 * eight rows from random minutes and random evening hours, using getTimeDiff and getRemainingTime
 * to turn start and end timestamps into hour.minute strings. Those helpers parse timestamps
 * through getMillions1, and the finished text goes to writeFileSdcard in a single write. All
 * members are static and share only the year and month constants.
 */
package com.raltelix.xinchen.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class CreateExcelUtil {

    /**
     * Year and month are pasted unpadded into every date string, e.g. "2021/7/5"; the day loop
     * always runs to 31 whatever month is set.
     */
    public final static String year = "2021";
    public final static String month = "7";

    /**
     * Returns early with a toast when storage is unmounted or under 1,000,000 bytes free; a failed
     * final write also shows a toast, but a failed file creation is only logged.
     */
    public static void createExcel(Context context, String fileName) {
        //1.检测SD卡是否可用，不可用提示并退出
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || getAvailableStorage(context) < 1000000) {
            Toast.makeText(context, "SD卡不可用", Toast.LENGTH_LONG).show();
            return;
        }
        //2.获取sd卡根目录
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file sits directly in the external storage root and gets a .txt extension despite
        // the method name.
        File file = new File(sdcardPath, fileName + ".txt");
        try {
            if (!file.exists()) {
                file.createNewFile();
            } else {
                // Deleting and recreating means each call starts from an empty file.
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Holds all rows for the month so the file is written once at the end; 31 days times 8
        // rows gives 248 lines.
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 1; i <= 31; i++) {
            String l = getRandom();
            String l1 = getRandom();
            String l2 = getRandom();
            String l3 = getRandom();
            String l4 = getRandom();
            String l5 = getRandom();
            String l6 = getRandom();
            String l7 = getRandom();
            String l8 = getRandom();
            String l9 = getRandom();
            String l10 = getRandom();
            String l11 = getRandom();
            String l12 = getRandom();
            String l13 = getRandom();
            String l14 = getRandom();
            String l15 = getRandom();
            // PM hour (8-10); getHour converts it to 24-hour form for the time calculations
            int hour = getRandomNumberInRange(8, 10);
            int hour1 = getRandomNumberInRange(8, 10);
            int hour2 = getRandomNumberInRange(8, 10);
            int hour3 = getRandomNumberInRange(8, 10);
            int hour4 = getRandomNumberInRange(8, 10);
            int hour5 = getRandomNumberInRange(8, 10);
            int hour6 = getRandomNumberInRange(8, 10);
            int hour7 = getRandomNumberInRange(8, 10);
            // Each row is date, name, start "8:mm", end "h:mm PM", elapsed time, the fixed "8.00",
            // and elapsed minus eight hours; the 12-hour end hour is mapped through getHour so
            // both timestamps parse with the 24-hour pattern.
            stringBuffer
                    .append(year + "/" + month + "/" + i + ",张  三" + "," + year + "/" + month + "/" + i + " 8:" + l + "," + hour + ":" + l1 + " PM," + getTimeDiff(year + "/" + month + "/" + i + " 8:" + l + ":00", year + "/" + month + "/" + i + " " + getHour(hour) + ":" + l1 + ":00") + "," + "8.00" + "," + getRemainingTime(year + "/" + month + "/" + i + " 8:" + l + ":00", year + "/" + month + "/" + i + " " + getHour(hour) + ":" + l1 + ":00") + "\r\n")
                    .append(year + "/" + month + "/" + i + ",孙一鸣" + "," + year + "/" + month + "/" + i + " 8:" + l2 + "," + hour1 + ":" + l3 + " PM," + getTimeDiff(year + "/" + month + "/" + i + " 8:" + l2 + ":00", year + "/" + month + "/" + i + " " + getHour(hour1) + ":" + l3 + ":00") + "," + "8.00" + "," + getRemainingTime(year + "/" + month + "/" + i + " 8:" + l2 + ":00", year + "/" + month + "/" + i + " " + getHour(hour1) + ":" + l3 + ":00") + "\r\n")
                    .append(year + "/" + month + "/" + i + ",周小红" + "," + year + "/" + month + "/" + i + " 8:" + l4 + "," + hour2 + ":" + l5 + " PM," + getTimeDiff(year + "/" + month + "/" + i + " 8:" + l4 + ":00", year + "/" + month + "/" + i + " " + getHour(hour2) + ":" + l5 + ":00") + "," + "8.00" + "," + getRemainingTime(year + "/" + month + "/" + i + " 8:" + l4 + ":00", year + "/" + month + "/" + i + " " + getHour(hour2) + ":" + l5 + ":00") + "\r\n")
                    .append(year + "/" + month + "/" + i + ",吴大海" + "," + year + "/" + month + "/" + i + " 8:" + l6 + "," + hour3 + ":" + l7 + " PM," + getTimeDiff(year + "/" + month + "/" + i + " 8:" + l6 + ":00", year + "/" + month + "/" + i + " " + getHour(hour3) + ":" + l7 + ":00") + "," + "8.00" + "," + getRemainingTime(year + "/" + month + "/" + i + " 8:" + l6 + ":00", year + "/" + month + "/" + i + " " + getHour(hour3) + ":" + l7 + ":00") + "\r\n")
                    .append(year + "/" + month + "/" + i + ",陈  五" + "," + year + "/" + month + "/" + i + " 8:" + l8 + "," + hour4 + ":" + l9 + " PM," + getTimeDiff(year + "/" + month + "/" + i + " 8:" + l8 + ":00", year + "/" + month + "/" + i + " " + getHour(hour4) + ":" + l9 + ":00") + "," + "8.00" + "," + getRemainingTime(year + "/" + month + "/" + i + " 8:" + l8 + ":00", year + "/" + month + "/" + i + " " + getHour(hour4) + ":" + l9 + ":00") + "\r\n")
                    .append(year + "/" + month + "/" + i + ",刘  六" + "," + year + "/" + month + "/" + i + " 8:" + l10 + "," + hour5 + ":" + l11 + " PM," + getTimeDiff(year + "/" + month + "/" + i + " 8:" + l10 + ":00", year + "/" + month + "/" + i + " " + getHour(hour5) + ":" + l11 + ":00") + "," + "8.00" + "," + getRemainingTime(year + "/" + month + "/" + i + " 8:" + l10 + ":00", year + "/" + month + "/" + i + " " + getHour(hour5) + ":" + l11 + ":00") + "\r\n")
                    .append(year + "/" + month + "/" + i + ",何东方" + "," + year + "/" + month + "/" + i + " 8:" + l12 + "," + hour6 + ":" + l13 + " PM," + getTimeDiff(year + "/" + month + "/" + i + " 8:" + l12 + ":00", year + "/" + month + "/" + i + " " + getHour(hour6) + ":" + l13 + ":00") + "," + "8.00" + "," + getRemainingTime(year + "/" + month + "/" + i + " 8:" + l12 + ":00", year + "/" + month + "/" + i + " " + getHour(hour6) + ":" + l13 + ":00") + "\r\n")
                    .append(year + "/" + month + "/" + i + ",杨晓光" + "," + year + "/" + month + "/" + i + " 8:" + l14 + "," + hour7 + ":" + l15 + " PM," + getTimeDiff(year + "/" + month + "/" + i + " 8:" + l14 + ":00", year + "/" + month + "/" + i + " " + getHour(hour7) + ":" + l15 + ":00") + "," + "8.00" + "," + getRemainingTime(year + "/" + month + "/" + i + " 8:" + l14 + ":00", year + "/" + month + "/" + i + " " + getHour(hour7) + ":" + l15 + ":00") + "\r\n")
            ;
        }
        // writeFileSdcard reopens the path and overwrites it, adding one more CRLF after the last
        // row.
        if (!writeFileSdcard(file.getPath(), stringBuffer.toString())) {
            Toast.makeText(context, "文件写入失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns a minute value 0 to 59 as two digits, e.g. 7 becomes "07", so "8:" + it reads like a
     * clock time.
     */
    public static String getRandom() {
        int min = 0;
        int max = 59;
        int randomNumberInRange = getRandomNumberInRange(min, max);
        return randomNumberInRange < 10 ? "0" + randomNumberInRange : "" + randomNumberInRange;
    }

    /**
     * Overwrites rather than appends, encodes with the platform default charset, and reports any
     * exception as false.
     */
    public static boolean writeFileSdcard(String fileName, String message) {
        try {
            FileOutputStream fout = new FileOutputStream(fileName);
            byte[] bytes = message.getBytes();
            fout.write(bytes);
            fout.write("\r\n".getBytes());
            fout.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static long getAvailableStorage(Context context) {

        String storageDirectory = context.getExternalFilesDir(null).getPath();
        StatFs statFs = new StatFs(storageDirectory);
        // Casting to long before multiplying keeps the byte count from overflowing int on large
        // volumes.
        return statFs.getBlockSize() * (long) statFs.getAvailableBlocks();
    }

    /**
     * Result is hours and minutes joined by a dot, not decimal hours: 8:05:00 to 21:47:00 is
     * 13h42m, so "13.42"; 8:30:00 to 20:35:00 gives "12.05" through the zero-padding branch.
     */
    public static String getTimeDiff(String t1, String t2) {
        long a1 = getMillions1(t2);
        long a2 = getMillions1(t1);
        long diff = a1 - a2;
        long dayMills = 1000 * 60 * 60 * 24;
        // The remainder by one day drops whole days before hours are taken; the minute part uses
        // the remainder by one hour.
        long day = diff % dayMills;
        long hourMills = 1000 * 60 * 60;
        long hour = day / hourMills;
        long minute = (diff % hourMills) / (1000 * 60);
        if (minute < 10) {
            return hour + ".0" + minute;
        }
        return hour + "." + minute;
    }

    /**
     * Same hour.minute format as getTimeDiff after removing eight hours first, so 8:05:00 to
     * 21:47:00 gives "5.42".
     */
    public static String getRemainingTime(String t1, String t2) {
        long a1 = getMillions1(t2);
        long a2 = getMillions1(t1);
        long diff = a1 - a2 - 1000 * 60 * 60 * 8;
        long dayMills = 1000 * 60 * 60 * 24;
        long day = diff % dayMills;
        long hourMills = 1000 * 60 * 60;
        long hour = day / hourMills;
        long minute = (diff % hourMills) / (1000 * 60);
        if (minute < 10) {
            return hour + ".0" + minute;
        }
        return hour + "." + minute;
    }

    /**
     * Both bounds are inclusive: (8, 10) gives nextInt(3) + 8, so 8, 9 or 10; equal or reversed
     * bounds throw.
     */
    public static int getRandomNumberInRange(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }


    /**
     * SimpleDateFormat accepts single-digit month, day and hour here, so "2021/7/5 8:05:00"
     * parses; on a parse error the calendar keeps the current time and that is returned.
     */
    public static long getMillions1(String t) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(t));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c.getTimeInMillis();

    }

    /**
     * Maps 8 to 20 and 9 to 21; every other value, including 10, yields 22.
     */
    public static String getHour(int random) {
        if (random == 8) return "20";
        if (random == 9) return "21";
        return "22";
    }

}
