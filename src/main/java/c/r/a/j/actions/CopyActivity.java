/*
 * A screen that only inflates R.layout.copy_activity; its view and data setup hooks are left
 * empty.
 */
package c.r.a.j.actions;

import com.torledor.pocketdonkeysortingcenter.app.AppActivity;

import com.torledor.pocketdonkeysortingcenter.R;

public final class CopyActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.copy_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
