/*
 * Callbacks delivering a Greeting list, the int position of a deleted greeting, and an Integer
 * index.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.Greeting;

import java.util.List;

public interface IRGreetingsView {

    void onGetGreetingsSuccess(List<Greeting> greetings);

    void onDeleteGreetingSuccess(int position);

    void onCheckedWordSuccess(Integer index);
}
