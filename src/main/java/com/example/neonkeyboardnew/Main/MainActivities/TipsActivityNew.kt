/*
 * Shows a four-page tips walkthrough in a ViewPager, with a native ad beneath it for users whose
 * purchase flag is false. onCreate inflates the layout by hand, checks that each required child
 * exists and packs them into ActivityTipsBinding. Everything else reads views through that binding
 * field, so it must be set before the pager adapter, the page listener, the delayed runnable or
 * resetDots touch it. The third page switches to a full-screen native ad layout when the ad config
 * allows it. Page changes go to TipsPageChangeListener, and the continue button goes to
 * DispatchClickListener.
 */
package com.example.neonkeyboardnew.Main.MainActivities

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.ads3.AdManager
import bindings.ActivityTipsBinding
import app.compat.ActivityActionRunnable
import app.data.db.NeonBaseActivity
import app.data.keyboard.KeyboardPrefs
import app.listeners.TipsPageChangeListener
import app.ui.listeners.DispatchClickListener
import app.billing.ViewBinder as ViewLookup

import com.airbnb.lottie.LottieAnimationView
import com.example.neonkeyboardnew.AdManage.model.AdSize
import com.facebook.shimmer.ShimmerFrameLayout
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R

import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager

class TipsActivityNew : NeonBaseActivity() {


    /**
     * Null until onCreate builds it; every access uses !!, so use before onCreate throws.
     */
    @JvmField var binding: ActivityTipsBinding? = null
    /**
     * Read once in onCreate; the pager adapter re-reads the preference itself instead of using
     * this field.
     */
    @JvmField var isPurchased: Boolean = false
    @JvmField var checkFlag: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and given to the window later by setContentView.
        val view = layoutInflater.inflate(R.layout.main_tips_activity, null, false)

        // looks up a required child of the inflated layout, failing with its resource name when absent
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            return ViewLookup.findChildView(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        val adsLayout = requireChild<LinearLayout>(R.id.adsLayout)
        val btnContinue = requireChild<TextView>(R.id.btn_continue)
        val llLottieAnim = requireChild<LinearLayout>(R.id.llLottieAnim)
        // This lookup and the two like it below keep nothing; they only make onCreate fail early
        // when the view is absent from the layout.
        requireChild<LottieAnimationView>(R.id.lottie_loader)
        requireChild<LinearLayout>(R.id.ly_main)
        val lyMainAds = requireChild<LinearLayout>(R.id.lyMainAds)
        requireChild<LinearLayout>(R.id.ly_main_text)
        val lyMainTips = requireChild<LinearLayout>(R.id.lyMainTips)
        val shimmerLayout = requireChild<ShimmerFrameLayout>(R.id.shimmerLayout)
        val tDot1 = requireChild<ImageView>(R.id.tDot1)
        val tDot2 = requireChild<ImageView>(R.id.tDot2)
        val tDot3 = requireChild<ImageView>(R.id.tDot3)
        val tDot4 = requireChild<ImageView>(R.id.tDot4)
        val tipsViewpager = requireChild<ViewPager>(R.id.tipsViewpager)
        val txTips = requireChild<TextView>(R.id.txTips)
        val txTipsMain = requireChild<TextView>(R.id.txTipsMain)
        // Arguments are positional and must follow the constructor's parameter order; the root
        // must be a RelativeLayout, or the cast throws.
        binding = ActivityTipsBinding(
            view as RelativeLayout, adsLayout, btnContinue, llLottieAnim, lyMainAds, lyMainTips,
            shimmerLayout, tDot1, tDot2, tDot3, tDot4, tipsViewpager, txTips, txTipsMain
        )
        setContentView(binding!!.root)

        // The key is the yearly subscription id with the _Check enum name appended, defaulting to
        // false when never written.
        checkFlag = PreferenceManager.readBoolean(
            this,
            KeyboardPrefs.yearlySubscriptionId + KeyManageEnum._Check.name,
            false
        )
        isPurchased = PreferenceManager.readBoolean(
            this,
            KeyManageEnum.IS_PURCHASED.name,
            false
        )

        // Purchased users get no ad container filled here.
        if (!isPurchased) {
            if (AdManager.adConfig?.isPreloadNativeAds == 1) {

                // Handler() binds to the looper of the calling thread, the main thread in
                // onCreate, and the ad request starts 1.5 s later.
                Handler().postDelayed({
                    AdManager.showPreloadNativeAd(
                        this, AdSize.BIG.name,
                        binding!!.adsLayout,
                        binding!!.shimmerLayout, false, false
                    )
                }, 1500)
            } else {
                Log.e("TAG", "instantiateItem:11 ")
                AdManager.showNativeAd(
                    this, AdSize.BIG.name,
                    binding!!.adsLayout,
                    binding!!.shimmerLayout, false, false
                )
            }
        }

        val samplePagerAdapter = TipsPagerAdapter(this)

        // Posted to the main looper, so it runs at least 800 ms later, after onCreate has finished
        // setting up the adapter and listeners below.
        Handler().postDelayed(ActivityActionRunnable(8, this), 800)

        binding!!.tipsViewpager.adapter = samplePagerAdapter
        binding!!.tipsViewpager.setOnPageChangeListener(TipsPageChangeListener(this))

        binding!!.btnContinue.setOnClickListener(DispatchClickListener(this, 7))

    }


