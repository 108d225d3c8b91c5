/*
 * Runs CreateExcelUtil against Robolectric's shadowed external-storage state and StatFs figures,
 * then checks the text file it writes or the toast it shows instead. The first test mounts the
 * card with ample free space, reads the written file back as UTF-8 lines and parses each row with
 * one regular expression, so hours worked and overtime can be recomputed from the clock times. The
 * second test calls the util twice, first with almost no free space and then with the card
 * unmounted, and expects the same toast both times and no file. Each test sets the storage state
 * before calling the util.
 */
package com.raltelix.xinchen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.raltelix.xinchen.util.CreateExcelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** CreateExcelUtil writes the month's attendance table to the SD card, or says the card is unusable. */
@RunWith(RobolectricTestRunner.class)
public class ExportJobTest {

    @Test
    public void writesEightRowsADayWithHoursWorkedAndOvertime() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Blocks are registered for the app's external files directory as total, free and
        // available counts. Fifty thousand available here against 100 in the refusal test is the
        // only difference between the two mounted cases.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 100000, 50000, 50000);
        CreateExcelUtil.createExcel(RuntimeEnvironment.getApplication(), "kaoqin");
        File file = new File(Environment.getExternalStorageDirectory(), "kaoqin.txt");
        List<String> rows = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // Thirty-one days times eight rows gives 248 data lines. The file ends with one extra
        // empty line, so 249 lines are read and index 248 is that blank line.
        assertEquals(31 * 8 + 1, rows.size());
        assertEquals("", rows.get(248));
        // Groups: 1 is the day, 2 the name, 3 the minutes after 8 AM clock-in, 4 and 5 the PM
        // clock-out hour and minutes, 6 and 7 the hours worked, then a fixed 8.00, then 8 and 9
        // the overtime. The back-reference \1 forces the clock-in date to match the row's own
        // date.
        Pattern row = Pattern.compile("2021/7/(\\d+),([^,]+),2021/7/\\1 8:(\\d\\d),(8|9|10):(\\d\\d) PM,(\\d+)\\.(\\d\\d),8\\.00,(\\d+)\\.(\\d\\d)");
        for (int i = 0; i < 248; i++) {
            Matcher m = row.matcher(rows.get(i));
            assertTrue(rows.get(i), m.matches());
            // Rows 0 to 7 belong to day 1, rows 8 to 15 to day 2, and so on, ending with row 247
            // on day 31.
            assertEquals(i / 8 + 1, Integer.parseInt(m.group(1)));
            // Minutes from clock-in to clock-out. For example, in at 8:15 and out at 9:40 PM gives
            // (9+12)*60+40 = 1300 minus 480+15, which is 805 minutes.
            int worked = (Integer.parseInt(m.group(4)) + 12) * 60 + Integer.parseInt(m.group(5)) - 8 * 60 - Integer.parseInt(m.group(3));
            // The two digits after the point are minutes, not a decimal fraction. The 805 minutes
            // above must appear as 13.25, and the overtime of 805-480 = 325 minutes as 5.25.
            assertEquals(worked, Integer.parseInt(m.group(6)) * 60 + Integer.parseInt(m.group(7)));
            assertEquals(worked - 8 * 60, Integer.parseInt(m.group(8)) * 60 + Integer.parseInt(m.group(9)));
        }
        // The names in the first and eighth rows of day 1 pin down the order of the eight staff
        // within a day.
        assertTrue(rows.get(0).startsWith("2021/7/1,张  三,") && rows.get(7).contains(",杨晓光,"));
    }

    @Test
    public void refusesWhenTheCardIsNotMountedOrFull() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With only 100 available blocks the card counts as unusable even though it is mounted.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 100000, 100, 100);
        CreateExcelUtil.createExcel(RuntimeEnvironment.getApplication(), "kaoqin2");
        assertEquals("SD卡不可用", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record means the next assertion can only pass on the toast from the
        // unmounted call.
        ShadowToast.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        CreateExcelUtil.createExcel(RuntimeEnvironment.getApplication(), "kaoqin2");
        assertEquals("SD卡不可用", ShadowToast.getTextOfLatestToast());
        // Neither refused call may leave a file behind under the name it was given.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "kaoqin2.txt").exists());
    }
}
