// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, shipped by its vendor as a
// local .aar, not served by any registry here): the auth page settings. The Builder keeps every
// value it is given and build() hands them to the config.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the auth page settings as final fields copied from a Builder. The custom view list is
 * copied when build() runs and cannot be changed afterwards, so views added to the same Builder
 * later never reach a config that was already built. Nothing in this code reads these settings to
 * draw a page.
 */
public class ShanYanUIConfig {

    /**
     * A view added to the auth page, its two placement flags as the caller gave them (no page is
     * shown here, so nothing reads them) and its click callback.
     */
    public static class CustomView {
        public final View view;
        public final boolean flagA;
        public final boolean flagB;
        public final ShanYanCustomInterface onClick;

        CustomView(View view, boolean flagA, boolean flagB, ShanYanCustomInterface onClick) {
            this.view = view;
            this.flagA = flagA;
            this.flagB = flagB;
            this.onClick = onClick;
        }
    }

    public final boolean authNavHidden;
    public final boolean logoHidden;
    public final int numberColor;
    public final int numFieldOffsetY;
    public final int numFieldWidth;
    public final int numberSize;
    public final String logBtnText;
    public final int logBtnTextColor;
    public final Drawable logBtnImg;
    public final int logBtnOffsetY;
    public final int logBtnTextSize;
    public final int logBtnHeight;
    public final int logBtnWidth;
    public final Toast privacyCustomToast;
    public final boolean privacyState;
    public final int privacyOffsetBottomY;
    public final boolean privacyStatusBarHidden;
    public final boolean sloganHidden;
    public final List<CustomView> customViews;
    public final View loadingView;

    private ShanYanUIConfig(Builder b) {
        authNavHidden = b.authNavHidden;
        logoHidden = b.logoHidden;
        numberColor = b.numberColor;
        numFieldOffsetY = b.numFieldOffsetY;
        numFieldWidth = b.numFieldWidth;
        numberSize = b.numberSize;
        logBtnText = b.logBtnText;
        logBtnTextColor = b.logBtnTextColor;
        logBtnImg = b.logBtnImg;
        logBtnOffsetY = b.logBtnOffsetY;
        logBtnTextSize = b.logBtnTextSize;
        logBtnHeight = b.logBtnHeight;
        logBtnWidth = b.logBtnWidth;
        privacyCustomToast = b.privacyCustomToast;
        privacyState = b.privacyState;
        privacyOffsetBottomY = b.privacyOffsetBottomY;
        privacyStatusBarHidden = b.privacyStatusBarHidden;
        sloganHidden = b.sloganHidden;
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
        loadingView = b.loadingView;
    }

    public static class Builder {
        private boolean authNavHidden;
        private boolean logoHidden;
        private int numberColor;
        private int numFieldOffsetY;
        private int numFieldWidth;
        private int numberSize;
        private String logBtnText;
        private int logBtnTextColor;
        private Drawable logBtnImg;
        private int logBtnOffsetY;
        private int logBtnTextSize;
        private int logBtnHeight;
        private int logBtnWidth;
        private Toast privacyCustomToast;
        private boolean privacyState;
        private int privacyOffsetBottomY;
        private boolean privacyStatusBarHidden;
        private boolean sloganHidden;
        private final List<CustomView> customViews = new ArrayList<>();
        private View loadingView;

        public Builder setAuthNavHidden(boolean hidden) { authNavHidden = hidden; return this; }

        public Builder setLogoHidden(boolean hidden) { logoHidden = hidden; return this; }

        public Builder setNumberColor(int color) { numberColor = color; return this; }

        public Builder setNumFieldOffsetY(int offsetY) { numFieldOffsetY = offsetY; return this; }

        public Builder setNumFieldWidth(int width) { numFieldWidth = width; return this; }

        public Builder setNumberSize(int size) { numberSize = size; return this; }

        public Builder setLogBtnText(String text) { logBtnText = text; return this; }

        public Builder setLogBtnTextColor(int color) { logBtnTextColor = color; return this; }

        public Builder setLogBtnImgPath(Drawable drawable) { logBtnImg = drawable; return this; }

        public Builder setLogBtnOffsetY(int offsetY) { logBtnOffsetY = offsetY; return this; }

        public Builder setLogBtnTextSize(int size) { logBtnTextSize = size; return this; }

        public Builder setLogBtnHeight(int height) { logBtnHeight = height; return this; }

        public Builder setLogBtnWidth(int width) { logBtnWidth = width; return this; }

        public Builder setPrivacyCustomToast(Toast toast) { privacyCustomToast = toast; return this; }

        public Builder setPrivacyState(boolean checked) { privacyState = checked; return this; }

        public Builder setPrivacyOffsetBottomY(int offsetY) { privacyOffsetBottomY = offsetY; return this; }

        public Builder setPrivacyStatusBarHidden(boolean hidden) { privacyStatusBarHidden = hidden; return this; }

        public Builder setSloganHidden(boolean hidden) { sloganHidden = hidden; return this; }

        public Builder addCustomView(View view, boolean flagA, boolean flagB,
                                     ShanYanCustomInterface onClick) {
            customViews.add(new CustomView(view, flagA, flagB, onClick));
            return this;
        }

        public Builder setLoadingView(View view) { loadingView = view; return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
