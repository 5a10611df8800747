/*
 * Shows an about screen whose views come from a binding that is inflated lazily the first time
 * getBinding is called, which onCreate does right after super.onCreate. onCreate then sets that
 * binding's root as content, fills the version label and gives the back, share, contact, rate and
 * privacy views one click listener each. The inflation lambda and getBinding share the single Lazy
 * field, so every getBinding call after the first returns the same inflated views.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads3.AppManageUtils;
import app.billing.LazyFactory;
import app.billing.ViewBinder;
import app.bgimage.SettingsClickListener;
import app.data.db.ClickDispatcher;
import app.data.db.NeonBaseActivity;
import app.databinding.AboutUsBinding;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.ToolbarActionClickListener;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class AboutUsActivity extends NeonBaseActivity {
    /**
     * Built once by the lambda created in the constructor and read only through getBinding, which
     * casts its value to AboutUsBinding.
     */
    public final Lazy binding;
    public static final int DEFAULT_VALUE = 0;

    public AboutUsActivity() {
        Function0<AboutUsBinding> function0 = new Function0<AboutUsBinding>() {
            @Override
            public final AboutUsBinding invoke() {
                View view = AboutUsActivity.this.getLayoutInflater().inflate(R.layout.aboutus_activity, (ViewGroup) null, false);
                // missingId is moved forward before each lookup, so when a lookup returns null the
                // exception below names exactly that view; for example, an absent lyPrivacy leaves
                // missingId at R.id.lyPrivacy.
                int missingId = R.id.img_back;
                ImageView imgBack = (ImageView) ViewBinder.findView(view, R.id.img_back);
                if (imgBack != null) {
                    // imgLogo is required even though it is not passed to the binding, so a layout
                    // without it still throws.
                    missingId = R.id.imgLogo;
                    ImageView imgLogo = (ImageView) ViewBinder.findView(view, R.id.imgLogo);
                    if (imgLogo != null) {
                        missingId = R.id.lyContactUs;
                        LinearLayout lyContactUs = (LinearLayout) ViewBinder.findView(view, R.id.lyContactUs);
                        if (lyContactUs != null) {
                            missingId = R.id.lyPrivacy;
                            LinearLayout lyPrivacy = (LinearLayout) ViewBinder.findView(view, R.id.lyPrivacy);
                            if (lyPrivacy != null) {
                                missingId = R.id.lyRateUs;
                                LinearLayout lyRateUs = (LinearLayout) ViewBinder.findView(view, R.id.lyRateUs);
                                if (lyRateUs != null) {
                                    missingId = R.id.lyShare;
                                    LinearLayout lyShare = (LinearLayout) ViewBinder.findView(view, R.id.lyShare);
                                    if (lyShare != null) {
                                        // txAppName is likewise required but not stored in the
                                        // binding.
                                        missingId = R.id.txAppName;
                                        TextView txAppName = (TextView) ViewBinder.findView(view, R.id.txAppName);
                                        if (txAppName != null) {
                                            missingId = R.id.txVersion;
                                            TextView txVersion = (TextView) ViewBinder.findView(view, R.id.txVersion);
                                            if (txVersion != null) {
                                                // The root view is cast to LinearLayout, so the
                                                // layout's top element has to be one.
                                                return new AboutUsBinding((LinearLayout) view, imgBack, lyContactUs, lyPrivacy, lyRateUs, lyShare, txVersion);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when some lookup returned null; the resource name of the last id
                // stored in missingId is appended to the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        };
        this.binding = LazyFactory.lazy(function0);
    }

    public final AboutUsBinding getBinding() {
        return (AboutUsBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call runs the inflation lambda, and the views it returns are the
        // ones given listeners below.
        this.setContentView(getBinding().root);
        // The label is "Version " followed by whatever getAppVersionCode returns for current, e.g.
        // "Version 12" for a code of 12.
        this.getBinding().txVersion.setText(new StringBuilder().append("Version ").append(AppManageUtils.getAppVersionCode(current)).toString());

        // Each listener is built from an integer and this activity; the integers differ per view
        // and are passed as they stand.
        getBinding().imgBack.setOnClickListener(new ToolbarActionClickListener(4, this));
        getBinding().lyShare.setOnClickListener(new ActivityClickListener(1, this));
        getBinding().lyContactUs.setOnClickListener(new ClickDispatcher(4, this));
        getBinding().lyRateUs.setOnClickListener(new ActionClickListener3(this, 3));
        getBinding().lyPrivacy.setOnClickListener(new SettingsClickListener(1, this));
    }
}
