/*
 * Checks the section DAO against a Room database built on the Robolectric application; main-thread
 * queries are allowed, so each call runs inline. The test expects getLastPosition to be null on an
 * empty table and one past the highest stored position otherwise, saveAll to update existing rows,
 * and deleteBySectionUrl to match the third constructor argument.
 */
package com.gi.elmundo.main.database.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.gi.elmundo.main.database.room.dao.MySectionDao;
import com.gi.elmundo.main.database.room.entity.MySection;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MySectionDaoTest {

    @Test
    public void sectionsAreAddedReorderedAndRemoved() {
        MySectionDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MySectionDatabase.class, "sections.db")
                .allowMainThreadQueries().build();
        MySectionDao dao = db.sectionDao();
        assertNull(dao.getLastPosition());
        dao.insert(new MySection("1", "Uno", "u1", 1));
        dao.insert(new MySection("2", "Dos", "u2", 2));
        // Positions 1 and 2 give 3, one past the largest.
        assertEquals(Integer.valueOf(3), dao.getLastPosition());
        List<MySection> all = dao.getAll();
        all.get(0).setPosition(5);
        dao.saveAll(all);
        assertEquals(2, dao.count());
        // The count stays 2 after saveAll, so the edited row replaced the stored one; the highest
        // position is now 5, giving 6.
        assertEquals(Integer.valueOf(6), dao.getLastPosition());
        dao.deleteBySectionUrl("u1");
        assertEquals("Dos", dao.getAll().get(0).getNameSection());
        assertEquals(1, dao.count());
        db.close();
    }
}
