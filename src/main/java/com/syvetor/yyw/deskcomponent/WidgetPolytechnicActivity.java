/*
 * Acts as a short-lived trampoline for widget and shortcut intents. onCreate posts a dispatch on
 * the intent action to the main thread and then finishes at once. Most branches mark the launch as
 * widget-driven in the static flags, decide cold versus warm start, and wait on StartupHelper.
 * They then let the component widget provider claim the action, falling back to a JSON action
 * dispatch, the launcher or routed page, or home. Every run of the posted task ends with a config
 * request that passes 1 to the task reporter once the config is ready.
 */
package com.syvetor.yyw.deskcomponent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.dispatch.ActionDispatcher;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.AppLauncher;
import com.syvetor.basis.utils.WindowHelper;
import com.syvetor.basis.utils.thread.MainThreadPoster;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.config.ConfigManager;
import com.syvetor.yyw.event.WidgetClickEvent;
import com.syvetor.yyw.manager.WidgetStateManager;
import com.syvetor.yyw.notification2.ShortcutPrefs;
import com.syvetor.yyw.notification2.WidgetFlag;
import com.syvetor.yyw.task.TaskCenter;
import com.syvetor.yyw.utils.PageRouter;
import com.syvetor.yyw.utils.StartupHelper;
import com.syvetor.yyw.utils.WidgetStats;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetPolytechnicActivity extends BaseActivity {

    /**
     * Public and static, so other code in the process sees the same value; each branch below
     * except the plain widget click clears it before handing off.
     */
    public static boolean needHotStartAdPage = false;//是否需要热启动广告页
    /**
     * Set true by every branch that waits on StartupHelper; the plain widget-click and scan
     * branches leave it unchanged.
     */
    public static boolean launchAppByClickWidget = false;//是否通过点击小组件启动

    /**
     * Builds a one-entry JSON object and hands its text to ActionDispatcher; if put throws, the
     * stack trace is printed and the object is still dispatched, then with no entries ("{}").
     */
    public static void goToBigWheel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ActionDispatcher.getInstance().dispatch(jsonObject.toString());
    }

    /**
     * Same shape as goToBigWheel with its own key and value; used as the fallback in three of the
     * launch branches in onCreate.
     */
    public static void goToGetRedPocket() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ActionDispatcher.getInstance().dispatch(jsonObject.toString());
    }


    /**
     * Checks first that the target package is installed, and shows a short toast instead of
     * launching if it is not. Otherwise it fetches that package's launch intent, adds a boolean
     * extra set to true when the intent exists, and starts it with the given context. Any
     * exception from the lookup or launch is caught and dropped, so the caller gets no signal
     * either way.
     */
    public static void goToScanPage(Context context) {
        if (!AppUtils.isAppInstalled(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (intent != null) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Unlike goToScanPage, this builds an implicit intent from an action and a data URI and starts
     * it from this activity without a try block, so a failure to resolve the intent reaches the
     * caller.
     */
    private void gotoZfbScanPage() {
        if (!AppUtils.isAppInstalled(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        startActivity(intent);
    }

    /**
     * 栈中只有当前页面（或没有页面）时视为冷启动
     */
    private boolean isColdStartUp() {
        List<Activity> activityList = ActivityUtils.getActivityList();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String log = StringDecoder.decode(new byte[]{}, new byte[]{});

        log += activityList == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : activityList.size();
        // Trace: a null list or 0 entries gives true; one entry that is this activity gives true;
        // one entry that is some other activity gives false; two or more entries give false
        // whatever they are.
        return (activityList == null || activityList.size() < 2) && (activityList == null || (activityList.size() != 1 || activityList.get(0) == this));
    }

    /**
     * On a cold start this relaunches the app by its own package name through AppLauncher. On a
     * warm start it navigates to a fixed ARouter path only when the top activity is not the main
     * page, and does nothing when it is.
     */
    public static void openAdPageInternal(boolean isColdStart) {
        if (isColdStart) {
            AppLauncher.startApp(
                    AppContextProvider.getContext(),
                    AppUtils.getAppPackageName()
            );
        } else {
            if (!ComponentManager.Companion.getInstance().getMainPageProvider().isMainPage(ActivityUtils.getTopActivity())) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .navigation();
            }
        }
    }

    /**
     * 安全运行代码
     */
    private static void runSafely(Runnable runnable) {
        // Only guards against a null runnable; there is no try/catch, so an exception from the
        // runnable propagates out of the StartupHelper callback that called it.
        if (null == runnable) {
            return;
        }
        runnable.run();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.setup(this);

        // Posting defers the dispatch until after onCreate returns, so finish() below has already
        // been called by the time this lambda runs.
        MainThreadPoster.post(() -> {
            if (getIntent() != null) {
                String action = getIntent().getAction();
                // A plain widget click opens nothing: it posts WidgetClickEvent on the default
                // EventBus, records a stat, and sets the widget flag and showing state.
                if (BaseAppWidgetProvider.ACTION_WIDGET_CLICK.equals(action)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    EventBus.getDefault().post(new WidgetClickEvent());
                    WidgetStats.record();
                    WidgetFlag.set(true);
                    WidgetStateManager.setShowing(true);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    // Measured before awaiting startup, so the stack check reflects the moment of
                    // the tap rather than activities that startup work may open later.
                    boolean isColdStartUp = isColdStartUp();
                    StartupHelper.INSTANCE.awaitStartup(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean started) {
                            // Only this branch clears the widget state and refreshes the 4x1
                            // provider, so that widget redraws from the cleared state before any
                            // page is opened.
                            WidgetStateManager.clear();
                            RechargeAppWidgetProvider4x1.refresh(AppContextProvider.getContext());
                            runSafely(() -> {
                                // The launch source is assigned before handleAction, so it is
                                // already in place whichever of the provider or the fallback opens
                                // a page.
                                ShortcutPrefs.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                                // A true result means the component took the action; only on false
                                // does this class open a page itself.
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    openAdPageInternal(isColdStartUp);
                                }
                            });
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    //扫码
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    needHotStartAdPage = false;
                    // Scan is launched straight away with no startup wait, using this activity as
                    // the context.
                    goToScanPage(WidgetPolytechnicActivity.this);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    //大转盘
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    boolean isColdStartUp = isColdStartUp();
                    StartupHelper.INSTANCE.awaitStartup(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean started) {
                            runSafely(() -> {
                                ShortcutPrefs.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    // The JSON action is dispatched before openAdPageInternal
                                    // runs, on both cold and warm starts.
                                    goToBigWheel();
                                    openAdPageInternal(isColdStartUp);
                                }
                            });
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    //红包
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    // Three branches share this exact body under different action strings; each
                    // falls back to goToGetRedPocket and then openAdPageInternal with its own
                    // cold-start result.
                    final boolean isColdStartUp = isColdStartUp();
                    StartupHelper.INSTANCE.awaitStartup(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean started) {
                            runSafely(() -> {
                                ShortcutPrefs.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    goToGetRedPocket();
                                    openAdPageInternal(isColdStartUp);
                                }
                            });
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    // This branch alone asks StartupHelper.checkColdStart instead of using the
                    // activity-stack rule in isColdStartUp.
                    final boolean isColdStartUp = StartupHelper.INSTANCE.checkColdStart(WidgetPolytechnicActivity.this);
                    StartupHelper.INSTANCE.awaitStartup(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean started) {
                            runSafely(() -> {
                                ShortcutPrefs.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    // A warm start with the main page on top calls openHome(false,
                                    // false), and a warm start on any other page passes true as
                                    // the first argument. A cold start always uses (false, false).
                                    if (!isColdStartUp) {
                                        if (ComponentManager.Companion.getInstance().getMainPageProvider().isMainPage(ActivityUtils.getTopActivity())) {
                                            PageRouter.INSTANCE.openHome(false, false);
                                        } else {
                                            PageRouter.INSTANCE.openHome(true, false);
                                        }
                                    } else {
                                        PageRouter.INSTANCE.openHome(false, false);
                                    }
                                }
                            });
                        }
                    });

                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    //红包
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    final boolean isColdStartUp = isColdStartUp();
                    StartupHelper.INSTANCE.awaitStartup(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean started) {
                            runSafely(() -> {
                                ShortcutPrefs.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    goToGetRedPocket();
                                    openAdPageInternal(isColdStartUp);
                                }
                            });
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    //红包
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    final boolean isColdStartUp = isColdStartUp();
                    StartupHelper.INSTANCE.awaitStartup(isColdStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean started) {
                            runSafely(() -> {
                                ShortcutPrefs.launchSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    goToGetRedPocket();
                                    openAdPageInternal(isColdStartUp);
                                }
                            });
                        }
                    });
                }
            }
            // Runs for every intent, including a null intent or an action that matches no branch;
            // the reporter receives 1 only when the callback reports the config as ready.
            ConfigManager.getInstance().requestConfig(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean ready) {
                    if (ready) {
                        TaskCenter.INSTANCE.getReporter().report(1);
                    }
                }
            });

        });

        // Called synchronously in onCreate, so the activity closes without waiting for the posted
        // dispatch or any startup callback.
        finish();

    }
}
