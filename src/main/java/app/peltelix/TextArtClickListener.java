/*
 * Handles a tap on a text art category row. It builds an intent for TextArtInsideDataActivity that
 * carries the tapped category's name and its list position. It then replaces that activity's
 * static textArtModels with the adapter's current filteredArts and passes the intent to
 * AdManager.showInterstitialOrNext instead of starting it directly. The position indexes
 * filteredArts, so it matches the opened screen's list only while the adapter's filtered list is
 * what is shown.
 */
package app.peltelix;

import android.content.Intent;

import app.ads3.AdManager;

import app.britenix.TextArtAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.example.neonkeyboardnew.Main.TextArt.Activities.TextArtInsideDataActivity;

import java.util.ArrayList;

import keyboard.neon.newboard.TextArt.Model.TextArtModel;

public final class TextArtClickListener implements TextArtAdapter.OnItemClickListener {
    public final TextArtFragment textArtFragment;

    public TextArtClickListener(TextArtFragment textArtFragment) {
        this.textArtFragment = textArtFragment;
    }

    @Override
    public final void onItemClick(int position) {
        TextArtFragment fragment = textArtFragment;
        int defaultPosition = TextArtFragment.DEFAULT_POSITION;
        fragment.getClass();
        Intent intent = new Intent(textArtFragment.requireContext(), TextArtInsideDataActivity.class);
        TextArtAdapter textArtAdapter = textArtFragment.adapter;
        Intrinsics.checkNotNull(textArtAdapter);
        intent.putExtra("TextCatName", textArtAdapter.filteredArts.get(position).getCategoryName());
        intent.putExtra("TextArtDataPosition", position);
        ArrayList<TextArtModel> previousModels = TextArtInsideDataActivity.textArtModels;
        TextArtAdapter modelsAdapter = textArtFragment.adapter;
        Intrinsics.checkNotNull(modelsAdapter);
        ArrayList<TextArtModel> filteredArts = modelsAdapter.filteredArts;
        Intrinsics.checkNotNullParameter(filteredArts, "allKeyboardThemeDataModelArrayList");
        // The adapter's own list reference is assigned, so the opened screen reads the same
        // entries that position was taken from.
        TextArtInsideDataActivity.textArtModels = filteredArts;
        AdManager.showInterstitialOrNext(textArtFragment.requireActivity(), intent);
    }
}
