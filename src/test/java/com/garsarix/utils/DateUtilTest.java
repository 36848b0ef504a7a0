package com.garsarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsarix.model.DeadlineBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    // 2024-03-05 14:07:09 in Beijing time
    private static final String TIME = "1709618829000";

    private TimeZone defaultZone;

    @Before
    public void setUp() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void listTimesFormatServerMillis() {
        assertEquals("2024-03-05 14:07", DateUtil.getDataFormatToMM(TIME));
        assertEquals("2024-03-05", DateUtil.getDataFormatToMM2(TIME));
        assertEquals("2024-03-05 14:07:09", DateUtil.getDataFormatToMM3(TIME));
        assertEquals("03月05日 14:07", DateUtil.getDateMDHM(TIME));
        assertEquals("03-05 14:07", DateUtil.getDateFormatMdHm(TIME));
        assertEquals("2024-03-05 14:07:09", DateUtil.getDateMYMDms(Long.parseLong(TIME)));
        assertEquals("", DateUtil.getDataFormatToMM(null));
        assertEquals("", DateUtil.getDataFormatToMM("null"));
    }

    @Test
    public void durationsOfCountdownsAndCoupons() {
        long hour = 60 * 60 * 1000L;
        assertEquals("5小时20分后", DateUtil.getDataFormatToMM54(5 * hour + 20 * 60 * 1000L));
        assertEquals("2天3小时后", DateUtil.getDataFormatToMM54(51 * hour + 59 * 60 * 1000L));
        assertEquals("01:02:05", DateUtil.secondToTime(3725L));
        assertEquals("1天1小时", DateUtil.minutesFormatDate(1500));
        assertEquals("30分钟", DateUtil.minutesFormatDate(30));
    }

    @Test
    public void deadlinePickerOffersLaterHoursAndFiveDistinctDays() {
        List<String> left = DateUtil.timeCompare("21:30");
        assertEquals(2, left.size());
        assertEquals("22:00", left.get(0));
        assertTrue(DateUtil.timeCompare("23:00").isEmpty());

        List<DeadlineBean> days = DateUtil.getTodayToFiveDays();
        assertEquals(5, days.size());
        assertEquals("今天", days.get(0).week);
        assertEquals(DateUtil.getTodayDate(), days.get(0).date);
        Set<String> labels = new HashSet<>();
        for (DeadlineBean day : days) {
            labels.add(day.week);
        }
        assertEquals(5, labels.size());

        // the deadline SetAuctionActivity builds from a picked day and hour
        long end = DateUtil.getStringToDate("2024-03-05 14:00", "yyyy-MM-dd HH:mm");
        assertEquals("2024-03-05 14:00", DateUtil.getDataFormatToMM(String.valueOf(end)));
        assertEquals(0, DateUtil.getStringToDate(null, "yyyy-MM-dd HH:mm"));
    }
}
