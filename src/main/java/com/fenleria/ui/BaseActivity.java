package com.fenleria.ui;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenleria.pinkrose.R;
import com.thebrownarrow.permissionhelper.ActivityManagePermission;

/**
 * Base of the photo screen: binds the subclass's views once its content is set, and takes the
 * ivBack arrow back as the back key does.
 */
public class BaseActivity extends ActivityManagePermission {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ivBack)
    void goBack() {
        onBackPressed();
    }
}
