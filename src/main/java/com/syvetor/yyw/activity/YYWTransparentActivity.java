/*
 * Routes through an invisible activity that closes as soon as it is created. After ARouter fills
 * routeType, the wallpaper checker is notified only when routeType equals targetType; any other or
 * missing type just closes the screen. New intents delivered to an existing instance go to
 * push-click tracking.
 */
package com.syvetor.yyw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.yyw.wallpager.WallpaperHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 透明中转页，按 type 参数执行对应操作后立即关闭
 */
@Route(path = "/gz_yyw/activity/YYWTransparentActivity")
public class YYWTransparentActivity extends Activity {
    /**
     * Stays null unless ARouter.inject finds the extra in the launching Intent.
     */
    @Autowired(name = "type")
    public String routeType;

    /**
     * The single route type that triggers the wallpaper check; it is set once when the instance is
     * created.
     */
    public final String targetType = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the check below; otherwise routeType is still null and the check never
        // matches.
        ARouter.getInstance().inject(this);
        // The emptiness test covers both null and an empty extra, so a launch without a type skips
        // the wallpaper call.
        if (!TextUtils.isEmpty(routeType) && targetType.equals(routeType)) {
            WallpaperHelper.Checker.onTransparentLaunch();
        }
        // Called on every path, so the activity never stays on screen whatever the type.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the analytics SDK so push-opened launches are recorded.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
