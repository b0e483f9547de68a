/*
 * Writes a user, a profile and the agreement flag through MySpUtils, then clears MySpUtils' cached
 * user and profile and MMKV's default instance. The test then reads everything back, so the values
 * must come from the MMKV files rather than from memory.
 */
package cn.elnelix.jfyd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.elnelix.jfyd.model.UserInfo;
import cn.elnelix.jfyd.model.pub.UserProfile;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The user, the profile and the agreement flag are read back from the store, not from memory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MySpUtilsTest {

    @Test
    public void userProfileAndAgreementSurviveANewStore() throws Exception {
        // MMKV must be initialised before MySpUtils touches the store.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // A new store starts with the agreement not yet given.
        assertFalse(MySpUtils.INSTANCE.checkUserIsAgreed());

        UserInfo user = new UserInfo();
        user.setUserId("u42");
        user.setNickName("Ann");
        MySpUtils.INSTANCE.setUser(user);
        UserProfile profile = UserProfile.Companion.createDefault();
        profile.setHeight(172);
        // The exercise day is added to the profile's own set, so the test also checks that the
        // set's contents are saved.
        profile.getExerciseDaysList().add(3);
        MySpUtils.INSTANCE.setUserProfile(profile);
        MySpUtils.INSTANCE.setUserIsAgreed();

        // a new store: drop the cached objects and the open MMKV instance
        clearStatic(MySpUtils.class, "usr");
        clearStatic(MySpUtils.class, "usrProfile");
        clearStatic(MMKV.class, "defaultInstance");

        assertTrue(MySpUtils.INSTANCE.checkUserIsAgreed());
        UserInfo readUser = MySpUtils.INSTANCE.getUser();
        assertEquals("u42", readUser.getUserId());
        assertEquals("Ann", readUser.getNickName());
        UserProfile readProfile = MySpUtils.INSTANCE.getUserProfile();
        assertEquals(172, readProfile.getHeight());
        assertTrue(readProfile.getExerciseDaysList().contains(3));
    }

    private static void clearStatic(Class<?> cls, String name) throws Exception {
        // getDeclaredField also finds private fields, and setAccessible allows writing them;
        // set(null, null) is used because the fields are static.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
