/*
 * Acts as a pass-through screen for home-screen shortcut intents. onCreate reads the intent's
 * action and, on a later main-thread turn, picks one branch per known action. Most branches set
 * the static launch flags, call ShortcutActionManager.verifyAndRun with the current user id, and
 * route to a page from its callback. The uninstall, delete and remove actions close any open
 * UninstallActivity and then open a new one. Redpack stores session values and opens the red
 * pocket page, withdraw opens home, and test shows the test module's page. The activity finishes
 * right after dispatch, not inside the callbacks.
 */
package com.syvetor.yyw.shortcut;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.basis.utils.thread.MainThreadPoster;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.notification2.ShortcutPrefs;
import com.syvetor.yyw.notification2.ShortcutSession;
import com.syvetor.yyw.activity.RedPocketReceivedActivity;
import com.syvetor.yyw.manger.ShortcutActionManager;
import com.syvetor.yyw.utils.PageRouter;

public class ShortcutPolytechnicActivity extends BaseActivity {

    /**
     * These action strings are compared against the incoming intent's action in onCreate; each is
     * decoded once, when the class loads.
     */
    public static final String ACTION_CLICK_SHORTCUT_UNINSTALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_DELETE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_REMOVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_TEST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_REDPACK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_WITHDRAW = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHORTCUT_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHORTCUT_EXTRA_FIRST_IN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These flags are static, so values set by one shortcut launch last for the rest of the
     * process. Withdraw is the only branch that sets isNeedLaunchAdPage and isNoNeedSplashScreenA2
     * to true, and nothing here sets isNoNeedSplashScreenA2 back to false.
     */
    public static boolean isNeedLaunchAdPage = false;
    public static boolean isNoNeedSplashScreenA2 = false;
    public static boolean launchAppByShortcut = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Without an intent there is no action to dispatch, so the activity closes at once.
        if (intent == null) {
            finish();
            return;
        }
        // The dispatch is posted rather than run inline, so it happens after onCreate returns, and
        // the finish at the end of the block also runs then.
        MainThreadPoster.post(() -> {
            // The first matching action wins; an intent whose action matches none of them falls to
            // the last branch and is only finished.
            if (ACTION_CLICK_SHORTCUT_UNINSTALL.equals(intent.getAction())) {
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Any UninstallActivity already open is finished first, so the one started from
                // the callback does not stack on an older copy.
                checkFinishUninstallActivity();

                // The callback builds an UninstallActivity intent with an enter-type extra and
                // starts it through startActivityInternal, which also records the entry type; the
                // Boolean result does not change which page opens.
                ShortcutActionManager.getInstance().verifyAndRun(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getInstance().getUserId(),
                        new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean verified) {
                                Intent activityIntent = new Intent(ShortcutPolytechnicActivity.this, UninstallActivity.class);
                                activityIntent.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                startActivityInternal(activityIntent);
                            }
                        }
                );
            } else if (ACTION_CLICK_SHORTCUT_DELETE.equals(intent.getAction())) {
                // This branch runs the same sequence as the uninstall branch, with its own decoded
                // values.
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                checkFinishUninstallActivity();

                ShortcutActionManager.getInstance().verifyAndRun(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getInstance().getUserId(),
                        new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean verified) {
                                Intent activityIntent = new Intent(ShortcutPolytechnicActivity.this, UninstallActivity.class);
                                activityIntent.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                startActivityInternal(activityIntent);
                            }
                        }
                );
            } else if (ACTION_CLICK_SHORTCUT_REMOVE.equals(intent.getAction())) {
                // This branch runs the same sequence again, with its own decoded values.
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                checkFinishUninstallActivity();

                ShortcutActionManager.getInstance().verifyAndRun(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getInstance().getUserId(),
                        new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean verified) {
                                Intent activityIntent = new Intent(ShortcutPolytechnicActivity.this, UninstallActivity.class);
                                activityIntent.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                startActivityInternal(activityIntent);
                            }
                        }
                );
            } else if (ACTION_CLICK_SHORTCUT_REDPACK.equals(intent.getAction())) {
                // Unlike the three branches above, this one leaves any open UninstallActivity in
                // place.
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                ShortcutActionManager.getInstance().verifyAndRun(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getInstance().getUserId(),
                        new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean verified) {

                                // The pending action, pending source and last entry type are all
                                // set before navigateTo, so they are in place when the entry page
                                // opens.
                                ShortcutSession.setPendingAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                ShortcutSession.setPendingSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                ShortcutPrefs.lastEntryType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                // 跳转到红包收到页面
                                PageRouter.INSTANCE.navigateTo(RedPocketReceivedActivity.Companion.getEntryPage());
                            }
                        }
                );
            } else if (ACTION_CLICK_SHORTCUT_WITHDRAW.equals(intent.getAction())) {
                // This is the only branch that asks for the ad page and also skips the second
                // splash screen.
                isNeedLaunchAdPage = true;
                isNoNeedSplashScreenA2 = true;
                launchAppByShortcut = true;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                ShortcutActionManager.getInstance().verifyAndRun(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), UserManager.getInstance().getUserId(),
                        new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean verified) {
                                ShortcutPrefs.lastEntryType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                // After the entry type is recorded, home is opened with both flags
                                // false.
                                PageRouter.INSTANCE.openHome(false, false);
                            }
                        }
                );
            } else if (ACTION_CLICK_SHORTCUT_TEST.equals(intent.getAction())) {
                // test
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The test branch skips the launch flags and verifyAndRun, and opens the test page
                // directly through the component provider.
                ComponentManager.Companion.getInstance().getComponentProvider().getTestModule().showTestPage();
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + getIntent();
            }
            // This runs for every branch, including unknown actions, directly after dispatch;
            // callbacks from verifyAndRun may fire afterwards and start their pages from this
            // finishing activity.
            finish();
        });

    }

    private void checkFinishUninstallActivity() {
        // ActivityUtils finishes the UninstallActivity instances it tracks; when none is open,
        // nothing changes.
        ActivityUtils.finishActivity(UninstallActivity.class);
    }


    private void startActivityInternal(Intent intent) {
        // The three uninstall-style branches start their page through here, so the entry type is
        // written before the activity starts.
        ShortcutPrefs.lastEntryType = StringDecoder.decode(new byte[]{}, new byte[]{});
        startActivity(intent);
    }
}
