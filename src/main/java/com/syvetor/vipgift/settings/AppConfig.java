/*
 * Supplies the BasisConfig settings for an Application held since construction. The app key,
 * secret, server host and the privacy, agreement, update, statistics, default and pay URLs are
 * each decoded from byte arrays on every call, with nothing cached. Retry count and version code
 * come from AppConstants, and the channel code is ConfigConstants.Keys.portBase. getFallbackUrl
 * uses its own decoded value and switches to getDefaultUrl when that value is null or empty. The
 * ad and gift getters return fixed values, mostly empty strings, with a few returning null.
 */
package com.syvetor.vipgift.settings;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.i1I1i1l1LLiI;
import com.syvetor.basis.config.BasisConfig;
import com.syvetor.vipgift.AppConstants;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.vipgift.constants.ConfigConstants;

public class AppConfig implements BasisConfig {

    /**
     * Kept only to be handed back by getApplicationContext; the constructor stores whatever it is
     * given, null included.
     */
    private Application application;

    public AppConfig(Application application) {
        this.application = application;
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServerHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPrivacyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFallbackUrl() {
        // TextUtils.isEmpty is true for both null and an empty string, so either outcome sends the
        // call to getDefaultUrl; otherwise the same bytes are decoded a second time rather than
        // the first result being reused.
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return getDefaultUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String getAgreementUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUpdateUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getStatisticsUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getDefaultUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPayUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getMaxRetryCount() {
        return AppConstants.MAX_RETRY_COUNT;
    }

    @Override
    public int getVersionCode() {
        return AppConstants.VERSION_CODE;
    }

    @Override
    public String getAccessToken() {
        // The token is whatever i1I1i1l1LLiI.lLLiIl returns for the decoded string; this method
        // adds no null check or error handling of its own.
        return i1I1i1l1LLiI.lLLiIl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getChannelCode() {
        // The value is fixed once, when ConfigConstants.Keys is initialised, which may be
        // triggered by this call; a decoded text that is not an int fails there with an
        // initialisation error rather than a NumberFormatException from this method.
        return ConfigConstants.Keys.portBase;
    }
    
    /**
     * Every ad getter from here through getDrawAd returns an empty string, so this class
     * configures no ad slot.
     */
    @Override
    public String getSplashAd() {
        return "";
    }
    
    @Override
    public String getBannerAd() {
        return "";
    }
    
    @Override
    public String getVideoAd() {
        return "";
    }
    
    @Override
    public String getInterstitialAd() {
        return "";
    }
    
    @Override
    public String getNativeAd() {
        return "";
    }
    
    @Override
    public String getRewardAd() {
        return "";
    }
    
    @Override
    public String getFeedAd() {
        return "";
    }
    
    @Override
    public String getDrawAd() {
        return "";
    }
    
    /**
     * The gift text and URL getters below return an empty string, except getGiftScale,
     * getGiftOrder, getGiftPosition and getGiftOffset, which return null.
     */
    @Override
    public String getGiftBannerUrl() {
        return "";
    }
    
    @Override
    public String getGiftListUrl() {
        return "";
    }
    
    @Override
    public String getGiftDetailUrl() {
        return "";
    }
    
    @Override
    public String getGiftShareUrl() {
        return "";
    }
    
    @Override
    public String getGiftRuleUrl() {
        return "";
    }
    
    @Override
    public String getGiftIconUrl() {
        return "";
    }
    
    @Override
    public String getGiftTitle() {
        return "";
    }
    
    @Override
    public String getGiftSubtitle() {
        return "";
    }
    
    @Override
    public String getGiftTag() {
        return "";
    }
    
    @Override
    public String getGiftColor() {
        return "";
    }
    
    @Override
    public String getGiftSort() {
        return "";
    }
    
    /**
     * Returns null rather than a number, so a caller that unboxes this Float to a float gets a
     * NullPointerException.
     */
    @Override
    public Float getGiftScale() {
        return null;
    }
    
    @Override
    public String getGiftPrice() {
        return "";
    }
    
    @Override
    public String getGiftCount() {
        return "";
    }
    
    @Override
    public String getGiftExpire() {
        return "";
    }
    
    @Override
    public String getGiftDescription() {
        return "";
    }
    
    /**
     * Returns null where its neighbours return an empty string, so callers must check for null
     * before treating it as text.
     */
    @Override
    public String getGiftOrder() {
        return null;
    }
    
    @Override
    public String getGiftTip() {
        return "";
    }
    
    @Override
    public String getGiftName() {
        return "";
    }
    
    @Override
    public String getGiftType() {
        return "";
    }
    
    @Override
    public String getGiftCover() {
        return "";
    }
    
    @Override
    public String getGiftLink() {
        return "";
    }
    
    @Override
    public String getGiftId() {
        return "";
    }
    
    @Override
    public String getGiftImage() {
        return "";
    }
    
    @Override
    public String getGiftVideo() {
        return "";
    }
    
    @Override
    public String getGiftAudio() {
        return "";
    }
    
    @Override
    public String getGiftBadge() {
        return "";
    }
    
    @Override
    public String getGiftLabel() {
        return "";
    }
    
    @Override
    public String getGiftHint() {
        return "";
    }
    
    @Override
    public String getGiftNote() {
        return "";
    }
    
    @Override
    public String getGiftRemark() {
        return "";
    }
    
    @Override
    public long getRequestInterval() {
        // A fixed 600000 with no unit given here; the meaning depends on how the BasisConfig
        // caller applies it.
        return 600000;
    }
    
    @Override
    public String getGiftBackground() {
        return "";
    }
    
    @Override
    public String getGiftForeground() {
        return "";
    }
    
    @Override
    public String getGiftBorder() {
        return "";
    }
    
    @Override
    public String getGiftShadow() {
        return "";
    }
    
    @Override
    public String getGiftGlow() {
        return "";
    }
    
    @Override
    public String getGiftRing() {
        return "";
    }
    
    @Override
    public String getGiftTextColor() {
        return "";
    }
    
    @Override
    public String getGiftFont() {
        return "";
    }
    
    @Override
    public String getGiftSpacing() {
        return "";
    }
    
    @Override
    public int getGiftLevel() {
        // A fixed level of 105, not read from resources or from any decoded value.
        return 105;
    }
    
    /**
     * This getter and getGiftOffset both return null, so callers need a null check before using
     * either.
     */
    @Override
    public String getGiftPosition() {
        return null;
    }
    
    @Override
    public String getGiftOffset() {
        return null;
    }

}
