/*
 * Handles a tap on a notification view. onCreate reads the intent action and whether this is a
 * cold start, reports the open with a style code, and then shows a splash through the shortcut
 * action manager. Each splash callback writes a decoded value to ShortcutPrefs.lastAction and then
 * either calls launchApp, opens home, or opens a set page. The activity finishes right after the
 * chosen branch has started its splash, so all later work lives in callbacks that capture the
 * action and the cold-start flag.
 */
package com.syvetor.yyw.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.AppLauncher;
import com.syvetor.basis.utils.ProcessInfo;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.manger.ShortcutActionManager;
import com.syvetor.yyw.notification2.NotificationReporter;
import com.syvetor.yyw.notification2.ShortcutPrefs;
import com.syvetor.yyw.notification2.SplashHelper;
import com.syvetor.yyw.utils.StartupHelper;
import com.syvetor.yyw.utils.PageRouter;

public class YYWNotificationPolytechnicActivity extends BaseActivity {



    // 只有当该 action 未被组件路由处理时才自行启动应用
    private void launchApp(boolean isColdStartUp, String action) {
        if (!ComponentManager.Companion.getInstance().getCore().getRouter().isRouted(action)) {
            launchAppInternal(isColdStartUp);
        }
    }


    /**
     * On a warm start (flag false), it navigates to a decoded route only when the permission check
     * on the current top activity fails; if the permission is held, it does nothing. On a cold
     * start, it starts the app's own package from the application context.
     */
    private static void launchAppInternal(boolean isColdStartUp) {
        if (!isColdStartUp) {
            if (!ComponentManager.Companion.getInstance().getCore().getPermissions().hasPermission(ActivityUtils.getTopActivity())) {
                ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
            }
        } else {
            AppLauncher.startApp(AppContextProvider.getContext(), AppUtils.getAppPackageName());
        }
    }

    // 冷启动时先做准备，再展示开屏，结束后回调 onRelease
    private void setCustomSplashPosition(boolean isColdStartUp, ResultCallback<Boolean> onRelease) {
        if (isColdStartUp) {
            SplashHelper.prepareColdStart();
        }
        // Both splash variants pass the same kind of decoded key and the current app version. They
        // differ only in which SplashHelper preparation runs first on a cold start.
        ShortcutActionManager.getInstance().showSplash(StringDecoder.decode(new byte[]{}, new byte[]{}), ProcessInfo.getInstance().getAppVersion(), onRelease);
    }


    // 冷启动时先做准备，再展示开屏，结束后回调 onRelease
    private void setOverlayNotificationSplashPosition(boolean isColdStartUp, ResultCallback<Boolean> onRelease) {
        if (isColdStartUp) {
            SplashHelper.prepareOverlay();
        }
        // Same call as the custom variant; only the cold-start preparation step before it differs.
        ShortcutActionManager.getInstance().showSplash(StringDecoder.decode(new byte[]{}, new byte[]{}), ProcessInfo.getInstance().getAppVersion(), onRelease);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda captures action and isColdStartUp as effectively final locals. The splash
        // callbacks read them whenever onRelease fires.
        ThreadUtils.runOnUiThread(() -> {
            String action = getIntent().getAction();
            boolean isColdStartUp = StartupHelper.INSTANCE.checkColdStart(this);
            // Branch order matters. A match here reports style 1 and calls launchApp. An action
            // equal to neither value tested next enters the inner chain. An action equal to one of
            // those two falls to the final else, which repeats this branch's behaviour.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {

                NotificationReporter.reportNotificationOpenedWithStyle(1, "");

                setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        ShortcutPrefs.lastAction = StringDecoder.decode(new byte[]{}, new byte[]{});
                        launchApp(isColdStartUp, action);
                    }
                });
            } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {

                    NotificationReporter.reportNotificationOpenedWithStyle(1, "");
                    setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {

                            // Home opens only when no router has handled the action. On a warm
                            // start without permission on the top activity, the first openHome
                            // flag is true; in every other case both flags are false. The runnable
                            // is built and run at once inside the callback.
                            Runnable openHome = () -> {

                                if (ComponentManager.Companion.getInstance().getCore().getRouter().isRouted(action)) {
                                    return;
                                }

                                ShortcutPrefs.lastAction = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!isColdStartUp) {
                                    if (ComponentManager.Companion.getInstance().getCore().getPermissions().hasPermission(ActivityUtils.getTopActivity())) {

                                        PageRouter.INSTANCE.openHome(false, false);
                                    } else {

                                        PageRouter.INSTANCE.openHome(true, false);
                                    }
                                } else {
                                    PageRouter.INSTANCE.openHome(false, false);
                                }

                            };
                            openHome.run();
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {

                    NotificationReporter.reportNotificationOpenedWithStyle(2, "");
                    setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            ShortcutPrefs.lastAction = StringDecoder.decode(new byte[]{}, new byte[]{});
                            launchApp(isColdStartUp, action);
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {

                    NotificationReporter.reportNotificationOpenedWithStyle(2, "");
                    setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            ShortcutPrefs.lastAction = StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Unlike the other branches, this one routes straight to a decoded
                            // page path. It does not consult the router or the cold-start flag.
                            PageRouter.INSTANCE.openPage(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {

                    // Either of two actions lands here. It reports style 3 with the helper's
                    // current style name and uses the overlay splash instead of the custom one.
                    NotificationReporter.reportNotificationOpenedWithStyle(3, NotificationHelper.getInstance().getStyleName());
                    setOverlayNotificationSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean success) {
                            // The helper's notification is dismissed inside the callback, before
                            // lastAction is written and launchApp runs.
                            NotificationHelper.getInstance().dismiss();

                            ShortcutPrefs.lastAction = StringDecoder.decode(new byte[]{}, new byte[]{});
                            launchApp(isColdStartUp, action);
                        }
                    });
                }
            } else {

                NotificationReporter.reportNotificationOpenedWithStyle(1, "");
                setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean success) {
                        ShortcutPrefs.lastAction = StringDecoder.decode(new byte[]{}, new byte[]{});
                        launchApp(isColdStartUp, action);
                    }
                });
            }

            // Runs for every path, including an unmatched inner chain, as soon as the splash call
            // returns. Later steps depend only on the callbacks, which use no fields of this
            // activity.
            finish();
        });
    }
}
