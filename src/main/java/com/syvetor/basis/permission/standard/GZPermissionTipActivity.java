/*
 * Shows a full-screen page with a permission explanation text and lets callers close it later.
 * start launches the page in a new task with the text as an intent extra and returns one shared
 * FinishTipRunnable. onCreate fills in the text and registers the page in that runnable through a
 * weak reference. Running the runnable finishes whichever page is registered, and its flag covers
 * a dismissal that arrives before the page has been created.
 */
package com.syvetor.basis.permission.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.activity.BaseFullScreenActivity;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;

public class GZPermissionTipActivity extends BaseFullScreenActivity {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Extra key under which start stores the text and onCreate reads it back.
     */
    public static final String INTENT_CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One instance for the whole process, so each call to start reuses and resets it, and only the
     * most recently created page is held.
     */
    private static final FinishTipRunnable finishPermissionTipRunnable = new FinishTipRunnable();


    public static FinishTipRunnable start(String content) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(AppContextProvider.getContext(), GZPermissionTipActivity.class);
        intent.putExtra(INTENT_CONTENT, content);
        // Cleared before launching so that a dismissal of an earlier tip does not close this one
        // as soon as it is created.
        finishPermissionTipRunnable.dismissed = false;
        AppContextProvider.getContext().startActivity(intent);
        return finishPermissionTipRunnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            // A touch outside the window closes the tip, and the event is still passed on to the
            // superclass.
            case MotionEvent.ACTION_OUTSIDE:
                finish();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gz_common_permission_statement);
        String content = getIntent().getStringExtra(INTENT_CONTENT);
        // With missing or empty text, the layout keeps its own text.
        if(!TextUtils.isEmpty(content)){
            TextView textView = findViewById(R.id.text);
            textView.setText(content);
        }
        finishPermissionTipRunnable.activityRef = new WeakReference<>(this);
        // Handles run having been called between start and onCreate: the page closes right after
        // it appears.
        if (finishPermissionTipRunnable.dismissed) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static class FinishTipRunnable implements Runnable {
        public WeakReference<Activity> activityRef;
        // set when the tip is dismissed, so that a tip whose page has not come up yet closes as it does
        boolean dismissed;
        @Override
        public void run() {
            dismissed = true;
            if(activityRef!=null){
                Activity activity = activityRef.get();
                if(activity!=null){
                    activity.finish();
                    // Dropping the reference means a later run has no page to finish again.
                    activityRef.clear();
                }
            }
        }
    }
}
