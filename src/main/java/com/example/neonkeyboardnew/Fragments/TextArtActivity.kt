/*
 * Builds the text-art screen: a tab layout bound to a two-page ViewPager (text art and britenix),
 * a search bar, a banner ad and back handling. The lazily built binding holds the required views
 * and is inflated on first use in onCreate. The search listeners, created with this activity, call
 * applySearchQuery with a page fragment and the query. That call filters or resets whichever page
 * it is given. Back handling reads a preference flag to decide between returning to MainActivity
 * and the c_2 path.
 */
package com.example.neonkeyboardnew.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ads3.AdManager
import app.data.db.ClickDispatcher as NeonClickDispatcher
import app.data.db.NeonBaseActivity
import app.britenix.BritenixAdapter
import app.britenix.TextArtAdapter
import app.britenix.TextArtPagerAdapter
import app.peltelix.BritenixFragment
import app.peltelix.TextArtFragment
import app.settings.ui.SearchEditorActionListener
import app.settings.ui.SearchTextWatcher
import app.settings.ui.TextArtPageListener
import app.settings.ui.TextArtTabListener
import app.ui.listeners.GradientDirectionClickListener
import app.ui.listeners.RunnableDispatcher
import app.ui.listeners.ToolbarActionClickListener
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity
import com.example.neonkeyboardnew.Main.TabLayouts.TextArtTabLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.c_2
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import keyboard.neon.newboard.ime.PreferenceManager
import host.HostFragment
import databinding.ActivityTextArtBinding
import app.billing.ViewBinder as ViewFinder

class TextArtActivity : NeonBaseActivity() {

    /**
     * Any missing required view makes this throw a NullPointerException naming that view's
     * resource, so the first access to binding fails in onCreate rather than later.
     */
    val binding: ActivityTextArtBinding by lazy {
        val view = layoutInflater.inflate(R.layout.textart_activity, null, false)
        // Required child views are looked up in turn; the id of the first missing one is reported
        var missingId = R.id.adsLayout
        lookup@ do {
            // adsLayout, main_ly, shimmerLayout and tx_keyboardName must exist but are not passed
            // to the binding; onCreate fetches adsLayout and shimmerLayout again with
            // findViewById.
            ViewFinder.findChildViewById(view, R.id.adsLayout) as LinearLayout? ?: break@lookup
            missingId = R.id.etTextArtSearch
            val etTextArtSearch =
                ViewFinder.findChildViewById(view, R.id.etTextArtSearch) as EditText? ?: break@lookup
            missingId = R.id.icSearchClose
            val icSearchClose =
                ViewFinder.findChildViewById(view, R.id.icSearchClose) as ImageView? ?: break@lookup
            missingId = R.id.img_back
            val imgBack = ViewFinder.findChildViewById(view, R.id.img_back) as ImageView? ?: break@lookup
            missingId = R.id.imgSearch
            val imgSearch = ViewFinder.findChildViewById(view, R.id.imgSearch) as ImageView? ?: break@lookup
            missingId = R.id.lySearchBar
            val lySearchBar =
                ViewFinder.findChildViewById(view, R.id.lySearchBar) as LinearLayout? ?: break@lookup
            missingId = R.id.lyTitle
            val lyTitle = ViewFinder.findChildViewById(view, R.id.lyTitle) as LinearLayout? ?: break@lookup
            missingId = R.id.main_ly
            ViewFinder.findChildViewById(view, R.id.main_ly) as RelativeLayout? ?: break@lookup
            missingId = R.id.shimmerLayout
            ViewFinder.findChildViewById(view, R.id.shimmerLayout) as ShimmerFrameLayout? ?: break@lookup
            missingId = R.id.tablayoutTextart
            val tablayoutTextart =
                ViewFinder.findChildViewById(view, R.id.tablayoutTextart) as TextArtTabLayout? ?: break@lookup
            missingId = R.id.tx_keyboardName
            ViewFinder.findChildViewById(view, R.id.tx_keyboardName) as TextView? ?: break@lookup
            missingId = R.id.viewpagerTextart
            val viewpagerTextart =
                ViewFinder.findChildViewById(view, R.id.viewpagerTextart) as ViewPager? ?: break@lookup
            // Reached only when every lookup succeeded; any failed lookup breaks out of the
            // do-while(false) with missingId still holding that view's id.
            return@lazy ActivityTextArtBinding(
                view as LinearLayout,
                etTextArtSearch,
                icSearchClose,
                imgBack,
                imgSearch,
                lySearchBar,
                lyTitle,
                tablayoutTextart,
                viewpagerTextart
            )
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: TextArtPagerAdapter
    /** The name the search listeners read the binding under. */
    val textartActivityBinding: ActivityTextArtBinding get() = binding

    /** Applies a query to the page fragment the search listeners look up by its pager tag. */
    fun applySearchQuery(fragment: Fragment, query: String): Unit = Companion.applySearchQuery(fragment as HostFragment, query)

    fun hideKeyboard(editText: EditText): Unit = NeonBaseActivity.hideKeyboard(this, editText)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        pagerAdapter = TextArtPagerAdapter(supportFragmentManager)
        binding.viewpagerTextart.setAdapter(pagerAdapter)
        // DEFAULT_POSITION is 0, so the pager opens on the first page, the text-art tab.
        binding.viewpagerTextart.setOffscreenPageLimit(DEFAULT_POSITION)
        binding.viewpagerTextart.setCurrentItem(DEFAULT_POSITION)
        binding.tablayoutTextart.setupWithViewPager(binding.viewpagerTextart)

        // Each tab must have a custom view containing txTextArt, or the !! calls throw; only
        // indexes 0 and 1 get a label, and any other tab keeps its text.
        for (i in 0 until binding.tablayoutTextart.tabCount) {
            val tab: TabLayout.Tab? = binding.tablayoutTextart.getTabAt(i)
            val tabTextView = tab!!.customView!!.findViewById<TextView>(R.id.txTextArt)!!

            when (i) {
                0 -> tabTextView.setText(getString(R.string.text_art))
                1 -> tabTextView.setText(getString(R.string.britenix))
            }
        }

        // The listener is added afterwards, so it never hears about this first selection, and the
        // selected background for tab 0 is set by hand here.
        binding.tablayoutTextart.getTabAt(0)!!.select()
        binding.tablayoutTextart.setTabRippleColor(null)
        binding.tablayoutTextart.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.txTextArt)!!
            .setBackgroundResource(R.drawable.ic_tabbox_selected)

        binding.tablayoutTextart.addOnTabSelectedListener(TextArtTabListener())



        binding.viewpagerTextart.addOnPageChangeListener(TextArtPageListener(this))

        // When adConfig is null, the comparison is false and the plain banner path runs.
        if (AdManager.adConfig?.isPreloadBannerAds == 1) {
            AdManager.showPreloadBannerAd(
                current,
                findViewById<LinearLayout>(R.id.adsLayout),
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                60
            )
        } else {
            AdManager.showBannerAd(
                current,
                true,
                findViewById<LinearLayout>(R.id.adsLayout),
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                60,
                false
            )
        }

        binding.imgBack.setOnClickListener(GradientDirectionClickListener(2, this))
        binding.imgSearch.setOnClickListener(ToolbarActionClickListener(3, this))
        binding.etTextArtSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.etTextArtSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.icSearchClose.setOnClickListener(
            NeonClickDispatcher(
                3,
                this
            )
        )



    }

