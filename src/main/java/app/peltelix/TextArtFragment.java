/*
 * Builds the text art category screen. It inflates the layout and reads categories from the
 * bundled textart.json asset into two lists that hold the same model objects. Both lists go to a
 * TextArtAdapter, whose item taps go to TextArtClickListener. A broadcast receiver registered
 * during view creation refreshes the adapter when a "TextArtAdded" broadcast arrives, and
 * onDestroyView unregisters it, so the two callbacks must stay paired. The adapter, lists and
 * binding are created in onCreateView and read later by the click listener and the receiver.
 */
package app.peltelix;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.TextArtFragmentBinding;

import app.billing.ViewBinder;

import app.britenix.TextArtAdapter;

import app.settings.ui.ThemeBaseFragment;

import app.ui.listeners.UiUpdateRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import keyboard.neon.newboard.ExtraKeyboadUtils;
import keyboard.neon.newboard.TextArt.Model.TextArtInsideModel;
import keyboard.neon.newboard.TextArt.Model.TextArtModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** @noinspection CallToPrintStackTrace*/
public final class TextArtFragment extends ThemeBaseFragment {
    /**
     * Created with the fragment rather than with the view, so the same instance is registered in
     * onCreateView and unregistered in onDestroyView.
     */
    public final TextArtAddedReceiver textArtAddedReceiver;

    public TextArtAdapter adapter;
    /**
     * Starts with every parsed category, as the same TextArtModel objects held in textArtList; the
     * adapter receives both lists.
     */
    public ArrayList<TextArtModel> filteredTextArtList;
    public ArrayList<TextArtModel> textArtList;
    public TextArtFragmentBinding textartFragmentBinding;
    public static final int DEFAULT_POSITION = 0;

