/*
 * Shows a four-column grid of background colors and saves the chosen one as the keyboard
 * background. onCreateView builds the item list: a picker entry, a default entry, then one entry
 * per color in the custombgcolor array. It also sets ColorItemClickListener as the adapter's
 * callback. That listener writes selectedPosition and calls applyBackgroundColor, which stores the
 * color in preferences and, when the neon keyboard is running, repaints it at once.
 */
package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.keyboard.InputMethodUtils;
import app.data.keyboard.KeyboardPrefs;
import app.language.SelectionItem;
import app.prefs.PreferenceHelper;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.theme.adapters.ColorListAdapter;

public class KeyboardBackgroundFragment extends ThemeBaseFragment {
    public RecyclerView colorRecycler;
    /**
     * Index into colorItems of the last tapped cell. ColorItemClickListener sets it before it
     * reads the item.
     */
    public int selectedPosition;
    /**
     * Entry 0 is the picker, entry 1 is the default, and entry n from 2 upward holds colors[n - 2]
     * in its count field.
     */
    public ArrayList<SelectionItem> colorItems;
    public int[] colors;

    /**
     * Saves the background type "color_bg" and the color int in preferences. The running keyboard
     * is repainted only when it is enabled, selected, set to the neon theme, and every view in the
     * binding chain exists; otherwise only the preferences change.
     */
    public final void applyBackgroundColor(int i) {
        PreferenceHelper.writeString(getActivity(), KeyboardPrefs.keyBackground, "color_bg");
        PreferenceHelper.writeInt(getActivity(), KeyboardPrefs.keyBackgroundColor, i);
        // An unset theme type reads as simpleTheme, which fails the neonTheme test and skips the
        // repaint.
        String readString = PreferenceManager.readString(getActivity(), KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.simpleTheme.name());
        if (InputMethodUtils.isKeyboardEnabled(getActivity()) && InputMethodUtils.isKeyboardSelected(getActivity()) && readString != null && readString.equals(KeyManageEnum.neonTheme.name()) && FlorisBoardIME.Companion.getInstance() != null && FlorisBoardIME.Companion.getInstance().getUiBinding() != null && FlorisBoardIME.Companion.getInstance().getUiBinding().text != null && FlorisBoardIME.Companion.getInstance().getUiBinding().text.mainKeyboardView != null && FlorisBoardIME.Companion.getInstance().getUiBinding().inputView != null) {
            FlorisBoardIME.Companion.getInstance().getUiBinding().text.mainKeyboardView.setBackgroundColor(i);
            FlorisBoardIME.Companion.getInstance().getUiBinding().inputView.setBackgroundColor(i);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.keyboard_bgfragment, viewGroup, false);
        this.colorRecycler = (RecyclerView) inflate.findViewById(R.id.recy_color);
        this.colors = getResources().getIntArray(R.array.custombgcolor);
        // The list is built only when it is missing or empty, so a populated list is kept. For
        // example, a five-color array gives seven entries: picker, default, then the five colors.
        if (this.colorItems == null || (this.colorItems != null && this.colorItems.size() <= 0)) {
            this.colorItems = new ArrayList<>();
            this.colorItems.add(new SelectionItem("custom_color"));
            this.colorItems.add(new SelectionItem("default_color"));
            for (int i : this.colors) {
                SelectionItem selectionItem = new SelectionItem("");
                // The color int is carried in count. With the key left empty,
                // ColorItemClickListener applies count as it stands.
                selectionItem.count = i;
                selectionItem.key = "";
                this.colorItems.add(selectionItem);
            }
        }
        this.colorRecycler.setHasFixedSize(true);
        // Four columns, so the picker and default entries sit at the start of the first row,
        // followed by the array colors.
        this.colorRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ColorListAdapter colorListAdapter = new ColorListAdapter(this.colorItems, getActivity());
        this.colorRecycler.setAdapter(colorListAdapter);
        colorListAdapter.notifyDataSetChanged();
        // Links taps back to this fragment, so the listener can update selectedPosition and call
        // applyBackgroundColor.
        colorListAdapter.colorCallback = new ColorItemClickListener(this);
        return inflate;
    }
}
