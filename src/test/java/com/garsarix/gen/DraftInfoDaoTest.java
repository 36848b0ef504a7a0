package com.garsarix.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.garsarix.greendao.DraftInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraftInfoDaoTest {

    @Test
    public void draftsAreStoredReadBackAndDeletedOneByOne() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null);
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();
        DraftInfoDao dao = session.getDraftInfoDao();

        DraftInfo auction = new DraftInfo();
        auction.setType(1);
        auction.setName("青花瓷瓶");
        auction.setAlbumPics("a.jpg,b.jpg");
        auction.setInitPrice(10000L);
        auction.setEndTime("2030-01-02 10:00");
        dao.insert(auction);
        DraftInfo onePiece = new DraftInfo();
        onePiece.setType(0);
        onePiece.setName("字画");
        onePiece.setVideoLink("v.mp4");
        onePiece.setPrice(1250L);
        onePiece.setStock(3);
        dao.insert(onePiece);

        session.clear();
        List<DraftInfo> all = dao.loadAll();
        assertEquals(2, all.size());
        DraftInfo first = all.get(0);
        assertNotNull(first.get_id());
        assertEquals(1, first.getType());
        assertEquals("a.jpg,b.jpg", first.getAlbumPics());
        assertEquals(10000L, first.getInitPrice());
        assertEquals("2030-01-02 10:00", first.getEndTime());
        DraftInfo second = all.get(1);
        assertEquals("v.mp4", second.videoLink);
        assertEquals(1250L, second.getPrice());
        assertEquals(3, second.getStock());

        dao.delete(dao.loadAll().get(0));
        List<DraftInfo> left = dao.loadAll();
        assertEquals(1, left.size());
        assertEquals("字画", left.get(0).getName());
        helper.close();
    }
}
