/*
 * Fragment counterpart of AutoSizeActivity. onCreateView inflates the binding named by the
 * subclass's first generic argument and returns its root. onViewCreated then runs getIntentData,
 * initView, initTitle, getPresenter and loadData in that order. IBaseView calls use the host
 * activity captured in onCreateView for the loading dialog, toasts and token-expiry handling.
 * onDestroy only drops an EventBus subscription.
 */
package com.fensavo.app.freemen.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.fensavo.app.freemen.ui.base.iview.IBaseView;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.common.dialog.LoadingDialog;
import com.fensavo.app.freemen.ui.common.dialog.TokenInvalidDialog;
import com.fensavo.app.freemen.utils.ToastUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewBinding, P extends BasePresenter> extends Fragment implements IBaseView {
    protected T binding;//视图绑定

    /**
     * Null until onCreateView runs, so every IBaseView method here needs the view to have been
     * created first.
     */
    protected Activity mActivity;//活动句柄
    protected P mPresenter;
    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType){
            try {
                // As in the activity, the binding class must be the first type argument of the
                // class this fragment directly extends.
                Class clazz = ((Class) ((ParameterizedType) type).getActualTypeArguments()[0]);
                Method method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // The three-argument inflate is called with attachToParent set to false because
                // the fragment manager adds the returned view to the container itself; attaching
                // it here too would add it twice.
                binding = (T) method.invoke(null, getLayoutInflater(), container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // If this fails, binding stays null and the getRoot call below throws.
                e.printStackTrace();
            }
        }
        mActivity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has returned, so the binding's views are ready inside
        // initView. Returning false from getIntentData skips all the remaining hooks.
        if (!getIntentData()) return;
        initView();
        initTitle();
        mPresenter = getPresenter();
        loadData();
    }

    protected boolean getIntentData() {
        return true;
    }

    /**
     * 初始化视图控件
     */
    protected abstract void initView();

    /**
     * 标题栏设置
     */
    protected void initTitle() {
    }

    /**
     * 获取对应的Presenter
     */
    protected P getPresenter() {
        // With this default, mPresenter stays null unless a subclass overrides getPresenter.
        return null;
    }

    /**
     * 加载页面内容信息
     */
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        // Unregisters only if the subclass subscribed. The loading dialog and ActivityController
        // are left to the host activity.
        if (EventBus.getDefault().isRegistered(this)) {//判断是不是订阅了事件
            EventBus.getDefault().unregister(this);//解除订阅
        }
        super.onDestroy();
    }

    protected void startActivity(Class<?> cls) {
        startActivity(cls, -1);
    }

    protected void startActivity(Class<?> cls, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        // Going through the fragment's startActivityForResult routes any result back to this
        // fragment's onActivityResult. A request code of -1 means no result is expected.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(mActivity);
    }

    @Override
    public void dismiss() {
        // Checks the host activity rather than the fragment, since the dialog was built on
        // mActivity.
        if (mActivity.isDestroyed()) return;
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void showToast(int res_id) {
        ToastUtils.showToast(mActivity, getResources().getString(res_id));
    }

    @Override
    public void onTokenInvalid() {
        // Clears the stored login before the dialog is shown on the host activity.
        UserUtils.getInstance().logout();
        TokenInvalidDialog.build(mActivity);
    }
}