    /**
     * An inner class, so it can reach the activity's binding to locate the ad views on the
     * full-screen ad page.
     */
    inner class TipsPagerAdapter(activity: Activity) : PagerAdapter() {
        private var activity: Activity? = null
        /**
         * Shared across calls and overwritten before each inflate; getCount keeps positions in
         * 0..3, so every call sets it first.
         */
        private var layoutResId = 0

        init {
            this.activity = activity
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater: LayoutInflater = LayoutInflater.from(activity)
            when (position) {
                0 -> {
                    layoutResId = R.layout.tips_layout_1
                }
                1 -> {
                    layoutResId = R.layout.tips_layout_2
                }
                2 -> {
                    val adConfig = AdManager.adConfig
                    // Every condition must hold: ads are not disabled, the purchase preference is
                    // false, the config exists, nativePriority is nonzero, showNative is not "0"
                    // and showFullscreenNative is 1. For example, a config with showNative "0"
                    // falls through to tips_layout_3.
                    if (!AdManager.adDisabled &&
                        !PreferenceManager.readBoolean(
                            activity,
                            KeyManageEnum.IS_PURCHASED.name,
                            false
                        )
                        && adConfig != null && adConfig.nativePriority != 0 && adConfig.showNative != "0" && adConfig?.showFullscreenNative == 1
                    ) {
                        layoutResId = R.layout.tips_layout_5
                    } else {
                        layoutResId = R.layout.tips_layout_3
                    }
                }
                3 -> {
                    layoutResId = R.layout.tips_layout_4
                }
            }
            val v1: View = inflater.inflate(layoutResId, container, false)
            val viewpager = v1 as ViewGroup
            container.addView(viewpager)
            // The ad is placed only after the page is added to the container, because adsLayout1
            // and shimmerLayout1 are found by searching the pager's attached children.
            if (layoutResId == R.layout.tips_layout_5) {
                if (AdManager.adConfig?.isPreloadNativeAds == 1) {


                    AdManager.showPreloadNativeAd(
                        this@TipsActivityNew,
                        AdSize.FULL.name,
                        binding!!.tipsViewpager.findViewById<LinearLayout>(R.id.adsLayout1),
                        binding!!.tipsViewpager.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout1),
                        false, false
                    )
                } else {
                    AdManager.showNativeAd(
                        this@TipsActivityNew,
                        AdSize.FULL.name,
                        binding!!.tipsViewpager.findViewById<LinearLayout>(R.id.adsLayout1),
                        binding!!.tipsViewpager.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout1),
                        false, false
                    )
                }

            }
            return viewpager
        }

        /**
         * The object to remove is the page view returned by instantiateItem.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }


        override fun getCount(): Int {
            // Four pages match the four when branches and the four dot indicators.
            return 4
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view === obj
        }


    }

    companion object {

        const val INITIAL_PAGE = 0

        @JvmStatic
        fun resetDots(tipsActivity: TipsActivityNew) {
            tipsActivity.binding!!.tDot1.setImageResource(R.drawable.ic_dot_unselect)
            tipsActivity.binding!!.tDot2.setImageResource(R.drawable.ic_dot_unselect)
            tipsActivity.binding!!.tDot3.setImageResource(R.drawable.ic_dot_unselect)
            tipsActivity.binding!!.tDot4.setImageResource(R.drawable.ic_dot_unselect)
        }
    }

}
