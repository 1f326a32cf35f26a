/*
 * Loads and shows splash ads for one placement through the hhbt SDK. loadSplash builds a request
 * from the placement id, the ad id and the extra params, wraps it in a SplashAdWrapper and starts
 * loading. The wrapper's listener turns SDK events into the base loader's notify calls. showSplash
 * only displays once loading has made the wrapper ready and a container is present; otherwise it
 * reports a show failure. The splashAd field is the state shared by load, show, readiness and
 * destroy.
 */
package com.syvetor.gzsyhsdk.core.loader.hhbt;

import android.app.Activity;

import com.syvetor.gzsyhsdk.core.common.error.ErrorInfo;
import com.syvetor.gzsyhsdk.core.loader.AdLoader;
import com.syvetor.gzsyhsdk.core.loader.hhbt.wrapper.SplashAdWrapper;
import com.syvetor.gzsyhsdk.load.atype.AType;
import com.syvetor.hhbt.sdk.TBSyveTorError;
import com.syvetor.hhbt.sdk.models.AdInfo;
import com.syvetor.hhbt.sdk.splash.TBSyveTorSplashEye;
import com.syvetor.hhbt.sdk.splash.TBSyveTorSplashListener;
import com.syvetor.hhbt.sdk.splash.TBSyveTorSplashRequest;
import com.syvetor.vipgift.TextDecoder;

import java.util.Map;

public class HhbtSplashLoader extends HhbtAdLoader {

    /**
     * Assigned only in loadSplash and null until then, which showSplash and onDestroy check for.
     */
    private SplashAdWrapper splashAd;

    public HhbtSplashLoader(AdLoader.HolderParams aHolderParams) {
        super(aHolderParams);
    }

    @Override
    public AType getAdType() {
        return AType.SPLASH;
    }

    @Override
    protected void showSplash(Activity activity) {
        // A missing wrapper, holder params or container skips display. Each case builds its own
        // log text, then control falls through to the show-failed notice below.
        if (splashAd == null || holderParams == null || holderParams.adContainer == null) {
            if (splashAd == null) {
                TextDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = this + TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (holderParams == null) {
                TextDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = this + TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{});
            } else if (holderParams.adContainer == null) {
                TextDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = this + TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (splashAd.isAdReady()) {
            splashAd.show(holderParams.adContainer);
            return;
        } else {
            TextDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = this + TextDecoder.decode(new byte[]{}, new byte[]{}) + placementId + TextDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Reached from every non-showing branch above and reports error code 503.
        notifyShowFailed(new ErrorInfo(503, TextDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    protected void loadSplash(Activity activity) {
        String adId = getAdId();
        Map config = getExtraParams();
        TBSyveTorSplashRequest request = new TBSyveTorSplashRequest(placementId, adId, config);
        request.setDisableAutoHideAd(true);

        splashAd = new SplashAdWrapper(activity, request, new TBSyveTorSplashListener() {
            @Override
            public void onAdShow(AdInfo adInfo) {
                HhbtSplashLoader.this.setAdInfo(adInfo);
                // Reads the enclosing splashAd field when the callback fires, so it relies on the
                // assignment below having finished before load() is called.
                HhbtSplashLoader.this.setShowInfo(splashAd.getShowInfo());
                HhbtSplashLoader.this.notifyAdShowed();
            }

            @Override
            public void onAdClick(AdInfo adInfo) {
                HhbtSplashLoader.this.notifyAdClicked();
            }

            @Override
            public void onAdLoadFail(TBSyveTorError tbError, String s) {
                HhbtSplashLoader.this.notifyLoadFailed(tbError);
            }

            @Override
            public void onAdDismiss(AdInfo adInfo, TBSyveTorSplashEye tbSyveTorSplashEye) {
                // A closeType of 2 reports a skip and then a close; any other close type reports
                // only the close.
                if (adInfo.closeType == 2) {
                    HhbtSplashLoader.this.notifyAdSkipped();
                    HhbtSplashLoader.this.notifyAdClosed();
                } else {
                    HhbtSplashLoader.this.notifyAdClosed();
                }
            }

            @Override
            public void onAdLoaded(String s) {
                // Copies the ecpm, source name and source id from the wrapper into the base loader
                // before announcing the load, so listeners see them filled in.
                HhbtSplashLoader.this.updateLoadedInfo(splashAd.getEcpm(), splashAd.getSourceName(), splashAd.getSourceId());
                HhbtSplashLoader.this.notifyAdLoaded();
            }
        }, HhbtSplashConfig.getWidth(), HhbtSplashConfig.getHeight(), HhbtSplashConfig.getTimeout(), sourceConfig);
        splashAd.load();
    }

    @Override
    public void onDestroy() {
        // Covers a destroy that arrives before loadSplash has ever run.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public boolean isReady() {
        // Needs both the base loader's own checks and a wrapper that reports a loaded ad.
        return super.isReady() && splashAd.isAdReady();
    }
}