    /**
     * The flag is cleared after use, so a later back press takes the c_2 branch unless the flag is
     * set again.
     */
    override fun onBackPressed() {
        if (PreferenceManager.readString(
                this,
                "fromSettingKeyboardValue",
                ""
            ) == "KeyboardTextArtAct"
        ) {
            // finish() runs first; showInterstitialOrNext is then handed the intent for
            // MainActivity.
            finish()
            AdManager.showInterstitialOrNext(
                this,
                Intent(this, MainActivity::class.java)
            )
            PreferenceManager.writeString(
                this,
                "fromSettingKeyboardValue",
                ""
            )
        } else {
            c_2.p(this)
        }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0

        /** TextArtRefreshTask's name for applySearchQuery. */
        @JvmStatic
        fun applyTextToPage(fragment: HostFragment, query: String): Unit = applySearchQuery(fragment, query)

        /**
         * Fragments that are neither TextArtFragment nor BritenixFragment fall through and nothing
         * happens.
         */
        @JvmStatic
        fun applySearchQuery(fragment: HostFragment, query: String) {
            when (fragment) {
                is TextArtFragment -> {
                    // An empty query resets the adapter with the full and filtered lists and shows
                    // the full list; the !! calls throw if the adapter or lists are not yet set.
                    if (query == "") {
                        fragment.adapter!!.setArts(
                            fragment.P(),
                            fragment.textArtList!!,
                            fragment.filteredTextArtList!!
                        )
                        fragment.updateAdapterDelayed(fragment.textArtList!!)

                    } else {
                        // The filtered list is read 100 ms after the filter call rather than at
                        // once, so the filter has time to produce filteredArts before
                        // updateAdapterDelayed uses it.
                        fragment.adapter!!.filter.filter(query)
                        Handler(Looper.getMainLooper()).postDelayed({ fragment.updateAdapterDelayed(fragment.adapter!!.filteredArts) }, 100)
                    }
                }
                is BritenixFragment -> {
                    if (query == "") {
                        fragment.adapter!!.updateData(
                            fragment.P(),
                            fragment.britenixList!!,
                            fragment.britenixListCopy!!
                        )
                        fragment.showListWithDelay(fragment.britenixList!!)
                    } else {
                        fragment.adapter!!.BritenixFilter().filter(query)
                        // Same 100 ms follow-up as the text-art branch, for the britenix list.
                        Handler(Looper.getMainLooper()).postDelayed(RunnableDispatcher(4, fragment), 100)
                    }
                }
            }
        }
    }

}
