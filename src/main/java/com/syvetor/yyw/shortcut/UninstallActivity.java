package com.syvetor.yyw.shortcut;

import com.syvetor.basis.base.activity.BaseActivity;

/** The page that the uninstall shortcuts open; its intent says by which entry. */
public class UninstallActivity extends BaseActivity {
    public static final String UNINSTALL_ENTER_TYPE = "uninstall_enter_type";
}
