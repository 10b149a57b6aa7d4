/*
 * Inflates getLayoutId() into a root view, which it keeps for findViewById. Once that view exists
 * it runs initView and then initData, so subclasses look up their views first and load data
 * second. onResume tells onFragmentResume whether this is the first resume. Request start, failure
 * and end events are passed to the attached activity when there is one, while success is left to
 * subclasses.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.base.action.ClickAction;
import com.hjq.http.listener.OnHttpListener;
import com.torledor.pocketdonkeysortingcenter.app.AppActivity;

import okhttp3.Call;

/**
 * A page inside an AppActivity: its layout, initView() then initData(), clicks, toasts, and its
 * requests' waiting dialog and errors handled by the activity.
 */
public abstract class BaseFragment<A extends AppActivity> extends Fragment implements ClickAction, OnHttpListener<Object> {

    /**
     * Null until onCreateView runs, so findViewById works only from then on.
     */
    private View mView;
    private boolean mFirstResume = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mView = inflater.inflate(getLayoutId(), container, false);
        // fitsSystemWindows follows isStatusBarEnabled, which is read only once, when the view is
        // inflated.
        mView.setFitsSystemWindows(isStatusBarEnabled());
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** Whether the page keeps clear of the status bar. */
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume(mFirstResume);
        // The flag is cleared only after the callback returns, so the first resume reports true
        // and every later one reports false.
        mFirstResume = false;
    }

    /** Called each time the page comes into view; first is true the first time. */
    public void onFragmentResume(boolean first) {
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        // Unchecked cast of getActivity(), which is null while the fragment is detached. The
        // helpers below check for that.
        return (A) getActivity();
    }

    public <V extends View> V findViewById(int id) {
        return mView.findViewById(id);
    }

    @Override
    public void onClick(View view) {
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void toast(CharSequence text) {
        // When the fragment is detached, the toast is dropped.
        if (getAttachActivity() != null) {
            getAttachActivity().toast(text);
        }
    }

    @Override
    public void onStart(Call call) {
        if (getAttachActivity() != null) {
            getAttachActivity().onStart(call);
        }
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        if (getAttachActivity() != null) {
            getAttachActivity().onFail(e);
        }
    }

    @Override
    public void onEnd(Call call) {
        if (getAttachActivity() != null) {
            getAttachActivity().onEnd(call);
        }
    }
}
