/*
 * Checks add, find and remove for the widget config and template DAOs against a real ObjectBox
 * store. The config test looks entries up by app widget id and expects a second removal to return
 * false. The template test relies on the id that the store assigns when an entry is added.
 */
package cn.elnelix.jfyd.v1.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.elnelix.jfyd.model.WidgetConfigInfo;
import cn.elnelix.jfyd.model.WidgetTemplateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The widget DAOs through ObjectBox; the store lives in the app's (temporary) files dir.
 * ObjectBox's JVM library exists for Linux x86-64 only (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetDaoTest {

    @Test
    public void widgetConfigAddFindRemove() {
        WidgetConfigDao dao = WidgetConfigDao.get();
        // The second argument is the id that the later lookups and removal use.
        WidgetConfigInfo info = new WidgetConfigInfo(0, 42, 7L, 1, 2);
        assertTrue(dao.addOrUpdate(info));
        // With 0 in that position the test expects addOrUpdate to refuse the entry and return
        // false.
        assertFalse(dao.addOrUpdate(new WidgetConfigInfo(0, 0, 7L, 1, 2)));

        WidgetConfigInfo found = dao.getConfigInfoByAppWidgetId(42);
        assertEquals(7L, found.getTemplateId());
        assertEquals(2, found.getAwType());

        assertTrue(dao.removeByAppWidgetId(42));
        assertNull(dao.getConfigInfoByAppWidgetId(42));
        // Removing an entry that is already gone returns false.
        assertFalse(dao.removeByAppWidgetId(42));
    }

    @Test
    public void widgetTemplateAddFindRemove() {
        WidgetTemplateDao dao = WidgetTemplateDao.get();
        WidgetTemplateInfo info = new WidgetTemplateInfo(1, "clock", 0xFF000000, 0xFFFFFFFF, 0);
        assertTrue(dao.addOrUpdate(info));
        // After the add, the store has written a positive id back into info.
        long id = info.getTemplateId();
        assertTrue(id > 0);

        WidgetTemplateInfo found = dao.getTemplateInfoById(id);
        assertEquals("clock", found.getTitle());
        assertEquals(1, found.getAwType());

        // removeByTemplateId takes an int, so the long id is cast.
        assertTrue(dao.removeByTemplateId((int) id));
        assertNull(dao.getTemplateInfoById(id));
    }
}
