/*
 * Shows a location-service dialog with open and cancel buttons that report to a
 * LocationServiceCallback, and each click is logged for analytics.
 */
package com.syvetor.map.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.dialog.AnimationDialog2;
import com.syvetor.map.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LocationServiceDialog extends AnimationDialog2 {

    private ImageView iconView;
    private TextView openView;
    private TextView cancelView;
    /**
     * May be null, whether from the constructor or from setCallback, so each click handler checks
     * it before use.
     */
    private LocationServiceCallback callback;

    public LocationServiceDialog(@NonNull Context context, LocationServiceCallback callback) {
        super(context);
        // Back presses and outside taps can't close the dialog, so only the two buttons respond.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.callback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.gz_map_location_service_dialog;
    }

    @Override
    protected void initView() {
        findViews();
        bindClickListeners();
    }

    private void findViews() {
        openView = findViewById(R.id.open_tv);
        cancelView = findViewById(R.id.cancel_tv);
    }

    private void bindClickListeners() {
        // The views are null-checked, so a layout without these ids leaves that button unbound.
        if (openView != null) {
            openView.setOnClickListener(v -> {
                onOpenClick(v);
            });
        }
        if (cancelView != null) {
            cancelView.setOnClickListener(v -> {
                onCancelClick(v);
            });
        }
    }


    @SensorsDataInstrumented
    private void onOpenClick(View v) {
        if (callback != null) {
            callback.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (callback != null) {
            callback.onCancel();
        }
        // Dismiss comes after onCancel, so the callback runs while the dialog is still showing.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Replaces the callback given to the constructor; later clicks use the new one.
     */
    public void setCallback(LocationServiceCallback callback) {
        this.callback = callback;
    }

    public interface LocationServiceCallback {
        void onConfirm();

        void onCancel();
    }
}
