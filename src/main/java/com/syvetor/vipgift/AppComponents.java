package com.syvetor.vipgift;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

/** The app's own components, registered with ComponentManager at start. */
public class AppComponents implements ComponentManager.Core, ComponentManager.Router, ComponentManager.Permissions,
        ComponentManager.MainPageProvider, ComponentManager.WidgetProvider, ComponentManager.ComponentProvider,
        ComponentManager.TestModule {
    /** The test module's page: that module is not part of this app, so nothing opens. */
    static final String TEST_PAGE_PATH = "/test/main";

    private final Context context;

    private AppComponents(Context context) {
        this.context = context;
    }

    static void register(Context context) {
        AppComponents components = new AppComponents(context);
        ComponentManager manager = ComponentManager.Companion.getInstance();
        manager.setCore(components);
        manager.setMainPageProvider(components);
        manager.setWidgetProvider(components);
        manager.setComponentProvider(components);
    }

    @Override
    public ComponentManager.Router getRouter() {
        return this;
    }

    @Override
    public ComponentManager.Permissions getPermissions() {
        return this;
    }

    @Override
    public ComponentManager.TestModule getTestModule() {
        return this;
    }

    /** An action is routed when a page is registered under it as its path. */
    @Override
    public boolean isRouted(String action) {
        return ARouter.getInstance().build(action).navigation() != null;
    }

    @Override
    public boolean handleAction(String action) {
        return isRouted(action);
    }

    /** Whether the page is there and every permission that the app asks for is granted. */
    @Override
    public boolean hasPermission(Activity activity) {
        if (activity == null) {
            return false;
        }
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested == null || PermissionUtils.isGranted(requested);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isMainPage(Activity activity) {
        return activity instanceof MainActivity;
    }

    @Override
    public void showTestPage() {
        ARouter.getInstance().build(TEST_PAGE_PATH).navigation();
    }
}
