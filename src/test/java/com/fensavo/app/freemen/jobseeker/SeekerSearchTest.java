/*
 * Tests the seeker's search screens against the test server: nearby jobs ranked by distance with a
 * search history that survives a failed location lookup, keyword results narrowed by city and a
 * salary filter, a result screen opened with no keyword, and the job map's markers and tabs. Each
 * test first builds companies, jobs and a seeker with one want through the base class's helpers.
 * It then sets the location the app will report, grants the permission and opens the screen. Lists
 * are read back through their adapter's data. Steps that trigger network work are followed by a
 * short idle so the responses land before the assertions.
 */
package com.fensavo.app.freemen.jobseeker;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobMapActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSearchActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSearchResultActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.rangeseekbar.RangeSeekBar;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nearby jobs and search history, keyword search with filters, the job map. */
@RunWith(RobolectricTestRunner.class)
public class SeekerSearchTest extends SeekerJobsTestBase {

    /** A seeker with one want, chosen as the home tab chooses it. */
    private static void seekerWithWant(String phone, String name, String jobName) throws Exception {
        // The returned token authorises the want created next and the read of the seeker's wants.
        String token = seeker(phone, name);
        want(token, jobName, "拉萨", skill("Go"), 8000, 12000);
        // The first want from the server is parsed into a JJobWant and put on the UserUtils
        // singleton, which the search screens read for the current want.
        UserUtils.getInstance().setJobWant(new Gson().fromJson(wants(token).get(0), JJobWant.class));
    }

