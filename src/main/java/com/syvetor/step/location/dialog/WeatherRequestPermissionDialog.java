/*
 * Confirm dialog on the shared confirm layout. Each button first dismisses the dialog and then
 * calls the matching callback method, so the dialog is already closing when the callback runs.
 */
package com.syvetor.step.location.dialog;

import android.content.Context;

import com.syvetor.basis.base.dialog.AnimationDialog2;
import com.syvetor.step.R;

/** Asks for the location permission; each button closes the dialog and answers its callback. */
public class WeatherRequestPermissionDialog extends AnimationDialog2 {
    /**
     * Must not be null, because both buttons call it without a check.
     */
    private final Callback callback;

    public WeatherRequestPermissionDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gz_confirm_dialog;
    }

    @Override
    protected void initView() {
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            callback.onConfirm();
        });
        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
