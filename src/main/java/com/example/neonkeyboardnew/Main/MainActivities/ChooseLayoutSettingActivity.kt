/*
 * Lets the user set keyboard height and vertical and horizontal key spacing with three seek bars,
 * each started from a stored preference and handed to its own listener. Bar positions come from
 * stored floats, but the spacing labels come from separate string preferences. The activity is
 * also the ToggleCallback registered through addKeyboardVisibilityListener, and it swaps the
 * down-arrow icon when the keyboard opens or closes. Back handling matches the text-art screen: a
 * preference flag chooses between going to MainActivity and the c_2 path.
 */
package com.example.neonkeyboardnew.Main.MainActivities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.ads3.AdManager
import app.ads3.AppManageUtils
import app.bgimage.ClickDispatcher
import app.data.db.NeonBaseActivity
import app.data.keyboard.KeyboardPrefs
import app.listeners.HorizontalSpaceSeekListener
import app.listeners.LayoutHeightSeekListener
import app.listeners.VerticalSpaceSeekListener
import app.ui.callbacks.ToggleCallback
import app.ui.listeners.ViewClickDispatcher
import com.google.gson.internal.c_2
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager

class ChooseLayoutSettingActivity : NeonBaseActivity(), ToggleCallback {
    lateinit var backButton: ImageView
    lateinit var heightValueText: TextView
    lateinit var verticalValueText: TextView
    lateinit var horizontalValueText: TextView
    lateinit var downIcon: ImageView
    lateinit var keyboardSizeSeekBar: SeekBar
    lateinit var verticalMarginSeekBar: SeekBar
    lateinit var horizontalMarginSeekBar: SeekBar
    /**
     * Nothing in onCreate writes these fields; the locals named horizontalSpace and verticalSpace
     * there shadow them, so they stay 0 unless code elsewhere sets them.
     */
    @JvmField var keyboardHeight=0
    @JvmField var verticalSpace=0
    @JvmField var horizontalSpace=0
    @JvmField var themeType: String = ""

    companion object{
        const val DEFAULT_VALUE=0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choose_keyboardlayout_activity)
       // Each lookup must succeed before the lateinit properties are used below; a missing id
       // throws here.
       backButton = findViewById(R.id.img_back)!!

              heightValueText = findViewById(R.id.tx_progress_keyboard_height)!!
              verticalValueText = findViewById(R.id.tx_progress_verticalGap)!!
              horizontalValueText = findViewById(R.id.tx_progress_horizontalGap)!!

        downIcon = findViewById(R.id.img_down)!!

              keyboardSizeSeekBar = findViewById(R.id.keyboard_size_seekbar)!!
              verticalMarginSeekBar = findViewById(R.id.key_vertical_margin)!!
              horizontalMarginSeekBar = findViewById(R.id.key_horizontal_margin)!!



       addKeyboardVisibilityListener(this)
        AppManageUtils.showMyAppRateDialog(this)
        themeType =
            PreferenceManager.readString(
                this,
                KeyManageEnum.KEYBOARD_THEME_TYPE.name,
                KeyManageEnum.simpleTheme.name
            )

        // current!! throws if current is null; the mode asks for the soft keyboard to be shown
        // whenever this window gets focus.
        current!!.getWindow()
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        backButton.setOnClickListener(ViewClickDispatcher(1, this))
        downIcon.setOnClickListener(ClickDispatcher(2, this))
        val heightCurrentValue = PreferenceManager.readFloat(this, KeyboardPrefs.keySizeSeek, 0f)
        // The integer cast happens before scaling: a stored 22.5 becomes 22, giving progress
        // 2200/45 = 48, while the label uses the float, 22.5*10/45 = 5, shown as "[5]".
        keyboardSizeSeekBar.progress = heightCurrentValue.toInt() * 100 / 45
        val heightValue = (heightCurrentValue * 10 / 45).toInt().toString()
        heightValueText.text = "[$heightValue]"
        keyboardSizeSeekBar.setOnSeekBarChangeListener(LayoutHeightSeekListener(this))

        val horizontalSpace = PreferenceManager.readFloat(this,
            KeyboardPrefs.keyHorizontalSpacing, 3f)
       // The float is cut to an int, doubled and scaled by 100/20; the default 3 gives progress
       // 30.
       horizontalMarginSeekBar.progress = horizontalSpace.toInt()*2 * 100 / 20
        val horizontalSpaceString =
            PreferenceManager.readString(this, "txHorizontalSpace", "3")
        horizontalValueText.text = "[$horizontalSpaceString]"
        horizontalMarginSeekBar.setOnSeekBarChangeListener(HorizontalSpaceSeekListener(this))


        val verticalSpace =
            PreferenceManager.readFloat(
                this,
                KeyboardPrefs.keyVerticalSpacing,
                4f
            )
        // Same scaling as the horizontal bar; the default 4 gives progress 40.
        verticalMarginSeekBar.progress = verticalSpace.toInt()*2*100/20
        val verticalSpaceString =
            PreferenceManager.readString(this, "txVerticalSpace", "4")
        verticalValueText.text = "[$verticalSpaceString]"
        // The listener gets the label string read at start, not the float behind the bar.
        verticalMarginSeekBar.setOnSeekBarChangeListener(
            VerticalSpaceSeekListener(
                this,
                verticalSpaceString
            )
        )
    }

    /**
     * isOpen true shows the down icon, false shows the up icon.
     */
    override fun onToggled(isOpen: Boolean) {
        val resId = if (isOpen) R.drawable.ic_keyboard_down else R.drawable.ic_keyboard_up
        downIcon.setImageResource(resId)
    }

    override fun onBackPressed() {

        if (PreferenceManager.readString(
                this,
                "fromSettingKeyboardValue",
                ""
            ) == "KeyboardLayoutSettingAct"
        ) {
            // The flag is cleared once used, so the next back press falls to c_2.p unless the flag
            // is set again.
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


}
