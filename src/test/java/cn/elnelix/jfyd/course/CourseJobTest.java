/*
 * Drives the course screens as a user who is not VIP, starting from the main page's course tab.
 * The tab is reached after the user is loaded as the app's start does. Row clicks start the detail
 * and play pages; the test builds each one from the intent that was started. It then checks the
 * files that were downloaded against their MD5s and the records the StubBackend keeps for the
 * account. Waits poll with the main looper running; waitTicking also advances the clock by a
 * second each round, so the play page's delayed timers fire.
 */
package cn.elnelix.jfyd.course;

import static cn.elnelix.jfyd.TestSupport.bg;
import static cn.elnelix.jfyd.TestSupport.tap;
import static cn.elnelix.jfyd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.elnelix.jfyd.AppStart;
import cn.elnelix.jfyd.R;
import cn.elnelix.jfyd.activity.CourseDetailActivity;
import cn.elnelix.jfyd.activity.CoursePlayActivity;
import cn.elnelix.jfyd.activity.MainActivity;
import cn.elnelix.jfyd.activity.MyCourseLstActivity;
import cn.elnelix.jfyd.activity.VipOpenActivity;
import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.http.HttpService;
import cn.elnelix.jfyd.model.UserInfo;
import cn.elnelix.jfyd.model.fc.QaPlaceInfo;
import cn.elnelix.jfyd.model.jf.CourseInfo;
import cn.elnelix.jfyd.model.jf.PoseInfo;
import cn.elnelix.jfyd.model.video.VideoHelper;
import stub.backend.State;
import stub.backend.StubBackend;

/** Courses by place, a course's detail, its media and playing it (a user who is not VIP). */
@RunWith(RobolectricTestRunner.class)
public class CourseJobTest {