    public TextArtFragment() {
        textArtAddedReceiver = new TextArtAddedReceiver();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflaterView = layoutInflater.inflate(com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.layout.textart_fragment, viewGroup, false);
        // id tracks the view currently being looked up, so if a lookup fails, the exception below
        // names that exact view.
        int id = com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.lyNoTextArtFound;
        LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(inflaterView, com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.lyNoTextArtFound);
        if (linearLayout != null) {
            id = com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.recyTextart;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(inflaterView, com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R.id.recyTextart);
            if (recyclerView != null) {
                // Reached only when both child views exist; the inflated root itself must be a
                // LinearLayout for this cast.
                textartFragmentBinding = new TextArtFragmentBinding((LinearLayout) inflaterView, linearLayout, recyclerView);
                textArtList = new ArrayList<>();
                filteredTextArtList = new ArrayList<>();
                adapter = new TextArtAdapter();
                requireContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
                TextArtFragmentBinding layoutBinding = this.textartFragmentBinding;
                if (layoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textartFragmentBinding");
                    throw null;
                }

                layoutBinding.recyclerView.setLayoutManager(linearLayoutManager);
                TextArtFragmentBinding adapterBinding = this.textartFragmentBinding;
                if (adapterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textartFragmentBinding");
                    throw null;
                }
                adapterBinding.recyclerView.setAdapter(adapter);


                // A null or empty asset string skips parsing and leaves both lists empty, so the
                // adapter gets no categories.
                String json = ExtraKeyboadUtils.loadJSONFromAsset(requireContext(), "textart.json");
                if (json != null && !json.equals("")) {
                    try {
                        // Expects a root object whose "data" array holds one object per category,
                        // each with "priority", "category" and a "texmojiList" string array. For
                        // example, an entry with three strings yields one TextArtModel holding
                        // three TextArtInsideModel items.
                        JSONObject rootObject = new JSONObject(json);
                        JSONArray dataArray = rootObject.getJSONArray("data");
                        int length = dataArray.length();
                        for (int index = 0; index < length; index++) {
                            TextArtModel textArtModel = new TextArtModel();
                            JSONObject categoryObject = dataArray.getJSONObject(index);
                            int priority = categoryObject.getInt("priority");
                            String category = categoryObject.getString("category");
                            textArtModel.setPriority(priority);
                            textArtModel.setCategoryName(category);
                            JSONArray texmojiArray = categoryObject.getJSONArray("texmojiList");
                            ArrayList<TextArtInsideModel> insideModels = new ArrayList<>();
                            int texmojiLength = texmojiArray.length();
                            for (int texmojiIndex = 0; texmojiIndex < texmojiLength; texmojiIndex++) {
                                TextArtInsideModel textArtInsideModel = new TextArtInsideModel();
                                String texmoji = texmojiArray.getString(texmojiIndex);
                                textArtModel.setTexmojiList(texmoji);
                                textArtInsideModel.setInsideTextArtData(texmoji);
                                insideModels.add(textArtInsideModel);
                            }
                            textArtModel.setTextArtInsideModelArrayList(insideModels);
                            ArrayList<TextArtModel> textArts = textArtList;
                            Intrinsics.checkNotNull(textArts);
                            textArts.add(textArtModel);
                            ArrayList<TextArtModel> filteredTextArts = filteredTextArtList;
                            Intrinsics.checkNotNull(filteredTextArts);
                            // The same object goes into both lists, so a change to a model made
                            // through one list is seen through the other.
                            filteredTextArts.add(textArtModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Posted to the main looper with a 200 ms delay, so the runnable runs only after
                // onCreateView has returned and the adapter setup below is complete.
                updateAdapterDelayed(this.textArtList);


                TextArtAdapter textArtAdapter = this.adapter;
                Intrinsics.checkNotNull(textArtAdapter);
                // The click listener later indexes the adapter's filteredArts by the tapped
                // position.
                textArtAdapter.setArts(getActivity(), this.textArtList, this.filteredTextArtList);
                TextArtAdapter listenerAdapter = this.adapter;
                Intrinsics.checkNotNull(listenerAdapter);
                listenerAdapter.listener = new TextArtClickListener(this);

                TextArtAdapter refreshAdapter = this.adapter;
                Intrinsics.checkNotNull(refreshAdapter);
                refreshAdapter.notifyDataSetChanged();
                BroadcastReceiver broadcastReceiver = this.textArtAddedReceiver;
                IntentFilter intentFilter = new IntentFilter("TextArtAdded");
                // The overload that takes a flags argument is called only from API 26 upward;
                // older devices use the two-argument registration.
                if (Build.VERSION.SDK_INT >= 26) {
                    getActivity().registerReceiver(broadcastReceiver, intentFilter, 2);
                } else {
                    getActivity().registerReceiver(broadcastReceiver, intentFilter);
                }
                TextArtFragmentBinding rootBinding = this.textartFragmentBinding;
                if (rootBinding != null) {
                    return rootBinding.root;
                }
                Intrinsics.throwUninitializedPropertyAccessException("textartFragmentBinding");
                throw null;
            }
        }
        // Failure path: for example, if lyNoTextArtFound is found but recyTextart is not, id still
        // holds recyTextart and the message names that resource.
        String resourceName = inflaterView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in onCreateView: each created view registers once, so each
        // destroyed view unregisters once.
        getActivity().unregisterReceiver(this.textArtAddedReceiver);
        super.onDestroyView();
    }

    /**
     * Schedules a UiUpdateRunnable, holding the given list and this fragment, on the main thread
     * after 200 ms; the call itself returns immediately.
     */
    public final void updateAdapterDelayed(final ArrayList<TextArtModel> arrayList) {
        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateRunnable(1,arrayList,this), 200L);
    }

    /**
     * Redraws the list from the adapter's current data and reloads nothing from the asset.
     */
    public final class TextArtAddedReceiver extends BroadcastReceiver {
        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNull(intent);
            String action = intent.getAction();
            Intrinsics.checkNotNull(action);
            if (action.equals("TextArtAdded")) {
                TextArtAdapter textArtAdapter = adapter;
                // The adapter is null until onCreateView has run; a broadcast arriving before then
                // is ignored.
                if (textArtAdapter != null) {
                    Intrinsics.checkNotNull(textArtAdapter);
                    textArtAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
