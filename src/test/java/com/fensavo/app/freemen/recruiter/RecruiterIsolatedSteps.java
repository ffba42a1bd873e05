package com.fensavo.app.freemen.recruiter;

import android.app.Activity;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;

import org.junit.After;

import java.util.ArrayList;
import java.util.List;

/**
 * Each test runs on its own event bus, so screens that earlier tests left open (a job seeker's
 * tabs, say) don't answer this test's events with another side's requests, and this test's screens don't answer
 * later tests'. The chat screens kept here leave the chat service's listeners after the test.
 */
abstract class RecruiterIsolatedSteps extends RecruiterSteps {

    private final List<Activity> kept = new ArrayList<>();

    @After
    public void leave() throws Exception {
        System.clearProperty("freemen.location");
        for (Activity activity : kept) {
            if (activity instanceof EMMessageListener) {
                EMClient.getInstance().chatManager().removeMessageListener((EMMessageListener) activity);
            }
        }
        freshAppState();
    }

    /** Keeps a screen that listens to the chat service, to take it off after the test. */
    <A extends Activity> A keep(A activity) {
        kept.add(activity);
        return activity;
    }
}