    /**
     * The cast is unchecked because getAdapter only promises a RecyclerView.Adapter; a list backed
     * by any other adapter fails here with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static List<JJob> jobs(RecyclerView list) {
        return ((BaseQuickAdapter<JJob, ?>) list.getAdapter()).getData();
    }

    private static void search(JSearchActivity screen, String keyword) throws InterruptedException {
        EditText input = screen.findViewById(R.id.searchKeyword);
        input.setText(keyword);
        // Firing the search action on the field behaves like the keyboard's search key, which is
        // what starts the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The 500 ms idle lets the search request and screen change finish before callers assert.
        idle(Duration.ofMillis(500));
    }

    private static int tags(android.app.Activity screen) {
        ViewGroup history = screen.findViewById(R.id.searchHistoryTfl);
        // A hidden history container counts as zero tags, so an empty history reads 0 even if
        // stale children remain.
        return history.getVisibility() == View.VISIBLE ? history.getChildCount() : 0;
    }

    @Test
    public void nearbyJobsAndSearchHistory() throws Exception {
        company("15110002001", "十一布达拉导游公司");
        int near = job("纳木错导游", "拉萨", 9000, 15000, 29.71, 91.01);
        int nearest = job("羊卓雍错导游", "拉萨", 9000, 15000, 29.7, 91.0);
        seeker("15110002002", "求职寅");
        String token = UserUtils.getInstance().getToken();
        want(token, "导游", "拉萨", skill("Go"), 8000, 12000);
        // The fourth field of this value comes back as the address shown at tv_address below; the
        // first two match the nearest job's coordinates.
        System.setProperty("freemen.location", "29.7,91.0,拉萨市,拉萨市堆龙德庆区11号");
        grantLocation();
        JMainActivity main = open(JMainActivity.class, null);
        click(main.findViewById(R.id.layout_search));
        JSearchActivity search = follow(main, JSearchActivity.class);
        assertEquals("拉萨市堆龙德庆区11号", ((TextView) search.findViewById(R.id.tv_address)).getText().toString());
        List<JJob> found = jobs(search.findViewById(R.id.jobMatchRv));
        // The job at exactly 29.7, 91.0 sits on the reported location and comes first; the one at
        // 29.71, 91.01 is slightly farther and comes second, so the list is ordered by distance.
        assertEquals(nearest, found.get(0).getId());
        assertEquals(near, found.get(1).getId());

        search(search, "导游");
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(JSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("导游", result.getStringExtra("extra_keyword"));
        // The search screen closes itself after handing the keyword to the result screen.
        assertTrue(search.isFinishing());

        JSearchActivity again = open(JSearchActivity.class, null);
        // A fresh search screen shows the keyword saved by the earlier search as a single history
        // tag, and deleting it empties the history.
        assertEquals(1, tags(again));
        assertEquals("导游", ((TextView) again.findViewById(R.id.keyword)).getText().toString());
        click(again.findViewById(R.id.delete));
        assertEquals(0, tags(again));
    }

    @Test
    public void locationFailureKeepsSearchHistory() throws Exception {
        // No freemen.location is set in this test, and the toast below shows the location lookup
        // failing.
        seekerWithWant("15110002003", "求职卯", "导游");
        grantLocation();
        search(open(JSearchActivity.class, null), "转山向导");

        JSearchActivity search = open(JSearchActivity.class, null);
        assertEquals(str(R.string.location_failed), ShadowToast.getTextOfLatestToast());
        // The history tag from the search just made still shows despite the failure, while the job
        // list shows its empty text.
        assertEquals(1, tags(search));
        assertEquals(str(R.string.no_match_job), ((TextView) search.findViewById(R.id.empty_text)).getText().toString());
    }

    @Test
    public void keywordSearchWithFilters() throws Exception {
        company("15110002004", "十一八廓街讲解公司");
        job("八廓街讲解员初级", "拉萨", 5000, 8000, LAT, LNG);
        int senior = job("八廓街讲解员高级", "拉萨", 15000, 20000, LAT, LNG);
        job("八廓街讲解员外派", "北京", 15000, 20000, 39.9, 116.4);
        seekerWithWant("15110002005", "求职辰", "讲解员");
        System.setProperty("freemen.location", LHASA);
        grantLocation();
        JSearchResultActivity result = open(JSearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JSearchResultActivity.class).putExtra("extra_keyword", "八廓街讲解员"));
        assertEquals("拉萨市", ((TextView) result.findViewById(R.id.city)).getText().toString());
        RecyclerView list = result.findViewById(R.id.jobMatchRv);
        // All three job names contain the keyword, but only the two Lhasa jobs are listed because
        // the results follow the reported city.
        assertEquals(2, jobs(list).size());

        click(result.findViewById(R.id.filter));
        // Frames are drawn so the filter panel is laid out before its salary range is set.
        drawFrames(result, Duration.ofMillis(500));
        ((RangeSeekBar) result.findViewById(R.id.salaryRange)).setProgress(12, 25);
        click(result.findViewById(R.id.confirm));
        assertEquals(1, jobs(list).size());
        assertEquals(senior, jobs(list).get(0).getId());
    }

    @Test
    public void searchResultWithoutKeywordCloses() throws Exception {
        seekerWithWant("15110002006", "求职巳", "讲解员");
        // With no extra_keyword the result screen shows the empty_params toast and closes at once.
        JSearchResultActivity result = open(JSearchResultActivity.class, null);
        assertEquals(str(R.string.empty_params), ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void jobMapShowsNearbyJobs() throws Exception {
        company("15110002007", "十一羊八井地热公司");
        int jobId = job("羊八井地热向导", "拉萨", 9000, 15000, 30.1, 90.5);
        seekerWithWant("15110002008", "求职午", "向导");
        System.setProperty("freemen.location", "30.1,90.5,拉萨市,当雄县羊八井镇11号");
        grantLocation();
        JJobMapActivity map = open(JJobMapActivity.class, null);
        MapView mapView = map.findViewById(R.id.mapView);
        Marker mine = null;
        // Each marker's snippet holds a job as JSON, which identifies the marker for the job
        // created here.
        for (Marker marker : mapView.getMap().getMapScreenMarkers()) {
            if (new Gson().fromJson(marker.getSnippet(), JJob.class).getId() == jobId) {
                mine = marker;
            }
        }
        // Marker views are children of the map whose tag is their Marker, so the matching child is
        // clicked to select the job.
        for (int k = 0; k < mapView.getChildCount(); k++) {
            if (mapView.getChildAt(k).getTag() == mine) {
                click(mapView.getChildAt(k));
            }
        }
        assertEquals("羊八井地热向导", ((TextView) map.findViewById(R.id.jobName)).getText().toString());
        click(map.findViewById(R.id.jobView));
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(JJobDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the job id as a string extra, e.g. id 42 is sent as "42".
        assertEquals(String.valueOf(jobId), detail.getStringExtra("extra_job_id"));

        click(withText(map.findViewById(R.id.magicIndicator), str(R.string.settle_int_job)));
        // Switching to the tab labelled settle_int_job clears every marker from the map.
        assertEquals(0, mapView.getMap().getMapScreenMarkers().size());
    }
}
