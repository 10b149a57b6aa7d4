package c.r.a.j.actions;

import app.core.main.base.AppActivity;

import com.torledor.pocketdonkeysortingcenter.R;

/**
 * Only supplies its layout; initViews and initData do nothing.
 */
public final class CopyActivity extends AppActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.copy_activity;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }
}
