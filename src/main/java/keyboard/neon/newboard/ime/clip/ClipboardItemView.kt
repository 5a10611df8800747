/*
 * Shows one clipboard history row that pastes its clip when tapped, or toggles the clip's
 * selection while a pin or delete selection mode is on. The mode lives outside the view: the
 * preference flags setPinSelectionActive, setAllSelectionActive and removePinImage, the
 * selectionType string, the static FlorisBoardIME.isAllItemSelected, and the history manager's
 * selected-position set. onAttachedToWindow builds the popup manager, computes the marker tint,
 * shows or hides the selection marker and wires the shared clipboard bar buttons through
 * setPinData. The Done/Delete button ends the mode through onDeleteSelectClicked, which deletes or
 * pins the selected clips and resets the flags.
 */
package keyboard.neon.newboard.ime.clip

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import clipdata.ClipList
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.R
import keyboard.neon.newboard.databinding.FlorisboardBinding
import keyboard.neon.newboard.ime.PreferenceManager
import keyboard.neon.newboard.ime.core.FlorisBoardIME
import keyboard.neon.newboard.ime.text.keyboard.TextKeyDatas
import keyboard.neon.newboard.ime.theme.Themes
import keyboard.neon.newboard.ime.theme.ThemesManager

class ClipboardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
    ThemesManager.OnThemeUpdatedListener {

    /**
     * Positions (indices into mainClipItems) of the selected clips, taken from the history manager
     * when the view is built; taps, bar buttons and select-all add to it, remove from it or clear
     * it.
     */
    val selectedItems: MutableSet<Int> = FlorisClipboardHistoryManager.getInstance().getSelectedItems()
    /**
     * Tint for the selection marker; it stays 0 until showSelectionColor runs.
     */
    var colorTint = 0
    var colorTintSelect = 0

    private var popupManager: ClipboardPopupViewManager? = null

    /**
     * Must be assigned before the view is attached, because onAttachedToWindow passes it to the
     * popup manager and an unset lateinit throws there.
     */
    lateinit var keyboardView: ClipboardView

    private fun onClickItem() {
        // The position is looked up on every tap rather than stored, so it follows whichever slot
        // the recycled view now shows.
        val position: Int = ClipboardHistoryInputManager.getInstance().getPositionOfView(this)
        val clipboardManager: FlorisClipboardHistoryManager = FlorisClipboardHistoryManager.getInstance()
        // Computed before any selection change; the && short-circuits, so peekHistoryOrPin is only
        // called once ispeekHistoryOrPin accepts the position.
        val canBePasted = clipboardManager.ispeekHistoryOrPin(position) && clipboardManager.canBePasted(clipboardManager.peekHistoryOrPin(position))
        val mainClipItems = clipboardManager.mainClipItems
        // In pin selection mode a tap toggles the clip. For example, an unselected clip at
        // position 2 gets isClipSelected = true and 2 is added to the set; a second tap undoes
        // both.
        if (PreferenceManager.readBoolean(
                FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.setPinSelectionActive.name, false
            )
        ) {
            if (mainClipItems[position].isClipSelected) {
                mainClipItems[position].isClipSelected = false
                selectedItems.remove(position)
            } else {
                mainClipItems[position].isClipSelected = true
                selectedItems.add(position)
            }
        } else {
            // Outside pin mode the clip is only marked unselected, and the set is left unchanged.
            mainClipItems[position].isClipSelected = false
        }

        // All are selected when the set is as large as the list, e.g. 3 clips with {0,1,2}
        // selected; this drives both the static flag and the header icon.
        if (selectedItems != null && selectedItems.size == mainClipItems.size) {
            FlorisBoardIME.isAllItemSelected = true // Set flag to true if all items are selected
            FlorisBoardIME.getInstance().uiBinding!!.clipboard.imgPinDeleteSelectAll.setImageResource(R.drawable.ic_radio_selection)
        } else {
            FlorisBoardIME.isAllItemSelected = false // Set flag to false if not all items are selected
            FlorisBoardIME.getInstance().uiBinding!!.clipboard.imgPinDeleteSelectAll.setImageResource(R.drawable.ic_radio_unselect)
        }

        // A paste happens only when neither selection flag is set; in either mode the tap just
        // redraws this row's marker.
        if (!PreferenceManager.readBoolean(FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.setPinSelectionActive.name, false) &&
            !PreferenceManager.readBoolean(FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.setAllSelectionActive.name, false)
            ) {
            findViewById<ImageView>(R.id.imgSelection)!!.visibility = GONE

            if (canBePasted) {
                clipboardManager.pasteItem(position)
            } else {
                Toast.makeText(context, context.getString(R.string.clip__cant_paste), Toast.LENGTH_SHORT).show()
            }
        }else{
            findViewById<ImageView>(R.id.imgSelection)!!.visibility = VISIBLE
            findViewById<ImageView>(R.id.imgSelection)!!.drawable.setTint(colorTint)
            // setImageResource replaces the drawable, so the tint is set again on the new one
            // after each swap.
            if (mainClipItems[position].isClipSelected) {
                findViewById<ImageView>(R.id.imgSelection)!!.setImageResource(R.drawable.ic_radio_selection)
                findViewById<ImageView>(R.id.imgSelection)!!.drawable.setTint(colorTint)
            } else {
                findViewById<ImageView>(R.id.imgSelection)!!.setImageResource(R.drawable.ic_radio_unselect)
                findViewById<ImageView>(R.id.imgSelection)!!.drawable.setTint(colorTint)
                // Unselecting any clip means not all are selected, so the header select-all icon
                // is cleared as well.
                FlorisBoardIME.getInstance().uiBinding!!.clipboard.imgPinDeleteSelectAll.setImageResource(R.drawable.ic_radio_unselect)
            }
        }

        // The counter always shows the set's current size.
        FlorisBoardIME.getInstance().uiBinding!!.clipboard.txSelectedNo.text = selectedItems.size.toString()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        popupManager = ClipboardPopupViewManager(
            keyboardView,
            FlorisBoardIME.getInstance().popupLayerView,
            this
        )
        // Runs before the marker is tinted below, so colorTint holds the theme colour rather than
        // 0.
        showSelectionColor()

        // The marker is visible while either selection flag is set, so rows that are bound again
        // during a mode keep showing it.
        if (PreferenceManager.readBoolean(FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.setPinSelectionActive.name, false)
            || PreferenceManager.readBoolean(FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.setAllSelectionActive.name,false)) {
            findViewById<ImageView>(R.id.imgSelection)!!.visibility = VISIBLE

            findViewById<ImageView>(R.id.imgSelection)!!.drawable.setTint(colorTint)
        }else{
            findViewById<ImageView>(R.id.imgSelection)!!.visibility = GONE
        }

        // The bar buttons are shared, and setOnClickListener replaces any earlier listener, so the
        // row attached last supplies the handlers.
        setPinData()

        // #####################
        // ### ON ITEM CLICK ###
        // #####################
        setOnClickListener {
            onClickItem()
        }

        ThemesManager.default().registerOnThemeUpdatedListener(this)
    }

    /**
     * Neon and custom themes use a fixed dark gray; any other theme parses the stored
     * TAB_BACKGROUND_COLOR (default "#2D2D2D"), and Color.parseColor throws on a string it cannot
     * parse.
     */
    override fun onThemeUpdated(themes: Themes) {
        val color: Int
        val keyboardThemeType = PreferenceManager.readString(context, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.simpleTheme.name)
        if (keyboardThemeType != null && keyboardThemeType == KeyManageEnum.neonTheme.name
            || keyboardThemeType != null && keyboardThemeType == KeyManageEnum.customTheme.name) {
            color = resources.getColor(R.color.darkGrayColor)
        }else{
            color = Color.parseColor(PreferenceManager.readString(context, "TAB_BACKGROUND_COLOR","#2D2D2D"))
        }
        background.setTint(color)
        invalidate()
    }

    fun setPinData() {
        val clipboardManager: FlorisClipboardHistoryManager = FlorisClipboardHistoryManager.getInstance()
        val mainClipItems = clipboardManager.mainClipItems
        val uiBinding: FlorisboardBinding = FlorisBoardIME.getInstance().uiBinding!!

        // Back during a selection mode clears all three flags, rebuilds the pin data, restores the
        // normal bar and refreshes the list; with no mode on it leaves the clipboard for the text
        // keyboard panel.
        uiBinding.clipboard.pinDeleteBack.setOnClickListener {
            if (PreferenceManager.readBoolean(context, KeyManageEnum.setPinSelectionActive.name, false)) {
                PreferenceManager.writeBoolean(context, KeyManageEnum.setPinSelectionActive.name, false)
                PreferenceManager.writeBoolean(context, KeyManageEnum.setAllSelectionActive.name, false)
                PreferenceManager.writeBoolean(context, KeyManageEnum.removePinImage.name, false)

                FlorisBoardIME.getInstance().reArrangePinData()
                uiBinding.clipboard.clipboardBar.visibility = VISIBLE
                uiBinding.clipboard.lyPinDeleteBar.visibility = GONE
                ClipboardHistoryInputManager.getInstance().adapter!!.notifyDataSetChanged()
            } else {
                TextKeyDatas(code = -212)
                FlorisBoardIME.getInstance().setKeyboardVisible(false)
                FlorisBoardIME.getInstance().uiBinding!!.text.settingKbBtn.drawable.setTint(Color.WHITE)
                FlorisBoardIME.getInstance().uiBinding!!.text.keyboardSetting.visibility = GONE
                FlorisBoardIME.getInstance().uiBinding!!.text.newframe.visibility = VISIBLE
                FlorisBoardIME.getInstance().uiBinding!!.text.linMaiinnnn.visibility = VISIBLE
                FlorisBoardIME.getInstance().changeKeyboardBgThemeWise()
            }

            // Both branches end with an empty selection and a counter of 0.
            selectedItems.clear()
            uiBinding.clipboard.txSelectedNo.text = selectedItems.size.toString()
            invalidate()
        }

        // Enters pin mode. The selection is cleared first, so the check at the end finds all
        // selected only when the list is empty (0 == 0).
        uiBinding.clipboard.pinclipboardItem.setOnClickListener {
            FlorisBoardIME.isAllItemSelected = false
            selectedItems.clear()
            uiBinding.clipboard.clipboardBar.visibility = GONE
            uiBinding.clipboard.lyPinDeleteBar.visibility = VISIBLE
            PreferenceManager.writeBoolean(context, KeyManageEnum.setPinSelectionActive.name, true)
            PreferenceManager.writeBoolean(context, KeyManageEnum.setAllSelectionActive.name, false)
            PreferenceManager.writeBoolean(context, KeyManageEnum.removePinImage.name, false)
            // selectionType tells onDeleteSelectClicked and the Done/Delete label whether this
            // mode pins or deletes.
            PreferenceManager.writeString(context, KeyManageEnum.selectionType.name, KeyManageEnum.isPin.name)

            uiBinding.clipboard.txSelectedNo.text = selectedItems.size.toString()

            invalidate()
            ClipboardHistoryInputManager.getInstance().adapter!!.notifyDataSetChanged()

            if (selectedItems != null && selectedItems.size == mainClipItems.size) {
                uiBinding.clipboard.imgPinDeleteSelectAll.setImageResource(R.drawable.ic_radio_selection)
            } else {
                uiBinding.clipboard.imgPinDeleteSelectAll.setImageResource(R.drawable.ic_radio_unselect)
            }
        }

        // Enters delete mode. Unlike the pin button, it also resets every clip's isClipSelected
        // flag, so no row keeps an earlier selection.
        uiBinding.clipboard.deleteClipboardItem.setOnClickListener {
            uiBinding.clipboard.clipboardBar.visibility = GONE
            uiBinding.clipboard.lyPinDeleteBar.visibility = VISIBLE
            PreferenceManager.writeBoolean(context, KeyManageEnum.setPinSelectionActive.name, true)
            PreferenceManager.writeBoolean(context, KeyManageEnum.setAllSelectionActive.name, false)
            PreferenceManager.writeBoolean(context, KeyManageEnum.removePinImage.name, false)

            PreferenceManager.writeString(context, KeyManageEnum.selectionType.name, KeyManageEnum.isDelete.name)

            for (i in 0 until mainClipItems.size) {
                mainClipItems[i].isClipSelected = false
            }
            FlorisBoardIME.isAllItemSelected = false

            selectedItems.clear()
            uiBinding.clipboard.txSelectedNo.text = selectedItems.size.toString()

            invalidate()

            ClipboardHistoryInputManager.getInstance().adapter!!.notifyDataSetChanged()

            if (selectedItems != null && selectedItems.size == mainClipItems.size) {
                uiBinding.clipboard.imgPinDeleteSelectAll.setImageResource(R.drawable.ic_radio_selection)
            } else {
                uiBinding.clipboard.imgPinDeleteSelectAll.setImageResource(R.drawable.ic_radio_unselect)
            }
        }

        // The listener is built with a new, empty ClipList.
        uiBinding.clipboard.txDoneDelete.setOnClickListener(ClipboardActionClickListener(uiBinding, this, ClipList<FlorisClipboardHistoryManager.MainClipData>()))

        // The label is set from the stored type when the buttons are wired. A missing type reads
        // as "", which matches neither name, so the label keeps its current text.
        val selectionType = PreferenceManager.readString(FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.selectionType.name, "")
        if (selectionType == KeyManageEnum.isPin.name) {
            uiBinding.clipboard.txDoneDelete.text = "Done"
        }else if (selectionType == KeyManageEnum.isDelete.name) {
            uiBinding.clipboard.txDoneDelete.text = "Delete"
        }

        // Select-all toggles on the static flag rather than on the set, so the two must be kept in
        // step, as onClickItem does after each tap.
        uiBinding.clipboard.imgPinDeleteSelectAll.setOnClickListener {
            val allItemSelected: Boolean = FlorisBoardIME.isAllItemSelected
            if (allItemSelected) {
                FlorisBoardIME.isAllItemSelected = false

                // Deselecting all clears removePinImage and setAllSelectionActive, empties every
                // clip's flag and the set.
                PreferenceManager.writeBoolean(context, KeyManageEnum.removePinImage.name, false)
                PreferenceManager.writeBoolean(context, KeyManageEnum.setAllSelectionActive.name, false)

                uiBinding.clipboard.imgPinDeleteSelectAll
                    .setImageResource(R.drawable.ic_radio_unselect)

                for (i in 0 until mainClipItems.size) {
                    mainClipItems[i].isClipSelected = false
                }

                selectedItems.clear()
            }else{
                FlorisBoardIME.isAllItemSelected = true

                // Selecting all sets both flags, marks every clip and adds every index to the set.
                // With 4 clips the set becomes {0,1,2,3} and the counter reads "4".
                PreferenceManager.writeBoolean(context, KeyManageEnum.removePinImage.name, true)
                PreferenceManager.writeBoolean(context, KeyManageEnum.setAllSelectionActive.name, true)

                uiBinding.clipboard.imgPinDeleteSelectAll
                    .setImageResource(R.drawable.ic_radio_selection)

                for (i in 0 until mainClipItems.size) {
                    mainClipItems[i].isClipSelected = true
                }
                // toCollection adds the indices into the existing set instead of building a new
                // one, so every holder of this set sees the change.
                mainClipItems.indices.toCollection(selectedItems)
            }
            uiBinding.clipboard.txSelectedNo.text = selectedItems.size.toString()
            ClipboardHistoryInputManager.getInstance().adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Shows the clip as pinned: it tints the text and the pin icon, and reserves an end margin so
     * the text does not run under the icon. It then reapplies the theme background.
     */
    fun setPinned(color: Int) {
        val textView = findViewById<TextView>(R.id.clipboard_history_item_text)!!
        textView.setTextColor(color)

        val params = textView.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = textView.resources.getDimensionPixelSize(R.dimen.clipboard_text_item_pin_margin)
        textView.layoutParams = params

        findViewById<ImageView>(R.id.clipboard_pin)!!.visibility = VISIBLE
        findViewById<ImageView>(R.id.clipboard_pin)!!.setImageResource(R.drawable.ks_pin_select)
        findViewById<ImageView>(R.id.clipboard_pin)!!.drawable.setTint(color)
        invalidate()
        onThemeUpdated(ThemesManager.default().activeThemes)
    }

    /**
     * INVISIBLE keeps the pin icon's space in the layout, while the zero end margin lets the text
     * use the full width.
     */
    fun setUnpinned(color: Int) {
        val textView = findViewById<TextView>(R.id.clipboard_history_item_text)!!
        textView.setTextColor(color)

        val params = textView.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd =0
        textView.layoutParams = params

        textView.invalidate()
        findViewById<ImageView>(R.id.clipboard_pin)!!.visibility = INVISIBLE
    }

    /**
     * Neon and custom themes use white; other themes parse the stored MEDIA_FOREGROUND colour,
     * which defaults to "#FFFFFF".
     */
    fun showSelectionColor() {
        val keyboardThemeType = PreferenceManager.readString(FlorisBoardIME.getInstance().applicationContext,
            KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.simpleTheme.name
        )

        if (keyboardThemeType != null && keyboardThemeType == KeyManageEnum.neonTheme.name
            || keyboardThemeType != null && keyboardThemeType == KeyManageEnum.customTheme.name) {
            colorTint = FlorisBoardIME.getInstance().applicationContext.resources.getColor(R.color.white)
        }else{
            colorTint = Color.parseColor(PreferenceManager.readString(
                FlorisBoardIME.getInstance().applicationContext,
                    "MEDIA_FOREGROUND",
                    "#FFFFFF")
            )
        }
    }

    companion object {
        /** A tap on the clip: paste it, or (in the pin or delete mode) select it. */
        @JvmStatic
        fun onItemClicked(itemView: ClipboardItemView, view: View) {
            itemView.onClickItem()
        }

        /**
         * Done in the pin mode keeps the selected clips pinned; Delete in the delete mode drops
         * them. Both leave the mode.
         */
        @JvmStatic
        fun onDeleteSelectClicked(uiBinding: FlorisboardBinding, itemView: ClipboardItemView, clips: ClipList<*>?, view: View) {
            val context = itemView.context
            val history = FlorisClipboardHistoryManager.getInstance()
            // Only a stored type of isDelete deletes. Any other value, including a missing one
            // read as "", saves the pins.
            if (PreferenceManager.readString(context, KeyManageEnum.selectionType.name, "") == KeyManageEnum.isDelete.name) {
                // The positions are copied into a new HashSet before removal, so the clear further
                // down does not empty the set that was handed to remove.
                history.remove(HashSet(history.selectedItems))
            } else {
                history.savePins()
            }
            // All three flags are cleared, so the next tap on any row pastes again and rows bound
            // again hide their markers.
            PreferenceManager.writeBoolean(context, KeyManageEnum.setPinSelectionActive.name, false)
            PreferenceManager.writeBoolean(context, KeyManageEnum.setAllSelectionActive.name, false)
            PreferenceManager.writeBoolean(context, KeyManageEnum.removePinImage.name, false)
            FlorisBoardIME.isAllItemSelected = false
            history.selectedItems.clear()
            uiBinding.clipboard.clipboardBar.visibility = VISIBLE
            uiBinding.clipboard.lyPinDeleteBar.visibility = GONE
            // The literal "0" matches the set that was just cleared.
            uiBinding.clipboard.txSelectedNo.text = "0"
            // The pin data is rebuilt last, after the mode state and the selection are reset.
            FlorisBoardIME.getInstance().reArrangePinData()
        }
    }
}
