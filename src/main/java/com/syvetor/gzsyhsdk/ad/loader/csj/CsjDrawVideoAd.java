/*
 * Requests one draw-feed video ad through the TTAdNative loader and renders it only when its
 * mediation manager reports an express (template) ad. It then places the rendered view into the
 * container from params. requestAd checks context and codeId, builds the slot from the container's
 * usable width, and keeps the first returned ad in drawFeedAd. renderAdView, destroy and the
 * render callbacks all share that field. Empty results, a missing manager, non-express ads, SDK
 * errors and render failures all end in onLoadError.
 */
package com.syvetor.gzsyhsdk.ad.loader.csj;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.syvetor.basis.utils.SizeUtils;
import com.syvetor.gzsyhsdk.ad.loader.AdConfig;
import com.syvetor.gzsyhsdk.ad.model.error.AdError;
import com.syvetor.gzsyhsdk.load.atype.AType;
import com.syvetor.vipgift.TextDecoder;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

public class CsjDrawVideoAd extends AbstractAd {

    /**
     * Null until onDrawFeedAdLoad stores the first list element, so renderAdView and destroy both
     * test it before use.
     */
    private TTDrawFeedAd drawFeedAd;

    public CsjDrawVideoAd(AdConfig.Params params) {
        super(params);
    }

    /**
     * 构造广告请求
     *
     * @return 广告请求
     */
    private AdSlot buildAdSlot() {
        // 容器宽度不可用时使用默认宽度 320
        int contentWidth = 320;
        // Width is the container's measured width minus start and end padding, in dp. For example,
        // 1080px with 24px padding each side gives 1032px before px2dp. A container not yet laid
        // out measures 0, so the default 320 stays.
        if (params != null && params.container != null) {
            ViewGroup container = params.container;
            int width = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (width > 0) {
                contentWidth = SizeUtils.px2dp(width);
            }
        }
        float acceptedWidth = contentWidth;

        AdSlot.Builder builder = newSlotBuilder();
        // Only the width is given a non-zero value; the image size uses the same dp width
        // converted back to pixels with dp2px.
        builder.setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(acceptedWidth, 0.0F)
                .setImageAcceptedSize(SizeUtils.dp2px(acceptedWidth), SizeUtils.dp2px(0.0F));

        // Two extra objects ride on the mediation slot under decoded keys: a VideoOption with
        // muted autoplay and autoplay policy 1, and RequestParameters with download confirm policy
        // 2.
        MediationAdSlot adSlot = newMediationSlotBuilder().
                setExtraObject(TextDecoder.decode(new byte[]{}, new byte[]{}), new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build()).
                setExtraObject(TextDecoder.decode(new byte[]{}, new byte[]{}), new RequestParameters.Builder().downloadAppConfirmPolicy(2).build()).
                build();
        builder.setMediationAdSlot(adSlot);

        return builder.build();
    }

    /**
     * 返回广告类型
     *
     * @return 广告类型
     */
    @Override
    public AType getAType() {
        return AType.DRAW_VIDEO;
    }

    /**
     * 渲染广告
     */
    @Override
    protected void renderAdView(Activity activity) {
        // Does nothing unless an ad has loaded, a container exists and the ad is express.
        if (drawFeedAd != null && params != null && params.container != null &&
                drawFeedAd.getMediationManager().isExpress()) {
            final View adView = drawFeedAd.getAdView();
            if (adView != null) {
                // Choosing a dislike reason detaches the ad view and reports through onDislike;
                // cancel and show are ignored.
                drawFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        com.syvetor.basis.widget.ViewUtils.removeFromParent(adView);
                        onDislike();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                // Android's addView throws if the child still has a parent, so the view is
                // detached first, and the container is emptied so only this ad remains.
                com.syvetor.basis.widget.ViewUtils.removeFromParent(adView);
                params.container.removeAllViews();
                params.container.addView(adView);
            }
        }
    }

    /**
     * 销毁资源
     */
    @Override
    public void destroy() {
        // Does nothing when no ad was ever loaded.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
    }

    /**
     * 请求广告
     */
    @Override
    protected void requestAd() {
        // Fails with code 500 before any SDK call when there is no context or the code id is
        // empty.
        if (context == null || TextUtils.isEmpty(codeId)) {
            onLoadError(new AdError(500, TextDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        getTtAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty result counts as a load failure with code 500.
                if (list == null || list.isEmpty()) {
                    onLoadError(new AdError(500, TextDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }

                // Only the first ad is kept, matching the ad count of 1 set on the slot.
                drawFeedAd = list.get(0);

                MediationNativeManager manager = drawFeedAd.getMediationManager();
                if (manager == null) {
                    onLoadError(new AdError(500, TextDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                final boolean isExpress = manager.isExpress();
                //模版广告需要调用render方法；非模版广告按加载失败处理
                if (isExpress) {
                    // The listener is registered before render() so the render outcome reaches it.
                    drawFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                        @Override
                        public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                            // Success is reported only once rendering completes, not when the ad
                            // list arrives.
                            reportRenderSuccess(drawFeedAd, drawFeedAd.getMediationManager());
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // A render failure is treated as a load failure, keeping the SDK's
                            // code and message.
                            onLoadError(new AdError(code, msg));
                        }

                        @Override
                        public void onAdClick() {
                            reportClick();
                        }

                        @Override
                        public void onAdShow() {
                            reportShow(drawFeedAd, drawFeedAd.getMediationManager());
                        }
                    });
                    drawFeedAd.render();
                } else {
                    onLoadError(new AdError(500,
                            TextDecoder.decode(new byte[]{}, new byte[]{})));
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Load errors from the SDK are passed on with their own code and message.
                onLoadError(new AdError(code, msg));
            }
        });
    }
}
