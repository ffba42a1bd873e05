package com.fensavo.app.freemen.ui.jobseeker.activity.iview;

import com.fensavo.app.freemen.bean.Greeting;

import java.util.List;

/**
 * Description: 常用语编辑页
 */

public interface IJGreetingsView {
    //获取常用语回调
    void onGetGreetingsSuccess(List<Greeting> greetingList);

    //删除成功回调
    void onDeleteGreetingSuccess(int position);

    //检查文字
    void onCheckedWordSuccess(Integer checkedWord);
}
