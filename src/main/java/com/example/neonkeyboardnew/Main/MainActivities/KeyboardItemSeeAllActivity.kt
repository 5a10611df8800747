package com.example.neonkeyboardnew.Main.MainActivities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.data.db.NeonBaseActivity

import app.ads3.AdManager
import app.ads3.AppManageUtils
import app.data.keyboard.KeyboardPrefs
import app.listeners.SeeAllThemeSelectHandler
import app.settings.ui.ThemeItemClickListener
import app.theme.ThemeCreationAdapter
import app.themes.SeeAllDiffAdapter
import app.ui.listeners.ScreenClickListener

import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R

import keyboard.neon.newboard.KeyManageEnum

import repository.ThemesRepository
import model.ThemeItem

class KeyboardItemSeeAllActivity : NeonBaseActivity() {


    var themes: List<ThemesModel>? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var backButton: ImageView
    private lateinit var titleView: TextView
    private var customAdapter: ThemeCreationAdapter? = null
    var lastPosition = defaultValue
    var downloadedKeyboards: ArrayList<ThemeItem>? = null
    private var columnCount = 0
    var titleName: String? = ""
    var downloadedAdapter = SeeAllDiffAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.keyboard_itemseeall_activity)
        recyclerView = findViewById<View>(R.id.recytheme_seeall) as RecyclerView
        backButton = findViewById<View>(R.id.img_back) as ImageView
        titleView = findViewById<View>(R.id.title_text) as TextView


        AppManageUtils.showMyAppRateDialog(this)
        if (AdManager.adConfig?.isPreloadNativeAds == 1) {
            AdManager.showPreloadNativeAd(
                this, com.example.neonkeyboardnew.AdManage.model.AdSize.SMALL.name,
                findViewById(R.id.adsLayout),
                findViewById(R.id.shimmerLayout), false, true
            )
        } else {
            AdManager.showNativeAd(
                this, com.example.neonkeyboardnew.AdManage.model.AdSize.SMALL.name,
                findViewById(R.id.adsLayout),
                findViewById(R.id.shimmerLayout), true, false
            )
        }

        // Any "ThemeIsApplied" broadcast redraws whichever list is showing, through
        // themeAppliedReceiver below.
        registerReceiverCompat(themeAppliedReceiver, IntentFilter("ThemeIsApplied"))

        //region grid layout with custom & downloaded keyboards
        val intent = intent
        // The launching intent must carry TITLE_NAME; without it the !! throws before any list is
        // set up.
        titleName = intent.getStringExtra(KeyManageEnum.TITLE_NAME.name)!!


        // A title matching neither constant leaves the RecyclerView with no layout manager or
        // adapter.
        if (titleName == KeyManageEnum.CUSTOM_KEYBOARD_SEEALL.name) {

            titleView.text = resources.getString(R.string.my_creation)
            recyclerView.layoutManager =
                GridLayoutManager(this, 2)
            customAdapter = ThemeCreationAdapter(current)
            recyclerView.adapter = customAdapter
            recyclerView.setHasFixedSize(true)
            loadCustomKeyboards()

        } else if (titleName == KeyManageEnum.DOWNLOAD_KEYBOARD_SEEALL.name) {

            titleView.text = resources.getString(R.string.downloaded)
            recyclerView.layoutManager =
                GridLayoutManager(this, 2)
            recyclerView.adapter = downloadedAdapter
            recyclerView.setHasFixedSize(true)
            loadDownloadedKeyboards()

        }

        //endregion


        //region back button
        backButton.setOnClickListener(
            ScreenClickListener(3, this)
        )
        //endregion
    }//end of oncreate


    @SuppressLint("NotifyDataSetChanged")
    private fun loadCustomKeyboards() {
        val list = ThemesRepository.loadThemes(current)
        customAdapter!!.themes = list
        customAdapter!!.notifyDataSetChanged()
        customAdapter!!.notifyDataSetChanged()
        // The click handler is attached again on every load, replacing the one set on the previous
        // call.
        customAdapter!!.onThemeClick = SeeAllThemeSelectHandler(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadDownloadedKeyboards() {
        downloadedKeyboards = KeyboardPrefs.loadDownloadedList(current)
        // Items and activity are only replaced when current is non-null; otherwise the adapter
        // keeps its previous items but is still redrawn.
        current?.let {
            downloadedAdapter.activity = it
            // Throws if KeyboardPrefs returned null for the downloaded list.
            downloadedAdapter.items = this.downloadedKeyboards!!
        }
        downloadedAdapter.notifyDataSetChanged()

        downloadedAdapter.clickCallback = ThemeItemClickListener(this,  1)
    }//end of loadDownloadedKeyboards()


    override fun onBackPressed() {
        com.google.gson.internal.c_2.p(this)
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * As a property initializer this runs at construction, so the receiver already exists when
     * onCreate registers it, even though it is declared further down.
     */
    private var themeAppliedReceiver: BroadcastReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            customAdapter?.notifyDataSetChanged()
            downloadedAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Reloads the chosen list whenever the screen returns to the foreground, so themes changed on
     * other screens appear; on first start this runs right after onCreate, so the list loads
     * twice.
     */
    override fun onResume() {
        super.onResume()
        val intent = intent
        titleName = intent.getStringExtra(KeyManageEnum.TITLE_NAME.name)!!
        if(titleName== KeyManageEnum.CUSTOM_KEYBOARD_SEEALL.name)
        {
            loadCustomKeyboards()
        }
        else if(titleName== KeyManageEnum.DOWNLOAD_KEYBOARD_SEEALL.name)
        {
            loadDownloadedKeyboards()
        }
    }
}
