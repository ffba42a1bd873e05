/*
 * Exercises the screens both roles share. Each test signs a user in through AppTestBase and, where
 * data must exist first, calls the test server's API directly with call. Screens are built with
 * Robolectric from the intents earlier screens started, popped by open. Results come back through
 * the shadow's result code and intent, and are passed on with receiveResult when the caller must
 * see them. Small helpers walk view trees, read adapter data and synthesize touches. The
 * freemen.location system property supplies a fixed device position and is cleared after every
 * test.
 */
package com.fensavo.app.freemen.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.City;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.ui.common.activity.ChatImagePreviewActivity;
import com.fensavo.app.freemen.ui.common.activity.ChooseCityActivity;
import com.fensavo.app.freemen.ui.common.activity.ImagePreviewActivity;
import com.fensavo.app.freemen.ui.common.activity.MapActivity;
import com.fensavo.app.freemen.ui.common.activity.PostLabelActivity;
import com.fensavo.app.freemen.ui.common.activity.SingleVideoPlayActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JCompanyDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantEditActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RCompanyAlbumActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.LetterIndexView;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared screens: choosing a city, skill labels for a company user, the image previews, a place on
 * the map and a recruiter playing a seeker's video resume.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest extends AppTestBase {

    @After
    public void clearLocation() {
        // Cleared after each test so the position set by the city test cannot seed another test's
        // location.
        System.clearProperty("freemen.location");
    }

    /** The want's city starts as the device's; the city screen lists city.json by letter and hands the pick back. */
    @Test
    public void cityIsChosenByLetterOrKeyword() throws Exception {
        seeker("15180000003", "选城甲");
        // Latitude, longitude, city and address, comma separated. With location permissions
        // granted, the want screen starts from this city and shows it without the trailing 市.
        System.setProperty("freemen.location", "31.2304,121.4737,上海市,上海市黄浦区人民大道200号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        JJobWantEditActivity want = Robolectric.buildActivity(JJobWantEditActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        assertEquals("上海", text(want, R.id.city));

        tap(want.findViewById(R.id.cityView));
        // Peeked, not popped, so open below still takes it. The request intent is kept to route
        // the city screen's result back later.
        Intent asked = shadowOf(want).peekNextStartedActivityForResult().intent;
        ChooseCityActivity cities = open(want, ChooseCityActivity.class);
        RecyclerView list = cities.findViewById(R.id.cityRv);
        List<City> shown = cityRows(list);
        // The first data item is letter A, and its row shows that letter in its first child. The
        // row tags 3 and 2, on the second row and the first C row, are whatever the adapter sets
        // for those rows.
        assertEquals("A", shown.get(0).getLetter());
        assertEquals("A", ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());
        assertEquals(3, row(list, 1).getTag());
        int firstC = 0;
        while (!"C".equals(shown.get(firstC).getLetter())) firstC++;
        assertEquals(2, row(list, firstC).getTag());

        LetterIndexView index = cities.findViewById(R.id.letterNavi);
        // The touch point assumes 26 equal letter bands. 2.5/26 of the height is the middle of the
        // third band, C. Pressing shows the tip letter and scrolls the first C row to the top;
        // lifting hides the tip.
        touch(index, MotionEvent.ACTION_DOWN, index.getHeight() * 2.5f / 26);
        idle(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, cities.findViewById(R.id.letterNviTip).getVisibility());
        assertEquals("C", text(cities, R.id.letterNviTip));
        assertEquals(firstC, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        touch(index, MotionEvent.ACTION_UP, index.getHeight() * 2.5f / 26);
        assertEquals(View.INVISIBLE, cities.findViewById(R.id.letterNviTip).getVisibility());

        EditText keyword = cities.findViewById(R.id.keyword);
        keyword.setText("北京");
        // The keyboard's search action filters the list down to the single matching city.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(Duration.ofMillis(500));
        assertEquals(1, cityRows(list).size());
        onScreen(row(list, 0)).performClick();
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // Robolectric does not carry results between separately built activities. The city
        // screen's result is passed to the want screen by hand with the saved request intent, and
        // the want screen then shows the full name.
        shadowOf(want).receiveResult(asked, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("北京市", text(want, R.id.city));
    }

    /**
     * A company user picks skills up to the limit of 8 (a ninth is refused), proposes a label through the company's
     * path, and gets the checked labels back.
     */
    @Test
    public void companyUserPicksUpToEightLabelsAndProposesOne() throws Exception {
        recruiter("15180000004", "标签乙", "第18标签科技有限公司");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostLabelActivity.class)
                .putExtra(PostLabelActivity.EXTRA_CHOOSED_LABEL, (Serializable) new ArrayList<SystemDict>())
                .putExtra(PostLabelActivity.EXTRA_CHOOSED_ABOUT, 0);
        PostLabelActivity labels = Robolectric.buildActivity(PostLabelActivity.class, intent).setup().get();
        idle(Duration.ofSeconds(1));
        tap(labels.findViewById(R.id.confirm));
        assertEquals(labels.getString(R.string.please_choose_job_label), ShadowToast.getTextOfLatestToast());

        RecyclerView second = labels.findViewById(R.id.secondFloorRv), third = labels.findViewById(R.id.thirdFloorRv);
        // Five leaves of the first shown group are checked, then the front-end group and
        // JavaScript.
        for (String name : List.of("Java", "Python", "Go", "C++", "PHP")) {
            onScreen(rowShowing(third, name).findViewById(R.id.labelName)).performClick();
        }
        onScreen(rowShowing(second, "前端开发").findViewById(R.id.labelName)).performClick();
        onScreen(rowShowing(third, "JavaScript").findViewById(R.id.labelName)).performClick();
        onScreen(rowShowing(third, "Vue").findViewById(R.id.labelName)).performClick();
        // The expected result has the back-end group and its five leaves. With JavaScript and the
        // front-end group that makes eight, so Vue, the ninth, is refused.
        assertEquals("最多选择8个标签", ShadowToast.getTextOfLatestToast());

        // The custom-label row opens a dialog. Its confirm sends the typed name to the server
        // under the group currently shown on the second floor.
        onScreen(rowShowing(third, "+ 自定义标签").findViewById(R.id.labelName)).performClick();
        android.app.Dialog custom = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) custom.findViewById(R.id.content)).setText("第18号前端框架");
        onScreen(custom.findViewById(R.id.confirm)).performClick();
        idle(Duration.ofSeconds(1));
        assertNotNull(rowShowing(third, "第18号前端框架"));
        // Reads the skill dictionary back from the server. The second group of the first top-level
        // entry must now list the proposed label, showing it was saved there and not only on
        // screen.
        JsonObject front = call("user/system/getSkillDict?code=skill", null, null).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("list").get(1).getAsJsonObject();
        assertTrue(front.getAsJsonArray("list").toString().contains("第18号前端框架"));

        tap(labels.findViewById(R.id.confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(labels).getResultCode());
        List<String> names = new ArrayList<>();
        // The result extra is a serialized list of SystemDict. Names are gathered in result order
        // so the comparison below checks order as well as content.
        for (Object label : (List<?>) shadowOf(labels).getResultIntent().getSerializableExtra(PostLabelActivity.EXTRA_CHOOSED_LABEL)) {
            names.add(((SystemDict) label).getName());
        }
        // Under the cap the proposed label comes checked; its group stops counting once it has a child of its own.
        assertEquals(List.of("后端开发", "Java", "Python", "Go", "C++", "PHP", "JavaScript", "第18号前端框架"), names);
    }

    /** The company album's pictures open read-only in the preview; in edit mode one is deleted and the rest handed back. */
    @Test
    public void imagesArePreviewedAndOneIsDeletedInEditMode() throws Exception {
        recruiter("15180000005", "相册丙", "第18相册科技有限公司");
        Intent albumIntent = new Intent(RuntimeEnvironment.getApplication(), RCompanyAlbumActivity.class)
                .putExtra(RCompanyAlbumActivity.EXTRA_IMAGE_PATH, "a18.png,b18.png,c18.png").putExtra("extra_is_admin", 1);
        RCompanyAlbumActivity album = Robolectric.buildActivity(RCompanyAlbumActivity.class, albumIntent).setup().get();
        idle(Duration.ofSeconds(1));
        // Tapping the second picture opens the preview at index 1, hence 2/3. From the album the
        // preview is read-only, so the delete button is hidden.
        tap(row(album.findViewById(R.id.imageRv), 1));
        ImagePreviewActivity preview = open(album, ImagePreviewActivity.class);
        assertEquals("2/3", text(preview, R.id.title_text));
        assertEquals(View.GONE, preview.findViewById(R.id.delete_image).getVisibility());
        // A single tap on the pager's current image hides the toolbar.
        tapImage(preview.findViewById(R.id.image_view_pager).findViewById(R.id.item_image));
        assertEquals(View.GONE, preview.findViewById(R.id.toolbar_content).getVisibility());

        ArrayList<String> pictures = new ArrayList<>(List.of("https://app.example/user/file/view/a18.png",
                "https://app.example/user/file/view/b18.png", "https://app.example/user/file/view/c18.png"));
        // Started directly with edit mode on and request code 18. The peek confirms the code
        // before open pops the intent.
        ImagePreviewActivity.goIntent(album, ImagePreviewActivity.PHOTO_TYPE_STRING, pictures, 1, true, 18);
        assertEquals(18, shadowOf(album).peekNextStartedActivityForResult().requestCode);
        preview = open(album, ImagePreviewActivity.class);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.delete_image).getVisibility());
        onScreen(preview.findViewById(R.id.delete_image)).performClick();
        // Deleting the middle picture leaves two. The pager stays at index 1, now the last
        // picture, so the title reads 2/2.
        assertEquals("2/2", text(preview, R.id.title_text));
        // Back finishes with RESULT_OK, handing back the surviving addresses in their original
        // order.
        onScreen(preview.findViewById(R.id.back_icon)).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(List.of("https://app.example/user/file/view/a18.png", "https://app.example/user/file/view/c18.png"),
                shadowOf(preview).getResultIntent().getStringArrayListExtra(ImagePreviewActivity.EXTRA_SURPLUS_PHOTO));
    }

    /** A chat picture opens full screen (the toolbar hides on a tap); without a picture the screen says so. */
    @Test
    public void chatImageIsPreviewed() throws Exception {
        // Any activity can start the preview; a plain one is enough here.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ChatImagePreviewActivity.goIntent(chat, "https://chat.example/18/thumb.png");
        ChatImagePreviewActivity preview = open(chat, ChatImagePreviewActivity.class);
        // tapImage waits past the double-tap time, so each call is a single tap. Two taps toggle
        // the toolbar off and on again.
        tapImage(preview.findViewById(R.id.itemImage));
        assertEquals(View.GONE, preview.findViewById(R.id.toolbarContent).getVisibility());
        tapImage(preview.findViewById(R.id.itemImage));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.toolbarContent).getVisibility());
        onScreen(preview.findViewById(R.id.backIcon)).performClick();
        assertTrue(preview.isFinishing());

        // A null Uri makes the preview toast the empty-parameters message and finish at once.
        ChatImagePreviewActivity.goIntent(chat, (Uri) null);
        preview = open(chat, ChatImagePreviewActivity.class);
        assertEquals(preview.getString(R.string.empty_params), ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }

    /** The company's address opens the map on its place; with no navigation app installed the app says so. */
    @Test
    public void companyPlaceIsShownOnTheMap() throws Exception {
        String hr = recruiter("15180000006", "地图丁", "第18地图科技有限公司");
        int companyId = UserUtils.getInstance().getCompanyId();
        // The company is certified with the address, coordinates and building name the map later
        // shows. A seeker then opens the company by its id.
        call("company/company/ca", hr, Map.of("companyName", "第18地图科技有限公司", "creditCode", "910000015180000006",
                "businessLicense", "licence.png", "chargePerson", "地图丁", "address", "上海市黄浦区人民大道200号",
                "lat", "31.2304", "lng", "121.4737", "companyBuild", "人民大厦"));
        seeker("15180000007", "地图戊");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JCompanyDetailActivity.class)
                .putExtra("extra_company_id", String.valueOf(companyId));
        JCompanyDetailActivity company = Robolectric.buildActivity(JCompanyDetailActivity.class, intent).setup().get();
        idle(Duration.ofSeconds(1));
        tap(company.findViewById(R.id.companyAddressView));
        MapActivity map = open(company, MapActivity.class);

        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // The map opens at zoom 18 centred on the saved latitude. One marker carries the building
        // as title and the address as snippet.
        assertEquals(18f, aMap.getCameraPosition().zoom, 0);
        assertEquals(31.2304, aMap.getCameraPosition().target.latitude, 1e-9);
        Marker marker = aMap.getMapScreenMarkers().get(0);
        assertEquals("人民大厦", marker.getTitle());
        assertEquals("上海市黄浦区人民大道200号", marker.getSnippet());
        // The marker's view is found by its Marker tag among the map view's direct children.
        // Clicking it opens the info window.
        onScreen(markerView(map.findViewById(R.id.mapView))).performClick();
        assertTrue(marker.isInfoWindowShown());

        // Clickable, visible ImageViews in the navigation bar are gathered in tree order. The last
        // one is the navigation button, which toasts when no map app is installed and leaves the
        // map open.
        List<ImageView> barIcons = new ArrayList<>();
        collectIcons(find(map.getWindow().getDecorView(), NavigationBar.class), barIcons);
        onScreen(barIcons.get(barIcons.size() - 1)).performClick();
        assertEquals("未检测到地图应用", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());

        // With latitude 0 and everything else as before, the map screen finishes at once.
        MapActivity.goIntent(company, "人民大厦", "上海市黄浦区人民大道200号", 0, 121.4737);
        assertTrue(open(company, MapActivity.class).isFinishing());
    }

    /** A recruiter plays the video resume of a seeker on its home list, from the file the server keeps. */
    @Test
    public void recruiterPlaysASeekersVideoResume() throws Exception {
        // The test server stores the bytes and returns the reference the CV saves as its video
        // address.
        String video = server.putFile("resume18.mp4", "video/mp4", "MP4-18".getBytes(StandardCharsets.UTF_8));
        String seekerToken = seeker("15180000008", "视频己");
        // The seeker saves a job want; its id links the acceptance below to this want.
        int wantId = call("user/job/saveJob", seekerToken, Map.of("jobName", "第18号测绘员", "city", "上海市", "expYear", 3,
                "salaryLow", 8000, "salaryHigh", 12000, "startDate", "2025-01-01")).getAsJsonObject().get("id").getAsInt();
        call("user/cv/savePreview", seekerToken, Map.of("userCv", Map.of("resUrl", video, "cvName", "视频简历", "cvDescription", "")));
        String hr = recruiter("15180000009", "视频庚", "第18视频科技有限公司");
        Map<String, Object> job = new HashMap<>(Map.of("status", 1, "jobType", 2, "jobName", "第18号测绘员", "city", "上海市",
                "salaryLow", 6000, "salaryHigh", 15000, "expLow", 1, "expHigh", 5, "jobSize", 3, "jobDescription", "外业测量"));
        job.put("startDate", "2025-01-01");
        job.put("endDate", "2030-12-31");
        job.put("workBuild", "人民大厦");
        job.put("workPlace", "上海市黄浦区人民大道200号");
        job.put("lat", 31.2304);
        job.put("lng", 121.4737);
        call("company/job/save", hr, job);
        // Keeps the id of the last job listed with status 1, which the test takes to be the job
        // just saved.
        int jobId = 0;
        for (JsonElement saved : call("company/job/list?status=1", hr, null).getAsJsonArray()) {
            jobId = saved.getAsJsonObject().get("id").getAsInt();
        }
        // The seeker accepts the job with the want, so the seeker appears as the first row of the
        // recruiter's home list.
        call("user/work/accept", seekerToken, Map.of("companyJobId", jobId, "status", 1, "userJobId", wantId));

        RMainActivity main = Robolectric.buildActivity(RMainActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        onScreen(row(main.findViewById(R.id.jobSeekerRv), 0).findViewById(R.id.videoResume)).performClick();
        // Peeked, not popped, so open below still finds it.
        Intent play = shadowOf(main).peekNextStartedActivity();
        assertEquals(SingleVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        String path = play.getStringExtra("extra_video_path");
        // The path's leading slash is dropped because fetch joins it directly to the server URL.
        // The served bytes must match the upload.
        assertEquals("MP4-18", fetch(Uri.parse(path).getPath().substring(1)));
        // The device's player finds a ten-second video there.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(10000, 0));
        SingleVideoPlayActivity player = open(main, SingleVideoPlayActivity.class);
        assertTrue(((VideoView) player.findViewById(R.id.videoView)).isPlaying());

        // An empty path is refused with the empty-parameters toast, and the player finishes.
        SingleVideoPlayActivity.goIntent(main, "");
        player = open(main, SingleVideoPlayActivity.class);
        assertEquals(player.getString(R.string.empty_params), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    // ---- helpers ----

    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        // Same as the scan test's open: it pops the next started intent, checks its class, builds
        // the activity through setup, and idles a second.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofSeconds(1));
        return activity;
    }


    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first pre-order search that includes the root. It returns the first view of the type,
     * or null when none exists.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                V found = find(((ViewGroup) root).getChildAt(k), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectIcons(View root, List<ImageView> icons) {
        // Visibility is checked on each view alone, so the caller's list holds icons in
        // depth-first pre-order.
        if (root instanceof ImageView && root.getVisibility() == View.VISIBLE && root.hasOnClickListeners()) {
            icons.add((ImageView) root);
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                collectIcons(((ViewGroup) root).getChildAt(k), icons);
            }
        }
    }

    private static View markerView(ViewGroup map) {
        // Only direct children of the map view are searched; a marker view nested deeper fails the
        // assertion.
        for (int k = 0; k < map.getChildCount(); k++) {
            if (map.getChildAt(k).getTag() instanceof Marker) return map.getChildAt(k);
        }
        throw new AssertionError("no marker on the map");
    }

    @SuppressWarnings("unchecked")
    private static List<City> cityRows(RecyclerView list) {
        // Reads the adapter's data list rather than the bound views, so rows scrolled out of sight
        // count too.
        return ((BaseQuickAdapter<City, ?>) list.getAdapter()).getData();
    }

    /** A single tap on a zoomable image, which takes it once the double-tap time has passed. */
    private static void tapImage(View image) throws Exception {
        // Down and up 50 ms apart at the view's centre, sent straight to the view. The 500 ms idle
        // lets the single-tap confirmation fire once no second tap follows.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f, 0);
        image.dispatchTouchEvent(down);
        image.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(Duration.ofMillis(500));
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // One event at the horizontal centre and the given y, dispatched to the view directly
        // without hit-testing through its parents.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String fetch(String path) throws Exception {
        // A fresh OkHttp client reads from the shared test server. Try-with-resources closes the
        // response after the body is read as a string.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + path).build()).execute()) {
            return response.body().string();
        }
    }
}
