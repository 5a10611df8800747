/*
 * Gathers stateless static helpers in the companion object: styled-attribute index arrays, a
 * tagged field writer for Parcel, collection-to-array copying, ASCII case helpers, sRGB
 * conversions, Room and SQLite helpers, and small string routines. The Parcel writers share one
 * layout. Each field starts with an int whose low 16 bits hold the field id and whose high 16 bits
 * hold the payload size, or 0xFFFF when the size follows in a second int. Variable-size writers
 * call beginObjectHeader, write the payload, then pass the returned position to endObjectHeader,
 * so those two calls must pair up around exactly one payload. The only var is uiModeManager; the
 * other fields are assigned once when the class loads.
 */
package app.ads

import android.app.AppOpsManager
import android.app.UiModeManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import androidx.media3.extractor.Extractor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.gson.internal.ObjectConstructor
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.Collections
import java.util.PriorityQueue
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import kotlin.math.pow
import kotlin.math.roundToInt

class AppUtils() {

    /**
     * Accepts an Int only to delegate to the no-argument constructor; the value is not stored.
     */
    constructor(value: Int) : this()












    companion object {
        // Shared by every caller and starts out null, so readers need a null check before use.
        @JvmField
        var uiModeManager: UiModeManager? = null

        // Each AppUtils field here holds a separate instance built with the no-argument
        // constructor. Since the class keeps no state, these instances differ only by identity.
        @JvmField
        val HMAC_KEY_ENCODER: AppUtils = AppUtils()

        @JvmField
        val AES_GCM_PARAMETERS_ENCODER: AppUtils = AppUtils()


        @JvmField
        val AES_GCM_PRIMITIVE_BUILDER: AppUtils = AppUtils()








        @JvmField
        val CIPHER_FACTORY: AppUtils = AppUtils()

        @JvmField
        val MAP_CONSTRUCTOR: AppUtils = AppUtils()

        @JvmField
        val MIDI_EXTRACTOR_SUPPLIER: AppUtils = AppUtils()

        @JvmField
        val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOf()



        // Attribute arrays are positional. The index of an entry is the index used to read its
        // value from the TypedArray that obtainStyledAttributes returns for the array, so
        // inserting or reordering entries shifts every later index.
        @JvmField
        val ELEVATION_ATTRS = intArrayOf(R.attr.elevation)


        @JvmField
        val REGISTRY_CONFIG_PROVIDER: AppUtils = AppUtils()

        // Mixes framework attributes from android.R with app attributes from R. For example, the
        // app's elevation sits at index 3, after the three framework entries.
        @JvmField
        val APP_BAR_LAYOUT_ATTRS = intArrayOf(
            android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster,
            R.attr.elevation,
            R.attr.expanded,
            R.attr.liftOnScroll,
            R.attr.liftOnScrollColor,
            R.attr.liftOnScrollTargetViewId,
            R.attr.statusBarForeground
        )

        @JvmField
        val APP_BAR_LAYOUT_CHILD_ATTRS = intArrayOf(
            R.attr.layout_scrollEffect,
            R.attr.layout_scrollFlags,
            R.attr.layout_scrollInterpolator
        )


        // Code reading this array must use this exact ordering; for example, behavior_peekHeight
        // is at index 9.
        @JvmField
        val BOTTOM_SHEET_ATTRS = intArrayOf(
            android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset,
            R.attr.behavior_fitToContents,
            R.attr.behavior_halfExpandedRatio,
            R.attr.behavior_hideable,
            R.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags,
            R.attr.behavior_significantVelocityThreshold,
            R.attr.behavior_skipCollapsed,
            R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets,
            R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets,
            R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.shouldRemoveExpandedCorners
        )


        @JvmField
        val CHIP_ATTRS = intArrayOf(
            android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            R.attr.checkedIcon,
            R.attr.checkedIconEnabled,
            R.attr.checkedIconTint,
            R.attr.checkedIconVisible,
            R.attr.chipBackgroundColor,
            R.attr.chipCornerRadius,
            R.attr.chipEndPadding,
            R.attr.chipIcon,
            R.attr.chipIconEnabled,
            R.attr.chipIconSize,
            R.attr.chipIconTint,
            R.attr.chipIconVisible,
            R.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize,
            R.attr.chipStartPadding,
            R.attr.chipStrokeColor,
            R.attr.chipStrokeWidth,
            R.attr.chipSurfaceColor,
            R.attr.closeIcon,
            R.attr.closeIconEnabled,
            R.attr.closeIconEndPadding,
            R.attr.closeIconSize,
            R.attr.closeIconStartPadding,
            R.attr.closeIconTint,
            R.attr.closeIconVisible,
            R.attr.ensureMinTouchTargetSize,
            R.attr.hideMotionSpec,
            R.attr.iconEndPadding,
            R.attr.iconStartPadding,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.showMotionSpec,
            R.attr.textEndPadding,
            R.attr.textStartPadding
        )

        @JvmField
        val CLOCK_FACE_ATTRS = intArrayOf(
            R.attr.clockFaceBackgroundColor,
            R.attr.clockNumberTextColor
        )

        @JvmField
        val CLOCK_HAND_ATTRS = intArrayOf(
            R.attr.clockHandColor,
            R.attr.materialCircleRadius,
            R.attr.selectorSize
        )

        @JvmField
        val EXTENDED_FAB_BEHAVIOR_ATTRS = intArrayOf(
            R.attr.behavior_autoHide,
            R.attr.behavior_autoShrink
        )

        @JvmField
        val FAB_BEHAVIOR_ATTRS = intArrayOf(R.attr.behavior_autoHide)

        @JvmField
        val FOREGROUND_LAYOUT_ATTRS = intArrayOf(
            android.R.attr.foreground, android.R.attr.foregroundGravity,
            R.attr.foregroundInsidePadding
        )


        @JvmField
        val BUTTON_ATTRS = intArrayOf(
            android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.cornerRadius,
            R.attr.elevation,
            R.attr.icon,
            R.attr.iconGravity,
            R.attr.iconPadding,
            R.attr.iconSize,
            R.attr.iconTint,
            R.attr.iconTintMode,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.strokeColor,
            R.attr.strokeWidth,
            R.attr.toggleCheckedStateOnClick
        )

        @JvmField
        val BUTTON_TOGGLE_GROUP_ATTRS = intArrayOf(
            android.R.attr.enabled,
            R.attr.checkedButton,
            R.attr.selectionRequired,
            R.attr.singleSelection
        )

        @JvmField
        val CALENDAR_ATTRS = intArrayOf(
            android.R.attr.windowFullscreen,
            R.attr.backgroundTint,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.nestedScrollable,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle
        )

        @JvmField
        val CALENDAR_ITEM_ATTRS = intArrayOf(
            android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, R.attr.itemFillColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemStrokeColor,
            R.attr.itemStrokeWidth,
            R.attr.itemTextColor
        )

        @JvmField
        val CHECK_BOX_ATTRS = intArrayOf(
            android.R.attr.button,
            R.attr.buttonCompat,
            R.attr.buttonIcon,
            R.attr.buttonIconTint,
            R.attr.buttonIconTintMode,
            R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled,
            R.attr.checkedState,
            R.attr.errorAccessibilityLabel,
            R.attr.errorShown,
            R.attr.useMaterialThemeColors
        )

        @JvmField
        val RADIO_BUTTON_ATTRS = intArrayOf(
            R.attr.buttonTint,
            R.attr.useMaterialThemeColors
        )

        @JvmField
        val MATERIAL_SHAPE_ATTRS = intArrayOf(
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        // The framework lineHeight and the app lineHeight are distinct resource ids, so both
        // appear, at indices 1 and 2.
        @JvmField
        val TEXT_VIEW_ATTRS = intArrayOf(
            android.R.attr.letterSpacing, android.R.attr.lineHeight,
            R.attr.lineHeight
        )

        @JvmField
        val TEXT_VIEW_APPEARANCE_ATTRS = intArrayOf(
            android.R.attr.textAppearance, android.R.attr.lineHeight,
            R.attr.lineHeight
        )

        @JvmField
        val TOOLBAR_ATTRS = intArrayOf(
            R.attr.logoAdjustViewBounds,
            R.attr.logoScaleType,
            R.attr.navigationIconTint,
            R.attr.subtitleCentered,
            R.attr.titleCentered
        )


        @JvmField
        val RADIAL_VIEW_GROUP_ATTRS = intArrayOf(R.attr.materialCircleRadius)

        @JvmField
        val SCRIM_INSETS_ATTRS = intArrayOf(R.attr.insetForeground)

        @JvmField
        val SCROLLING_VIEW_BEHAVIOR_ATTRS = intArrayOf(R.attr.behavior_overlapTop)

        @JvmField
        val SHAPE_APPEARANCE_ATTRS = intArrayOf(
            R.attr.cornerFamily,
            R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight,
            R.attr.cornerFamilyTopLeft,
            R.attr.cornerFamilyTopRight,
            R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft,
            R.attr.cornerSizeBottomRight,
            R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight
        )

        @JvmField
        val SHAPEABLE_IMAGE_VIEW_ATTRS = intArrayOf(
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingEnd,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingStart,
            R.attr.contentPaddingTop,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.strokeColor,
            R.attr.strokeWidth
        )

        @JvmField
        val SIDE_SHEET_ATTRS = intArrayOf(
            android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.coplanarSiblingViewId,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val SNACKBAR_LAYOUT_ATTRS = intArrayOf(
            android.R.attr.maxWidth,
            R.attr.actionTextColorAlpha,
            R.attr.animationMode,
            R.attr.backgroundOverlayColorAlpha,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.elevation,
            R.attr.maxActionInlineWidth,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val TAB_ITEM_ATTRS = intArrayOf(android.R.attr.icon, android.R.attr.layout, android.R.attr.text)

        @JvmField
        val TAB_LAYOUT_ATTRS = intArrayOf(
            R.attr.tabBackground,
            R.attr.tabContentStart,
            R.attr.tabGravity,
            R.attr.tabIconTint,
            R.attr.tabIconTintMode,
            R.attr.tabIndicator,
            R.attr.tabIndicatorAnimationDuration,
            R.attr.tabIndicatorAnimationMode,
            R.attr.tabIndicatorColor,
            R.attr.tabIndicatorFullWidth,
            R.attr.tabIndicatorGravity,
            R.attr.tabIndicatorHeight,
            R.attr.tabInlineLabel,
            R.attr.tabMaxWidth,
            R.attr.tabMinWidth,
            R.attr.tabMode,
            R.attr.tabPadding,
            R.attr.tabPaddingBottom,
            R.attr.tabPaddingEnd,
            R.attr.tabPaddingStart,
            R.attr.tabPaddingTop,
            R.attr.tabRippleColor,
            R.attr.tabSelectedTextAppearance,
            R.attr.tabSelectedTextColor,
            R.attr.tabTextAppearance,
            R.attr.tabTextColor,
            R.attr.tabUnboundedRipple
        )

        @JvmField
        val TEXT_APPEARANCE_ATTRS = intArrayOf(
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily,
            R.attr.fontVariationSettings,
            R.attr.textAllCaps,
            R.attr.textLocale
        )

        @JvmField
        val TEXT_INPUT_EDIT_TEXT_ATTRS = intArrayOf(R.attr.textInputLayoutFocusedRectEnabled)


        @JvmField
        val THEME_ENFORCEMENT_ATTRS = intArrayOf(
            android.R.attr.textAppearance,
            R.attr.enforceMaterialTheme,
            R.attr.enforceTextAppearance
        )




        // A null array writes nothing, so the field is simply absent from the parcel. Otherwise,
        // Parcel.writeStringArray output is wrapped in a length-prefixed field header.
        @JvmStatic
        fun writeStringArrayField(
            parcel: Parcel, i: Int, array: Array<String?>?
        ) {

            if (array == null) {
                return
            }
            val valueOf = beginObjectHeader(parcel, i)
            parcel.writeStringArray(array)
            endObjectHeader(parcel, valueOf)
        }

        @JvmStatic
        fun writeStringListField(
            parcel: Parcel, i: Int, list: List<String?>?
        ) {

            if (list == null) {
                return
            }
            val valueOf = beginObjectHeader(parcel, i)
            parcel.writeStringList(list)
            endObjectHeader(parcel, valueOf)
        }

        @JvmStatic
        fun writeByteArrayField(parcel: Parcel, i: Int, iArr: ByteArray?) {

            if (iArr == null) {
                return
            }
            val valueOf = beginObjectHeader(parcel, i)
            parcel.writeByteArray(iArr)
            endObjectHeader(parcel, valueOf)
        }

        @JvmStatic
        fun writeBundleField(parcel: Parcel, i: Int, bundle: Bundle?) {
            if (bundle == null) {
                return
            }
            val headerPosition: Int = beginObjectHeader(parcel, i)
            parcel.writeBundle(bundle)
            endObjectHeader(parcel, headerPosition)

        }

        // The payload is an element count followed by one entry per element. Each entry is either
        // 0 for a null slot or a length-prefixed nested parcelable written with the caller's
        // flags.
        @JvmStatic
        fun writeParcelableArrayField(
            parcel: Parcel, i: Int, array: Array<Parcelable?>?, flags: Int
        ) {

            if (array == null) {
                return
            }
            val valueOf = beginObjectHeader(parcel, i)
            val size: Int = array.size
            parcel.writeInt(size)
            for (i2 in 0 until size) {
                val parcelable = array[i2]
                if (parcelable == null) {
                    // A lone 0 stands for a null element, so a reader can keep positions aligned
                    // with the count written above.
                    parcel.writeInt(0)
                } else {
                    writeNestedParcelable(parcel, parcelable, flags)
                }
            }
            endObjectHeader(parcel, valueOf)
        }

        // Uses the same layout as writeParcelableArrayField, but casts each element to Parcelable,
        // so a non-null element of another type throws ClassCastException. Nested writes always
        // use flags 0.
        @JvmStatic
        fun writeParcelableListField(
            parcel: Parcel, i: Int, list: List<*>?
        ) {

            if (list == null) {
                return
            }
            val valueOf = beginObjectHeader(parcel, i)
            val size = list.size
            parcel.writeInt(size)
            for (i3 in 0 until size) {
                val parcelable = list[i3] as Parcelable?
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeNestedParcelable(parcel, parcelable, 0)
                }
            }
            endObjectHeader(parcel, valueOf)
        }

        // As an Int, -0x10000 is 0xFFFF0000. The high half therefore marks that the size follows
        // in the next int, and the low 16 bits carry i, which must fit in 16 bits or it spills
        // into that marker. The trailing 0 reserves the size slot, and the returned position just
        // past it is what endObjectHeader needs to backpatch.
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel, i: Int): Int {
            parcel.writeInt(i or -0x10000)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Example: a header started at position 100 makes beginObjectHeader return 108. After a
        // payload ending at 140, this method seeks to 104, writes 32, then returns to 140 so later
        // writes continue after the payload.
        @JvmStatic
        fun endObjectHeader(parcel: Parcel, i: Int) {
            val position = parcel.dataPosition()
            parcel.setDataPosition(i - 4)
            parcel.writeInt(position - i)
            parcel.setDataPosition(position)
        }

        // Writes 1 as a temporary length word, lets the parcelable write itself, then overwrites
        // that word with the byte count produced and restores the end position. Example: a word at
        // 200 with a payload spanning 204 to 236 becomes 32.
        @JvmStatic
        fun writeNestedParcelable(parcel: Parcel, parcelable: Parcelable, flags: Int) {
            val dataPosition = parcel.dataPosition()
            parcel.writeInt(1)
            val dataPosition2 = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val dataPosition3 = parcel.dataPosition()
            parcel.setDataPosition(dataPosition)
            parcel.writeInt(dataPosition3 - dataPosition2)
            parcel.setDataPosition(dataPosition3)
        }





        // Passes a null cancellation signal, so the query cannot be cancelled through this call.
        // The caller must close the returned Cursor.
        @JvmStatic
        fun queryCursor(
            db: RoomDatabase,
            query: SupportSQLiteQuery
        ): Cursor {
            return db.query(query, null)
        }

        // Alternates first[i] and second[i]. The first string must be the same length as the
        // second or exactly one longer; otherwise it throws IllegalArgumentException. Example:
        // "ace" and "bd" give "abcde".
        @JvmStatic
        fun interleaveChars(first: String, second: String): String {
            val xp = first.length - second.length;
            if (xp < 0 || xp > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val interleaved = StringBuilder(first.length + second.length)
            var i = 0

            while (i < first.length) {
                interleaved.append(first[i])
                // Guards the last step when first is one longer and second has no character left.
                if (second.length > i) {
                    interleaved.append(second[i])
                }
                i++
            }
            return interleaved.toString()
        }

        // Ignores case only for ASCII letters; every other character, including non-ASCII letters,
        // must match exactly. Identical references return true at once, and different lengths
        // return false without scanning.
        @JvmStatic
        fun equalsIgnoreCaseAscii(sb: String, sb2: CharSequence): Boolean {
            val length: Int = sb.length
            if (sb === sb2) {
                return true
            }
            if (length == sb2.length) {
                for (index in 0 until length) {
                    val charAt2: Char = sb[index]
                    val charAt3: Char = sb2[index]
                    if (charAt2 != charAt3) {
                        // OR 0x20 maps 'A'..'Z' onto 'a'..'z', and subtracting 97 turns letters
                        // into 0..25. Masking with 0xffff makes negative results large, so only
                        // letters pass c < 26. Example: 'Q' (81) and 'q' both give 16 and match,
                        // while '@' (64) gives 96-97, masked to 65535, and fails.
                        val c = ((charAt2.code or 0x20) - 97) and 0xffff
                        val c2 = ((charAt3.code or 0x20) - 97) and 0xffff
                        if (c < 26 && c == c2) {
                            continue
                        }
                        return false
                    }
                }
                return true
            }
            return false
        }

        // Follows Collection.toArray(T[]) rules. It fills objArr in place when the collection
        // fits; otherwise it allocates an array of objArr's component type. It walks the iterator
        // instead of trusting size, so a collection that yields more or fewer elements than it
        // reported still gets a correctly sized result.
        @JvmStatic
        fun toTypedArray(
            collection: Collection<*>,
            objArr: Array<Any?>
        ): Array<Any?> {
            val size: Int = collection.size
            // For an empty collection, the caller's own array comes back, with slot 0 nulled when
            // that slot exists.
            if (size == 0) {
                if (objArr.size > 0) {
                    objArr[0] = null
                }
                return objArr
            }
            val it: Iterator<*> = collection.iterator()
            if (!it.hasNext()) {
                if (objArr.size > 0) {
                    objArr[0] = null
                }
                return objArr
            }
            @Suppress("UNCHECKED_CAST")
            var objArr2 = if (size <= objArr.size) objArr
            else java.lang.reflect.Array.newInstance(objArr.javaClass.getComponentType(), size) as Array<Any?>
            var index = 0
            while (true) {
                val i: Int = index + 1
                objArr2[index] = it.next()
                if (i >= objArr2.size) {
                    if (!it.hasNext()) {
                        return objArr2
                    }
                    // Grows by about half. For i = 4 the new length is 13 ushr 1 = 6. If the
                    // multiplication overflows so the length is not above i, it falls back to
                    // 2147483645, and it throws OutOfMemoryError once i has already reached that
                    // size.
                    val length = ((i * 3) + 1) ushr 1
                    val newLength = if (length > i) length
                    else if (i < 2147483645) 2147483645
                    else throw OutOfMemoryError()
                    objArr2 = Arrays.copyOf(objArr2, newLength)
                } else if (!it.hasNext()) {
                    // The iterator ended before the array filled. In the caller's array, a null
                    // marks the end of the elements; a newly allocated array is trimmed to the i
                    // elements actually read.
                    if (objArr2 === objArr) {
                        objArr[i] = null
                        return objArr
                    }
                    val copyOf2: Array<Any?> = Arrays.copyOf(objArr2, i)
                    return copyOf2
                }
                index = i
            }
        }

        // Uses the same iteration and growth as toTypedArray, but always into a fresh Object array
        // sized from collection.size. An empty collection returns the shared zero-length
        // EMPTY_OBJECT_ARRAY instead of allocating.
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return EMPTY_OBJECT_ARRAY
            }
            val it: Iterator<*> = collection.iterator()
            if (!it.hasNext()) {
                return EMPTY_OBJECT_ARRAY
            }
            var index = 0
            var objArr2: Array<Any?> = arrayOfNulls<Any>(size)
            while (true) {
                val i: Int = index + 1
                objArr2[index] = it.next()
                if (i >= objArr2.size) {
                    if (!it.hasNext()) {
                        return objArr2
                    }
                    val length = ((i * 3) + 1) ushr 1
                    val newLength = if (length > i) length
                    else if (i < 2147483645) 2147483645
                    else throw OutOfMemoryError()
                    objArr2 = Arrays.copyOf(objArr2, newLength)
                } else if (!it.hasNext()) {
                    val copyOf2: Array<Any?> = Arrays.copyOf(objArr2, i)
                    return copyOf2
                }
                index = i
            }
        }


        // Returns s unchanged when it is blank. Otherwise it splits on commas, drops trailing
        // empty pieces and returns one piece chosen uniformly. Pieces are not trimmed, so "a, b"
        // can yield " b"; "x,y," splits to x and y.
        @JvmStatic
        fun pickRandomItem(s: String): String {
            var result = s
            // The trim predicate treats every character up to and including space, control
            // characters too, as blank.
            if (s.trim { it <= ' ' }.isNotEmpty()) {
                val switches = s.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Input made only of commas, such as ",,", leaves no pieces once trailing empties
                // are dropped, so the original string is returned.
                if (switches.isNotEmpty()) {
                    // A fresh Random is created on every call.
                    val randomNumberGenerator = Random()
                    val index = randomNumberGenerator.nextInt(switches.size)
                    result = switches[index]
                }
            }
            return result
        }

        // Keeps every second character and decodes the result as Base64 UTF-8 text.
        @JvmStatic
        fun enc_s1(str: String?): String {
            // Null input throws from the !! assertion. Empty input, or a single character with no
            // odd index, returns an empty string.
            if (str!!.length > 0) {
                val interleaved = StringBuilder()
                for (i in 0..<str.length) {
                    if (i % 2 != 0) {
                        interleaved.append(str[i])
                    }
                }
                if (interleaved.toString().length > 0) {
                    // Base64.decode throws IllegalArgumentException on malformed input, and
                    // nothing here catches it. Only the charset failure is caught, after which the
                    // method falls through to the empty string.
                    val decodedBytes = Base64.decode(interleaved.toString(), Base64.DEFAULT)
                    try {
                        return String(decodedBytes, charset("UTF-8"))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }
            }
            return ""
        }


        // Applies the sRGB decoding curve to a channel in 0..1: a linear segment at or below
        // 0.04045 and a 2.4 power above it. Example: 0.5 becomes (0.555/1.055)^2.4 ≈ 0.214, and
        // 0.02 becomes 0.02/12.92 ≈ 0.00155.
        @JvmStatic
        fun srgbToLinear(channel: Float): Float {
            return if ((channel <= 0.04045f)) channel / 12.92f else (((channel + 0.055f) / 1.055f).toDouble()
                .pow(2.4000000953674316)).toFloat()
        }

        // Inverse of srgbToLinear, with an exponent of 1/2.4. Example: 0.214 gives
        // 0.214^(1/2.4)*1.055-0.055 ≈ 0.5, so the two functions round-trip.
        @JvmStatic
        fun linearToSrgb(channel: Float): Float {
            return if ((channel <= 0.0031308f)) channel * 12.92f else (channel.toDouble()
                .pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        // Throws IllegalArgumentException carrying message when condition is false. Note that
        // message is the first parameter.
        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNonNull(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Argument must not be null")
            }
        }


        // Collects every trigger name into a set first and drops afterwards, so the cursor over
        // sqlite_master is closed before the schema changes. Matching is a case-sensitive prefix
        // test on room_fts_content_sync_, and other triggers are left in place.
        @JvmStatic
        fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
            val existingTriggers = buildSet<String> {
                db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            }
            for (triggerName in existingTriggers) {
                if (triggerName.startsWith("room_fts_content_sync_", false)) {
                    // IF EXISTS turns a drop of an already-removed trigger into a no-op.
                    db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }


        // Computes base^exponent modulo 1073807359 by squaring base and halving exponent on each
        // call. Exponent must be at least 1, since 1 is the only base case, and base should lie
        // below the modulus so base*base fits in a Long. Example: modPow(3,5) recurses to (9,2),
        // then (81,1), and the odd step multiplies 81 by 3, giving 243.
        @JvmStatic
        fun modPow(base: Long, exponent: Int): Long {
            if (exponent == 1) {
                return base
            }
            val vl = base * base % 1073807359
            val vh = exponent shr 1
            return if ((exponent and 1) == 0) modPow(vl, vh) % 1073807359
            else modPow(vl, vh) % 1073807359 * base % 1073807359
        }




        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            return uri != null &&
                    "content" == uri.scheme &&
                    "media" == uri.authority
        }

        // First removes any span of the same class that covers exactly spanStart..spanEnd with
        // SPAN_EXCLUSIVE_EXCLUSIVE flags, then attaches span with those flags, so repeated calls
        // do not stack duplicates. Spans with other bounds or flags stay.
        @JvmStatic
        fun replaceSpan(
            spannableStringBuilder: SpannableStringBuilder,
            span: Any,
            spanStart: Int,
            spanEnd: Int
        ) {
            val spans = spannableStringBuilder.getSpans(spanStart, spanEnd, span.javaClass)
            for (priorSpan in spans) {
                if (spannableStringBuilder.getSpanStart(priorSpan) == spanStart && spannableStringBuilder.getSpanEnd(
                        priorSpan
                    ) == spanEnd && (spannableStringBuilder.getSpanFlags(priorSpan) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ) {
                    spannableStringBuilder.removeSpan(priorSpan)
                }
            }
            spannableStringBuilder.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Returns str itself when it has no 'a'..'z'. Otherwise it copies once, at the first
        // lowercase letter, and converts from there on. XOR with 0x20 flips ASCII case, for
        // example 'a' (0x61) to 'A' (0x41); non-ASCII letters are unchanged.
        @JvmStatic
        fun toUpperAscii(str: String): String {
            for (i in 0..<str.length) {
                val c = str.get(i)
                if (c >= 'a' && c <= 'z') {
                    val result = str.toCharArray()
                    for (j in i..<result.size) {
                        val x = result[j]
                        if (x >= 'a' && x <= 'z') {
                            result[j] = (x.code xor ' '.code).toChar()
                        }
                    }
                    return String(result)
                }
            }
            return str
        }

        // Mirrors toUpperAscii for 'A'..'Z', returning the same instance when there is nothing to
        // convert.
        @JvmStatic
        fun toLowerAscii(str: String): String {
            for (i in 0..<str.length) {
                val c = str[i]
                if (c >= 'A' && c <= 'Z') {
                    val result = str.toCharArray()
                    for (j in i..<result.size) {
                        val x = result[j]
                        if (x >= 'A' && x <= 'Z') {
                            result[j] = (x.code xor ' '.code).toChar()
                        }
                    }
                    return String(result)
                }
            }
            return str
        }

        // A fixed-size field: the header's high 16 bits carry the payload size 4 directly, so no
        // size int follows. Example: fieldId 3 gives the header 0x00040003, followed by the value.
        @JvmStatic
        fun writeIntField(parcel: Parcel, fieldId: Int, value: Int) {
            parcel.writeInt(fieldId or 0x40000)
            parcel.writeInt(value)
        }

        // 0x80000 puts the size 8 in the high half, matching the eight bytes that writeLong adds.
        @JvmStatic
        fun writeLongField(parcel: Parcel, fieldId: Int, value: Long) {
            parcel.writeInt(fieldId or 0x80000)
            parcel.writeLong(value)
        }

        // Stores the boolean as a 4-byte int, 1 or 0, under the same header form as writeIntField.
        @JvmStatic
        fun writeBooleanField(parcel: Parcel, fieldId: Int, value: Boolean) {
            parcel.writeInt(fieldId or 0x40000)
            parcel.writeInt(if (value) 1 else 0)
        }

        // A null string writes nothing; otherwise the string goes inside a length-prefixed field
        // header.
        @JvmStatic
        fun writeStringField(parcel: Parcel, fieldId: Int, value: String?) {
            if (value == null) {
                return
            }
            val headerPos = beginObjectHeader(parcel, fieldId)
            parcel.writeString(value)
            endObjectHeader(parcel, headerPos)
        }

        @JvmStatic
        fun writeBinderField(parcel: Parcel, fieldId: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val headerPos = beginObjectHeader(parcel, fieldId)
            parcel.writeStrongBinder(binder)
            endObjectHeader(parcel, headerPos)
        }

        // Unlike writeNestedParcelable, this wraps the parcelable's bytes in a field header
        // carrying fieldId. A null parcelable writes nothing at all.
        @JvmStatic
        fun writeParcelableField(parcel: Parcel, fieldId: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val headerPos = beginObjectHeader(parcel, fieldId)
            parcelable.writeToParcel(parcel, flags)
            endObjectHeader(parcel, headerPos)
        }
    }

}