    /** The course tab of the main page, after the user was loaded as the app's start does. */
    private static RecyclerView courseTab() throws Exception {
        StubBackend.shared();
        // the app keeps its media in its external files, mounted as on a phone
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Loads the user on a background thread, as the app's start does; the course tests depend
        // on the user not being VIP.
        UserInfo user = bg(HttpService.INSTANCE::loadUserInfo);
        assertTrue(!user.isVip());
        Activity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntentByNormal(RuntimeEnvironment.getApplication(), "test")).setup().get();
        ((ViewPager2) main.findViewById(R.id.act_main_vp2)).setCurrentItem(2, false);
        // The course tab's views exist only once its pager page is created, so they are polled
        // for.
        waitFor("the course tab", () -> main.findViewById(R.id.fg_tab_course_rv_3) != null);
        RecyclerView courses = main.findViewById(R.id.fg_tab_course_rv_3);
        // The full list has four courses; the place filter test relies on this count.
        waitFor("all courses", () -> courses.getAdapter().getItemCount() == 4);
        return courses;
    }

    private static List<Object> data(RecyclerView rv) {
        // Copies the adapter's data so the caller keeps a stable list while the adapter changes.
        return new ArrayList<>(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object o : data(rv)) out.add(((CourseInfo) o).getTitle());
        return out;
    }

    /** Clicks the course row with this title and opens the detail page the click starts. */
    private static CourseDetailActivity openCourse(RecyclerView courses, String title) throws Exception {
        // indexOf gives -1 for a missing title, and then no view holder is found.
        int pos = titles(courses).indexOf(title);
        // Scrolling and running the looper lets the row be bound before its view holder is looked
        // up.
        courses.scrollToPosition(pos);
        ShadowLooper.idleMainLooper();
        courses.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // The click starts the detail page from the activity that hosts the list.
        Intent next = shadowOf((Activity) courses.getContext()).getNextStartedActivity();
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, next).setup().get();
        RecyclerView poses = detail.findViewById(R.id.act_course_detail_rv);
        // The detail page is returned only once its poses have loaded.
        waitFor("the poses", () -> data(poses).size() > 0);
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Like waitFor, and lets the page's clock run a second per round (its timers post delayed). */
    private static void waitTicking(String what, java.util.function.BooleanSupplier condition) throws Exception {
        waitFor(what, () -> {
            // One second of clock per poll, on top of waitFor's own looper runs, lets the timers
            // the page posts with a delay fire.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return condition.getAsBoolean();
        });
    }

    private static List<String> screen() {
        // screenTexts can throw a checked exception, which a BooleanSupplier lambda cannot, so it
        // is wrapped unchecked.
        try {
            return AppStart.screenTexts();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void filteringByPlaceShowsOnlyItsCourses() throws Exception {
        RecyclerView courses = courseTab();
        RecyclerView places = ((Activity) courses.getContext()).findViewById(R.id.fg_tab_course_top_rv_1);
        List<Object> placeLst = data(places);
        int waist = -1;
        // Finds the row of the place whose value is 3; it stays -1 if there is none.
        for (int i = 0; i < placeLst.size(); i++) if (((QaPlaceInfo) placeLst.get(i)).getNumValue() == 3) waist = i;
        places.findViewHolderForAdapterPosition(waist).itemView.performClick();
        // The wait ends once the list shrinks below the full four; then exactly two titles must
        // remain, in this order.
        waitFor("the waist courses", () -> courses.getAdapter().getItemCount() < 4);
        assertEquals(Arrays.asList("办公室瘦腰腹", "睡前翘臀"), titles(courses));
    }

    @Test
    public void freeCourseDownloadsItsMediaPlaysAndIsRecorded() throws Exception {
        StubBackend server = StubBackend.shared();
        CourseDetailActivity detail = openCourse(courseTab(), "晨起美腿");
        // a pose's row shows its steps
        RecyclerView poses = detail.findViewById(R.id.act_course_detail_rv);
        // Tapping the pose row at position 1 must show its steps on screen.
        poses.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the pose's steps", () -> screen().contains("双脚并拢站直"));
        ShadowActivity shadow = shadowOf(detail);
        tap(detail.findViewById(R.id.act_course_detail_bottom_layout));
        // peek leaves the intent in place for getNextStartedActivity on the next line.
        waitFor("the play page", () -> shadow.peekNextStartedActivity() != null);
        Intent playIntent = shadow.getNextStartedActivity();
        assertEquals(CoursePlayActivity.class.getName(), playIntent.getComponent().getClassName());
        // The course is fetched again only to get each pose's video URL and MD5.
        CourseInfo course = bg(() -> HttpService.INSTANCE.getCourseInfo("c201"));
        for (PoseInfo p : course.getPoseInfoList()) {
            String path = VideoHelper.Companion.buildVideoPath(p.getVideoUrl());
            // Each pose video must sit under the app's external files directory and match its MD5,
            // ignoring case.
            assertTrue(path, path.startsWith(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath()));
            assertTrue(p.getVideoMd5().equalsIgnoreCase(FileUtils.getFileMD5ToString(path)));
        }

        // The account on the backend for the id the app holds; its records and counts are taken
        // before playing.
        State.Account me = server.state.users.get(AppConstants.INSTANCE.getUserID());
        int recorded = me.records.size();
        // Completed records of c201 that already exist set the number in the completion text, done
        // + 1.
        long done = me.records.stream().filter(r -> r.completes && r.courseId.equals("c201")).count();
        CoursePlayActivity play = Robolectric.buildActivity(CoursePlayActivity.class, playIntent).setup().get();
        String audio = VideoHelper.Companion.buildAudioPath(course.getAudioUrl(), course.getAudioMd5());
        // The play page downloads the course audio; the wait ends when the file's MD5 matches.
        waitTicking("the course audio", () -> course.getAudioMd5().equalsIgnoreCase(FileUtils.getFileMD5ToString(audio)));
        // each pose plays to its end (the player's clock runs with the page's), then the next one
        waitTicking("the completion dialog", () -> screen().contains("第" + (done + 1) + "次完成"));
        // Both poses have played when the completion dialog shows.
        assertEquals("2/2", text(play, R.id.act_course_play_pose_num_stat_tv));
        // Only the records added by this play are kept: exactly two, the first not completing and
        // the second completing.
        List<State.Record> mine = new ArrayList<>(me.records.subList(recorded, me.records.size()));
        assertEquals(2, mine.size());
        assertTrue(!mine.get(0).completes && mine.get(1).completes);
        // Completing must raise the course's exercise count on the backend by one.
        assertEquals(course.getExerciseNumber() + 1, bg(() -> HttpService.INSTANCE.getCourseInfo("c201")).getExerciseNumber());
        // the page's per-second timer counted the time played
        String time = text(play, R.id.act_course_play_time_total_tv);
        // The total time must be between 00:01 and 00:59 and must also appear among the screen's
        // texts.
        assertTrue(time, time.matches("00:\\d\\d") && !time.equals("00:00") && screen().contains(time));
        // and the course is now among the user's courses
        RecyclerView myCourses = Robolectric.buildActivity(MyCourseLstActivity.class).setup().get().findViewById(R.id.act_my_course_lst_rv3);
        // The played course must now appear in the user's course list.
        waitFor("my courses", () -> titles(myCourses).contains("晨起美腿"));
    }

    @Test
    public void vipCourseSendsUserWhoIsNotVipToVipPage() throws Exception {
        CourseDetailActivity detail = openCourse(courseTab(), "办公室瘦腰腹");
        tap(detail.findViewById(R.id.act_course_detail_bottom_layout));
        // For a user who is not VIP, the bottom tap on a VIP course must start the VIP page
        // instead of the play page.
        assertEquals(VipOpenActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
