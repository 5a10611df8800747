/*
 * Screen for building a keyboard background gradient, either from preset start and end color pairs
 * shown in a four-column grid or from a custom list of colors picked one at a time in a color
 * dialog. onCreate binds the layout through the lazy binding, fills gradientItems from two
 * resource arrays and, when preferences hold the -100 marker under CGradientSelect, restores saved
 * colors and orientation into colorItems and selectedColors. The color adapter callbacks edit
 * colorItems and selectedColors together, and updatePreview redraws the preview from
 * selectedColors and orientation. saveGradientColors writes the custom gradient to preferences,
 * sends an IS_GRADIENT broadcast, the action gradientReceiver listens for between onCreate and
 * onDestroy, and finishes.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.adapter.GradientAdapter;
import app.ads3.AdManager;
import app.billing.LazyFactory;
import app.billing.ViewBinder;
import app.callbacks.CallbackAdapter;
import app.colorpicker.ColorPickerBuilder;
import app.data.db.ClickDispatcher;
import app.data.db.NeonBaseActivity;
import app.databinding.ActivityGradientBinding;
import app.holder.LabeledRange;
import app.language.SelectionItem;
import app.prefs.PreferenceHelper;
import app.renderer.ColorRenderer;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.ColorChangedListener;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.GradientColorSelectListener;
import app.ui.listeners.GradientDirectionClickListener;
import app.ui.listeners.GradientItemClickListener;
import app.ui.listeners.GradientMenuClickListener;
import app.ui.listeners.NoOpActionListener;
import app.ui.listeners.NoOpDialogClickListener2;
import app.ui.listeners.ToolbarActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import kotlin.collections.CollectionsKt;

@SuppressLint("NotifyDataSetChanged")
public final class CBgGradientActivity extends NeonBaseActivity {
    /**
     * Parallel preset arrays from resources: index i of each gives the start and end color of
     * preset i, which sits at grid position i + 1 because position 0 is the default entry.
     */
    public int[] gradientStarts, gradientEnds;
    /**
     * Colors of the custom gradient in order. It starts empty, so updatePreview tints the preview
     * with et_color until colors exist; onColorRemoved keeps it in step with colorItems.
     */
    public int[] selectedColors = new int[0];
    public int selectedIndex = DEFAULT_INDEX;
    /**
     * The four direction keys updatePreview recognizes and saveGradientColors stores under
     * CGradientOrientation; orientation starts at "top_bottom" and is replaced by the saved value
     * when a custom gradient is restored.
     */
    public final String[] orientations = {"top_bottom", "bottom_top", "left_right", "right_left"};
    public String orientation = orientations[0];
    /**
     * Last drawable built by updatePreview for two or more colors; it becomes the preview
     * background.
     */
    public GradientDrawable gradientDrawable;
    /**
     * Items for the horizontal custom color list: entry 0 is the "AddColor" item with count 0,
     * every later entry keeps its color in count. After a restore, entry p for p > 0 matches
     * selectedColors[p - 1].
     */
    public ArrayList<SelectionItem> colorItems;
    public ColorAdapter colorAdapter;
    /**
     * Items for the preset grid: entry 0 is "default_gradient" with both colors 0, then one
     * LabeledRange per preset pair.
     */
    public ArrayList<LabeledRange> gradientItems;
    public GradientAdapter gradientAdapter;
    public static final int DEFAULT_INDEX = 0;
    // Inflates the layout and binds its views, failing on the first missing view
    public final kotlin.Lazy binding = LazyFactory.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            // Inflated without a parent; the view is attached later when onCreate passes the root
            // to setContentView.
            View view = CBgGradientActivity.this.getLayoutInflater().inflate(R.layout.gradient_activity, null, false);
            int missingId;
            // Each lookup first stores its ID in missingId, so a break leaves the ID of the first
            // absent view for the exception message after the block.
            missingView:
            {
                // adsLayout, horizontalScrollView and shimmerLayout are only checked for presence
                // and are not passed to the binding; onCreate fetches the ad views again with
                // findViewById.
                missingId = R.id.adsLayout;
                if (ViewBinder.findChildViewById(view, R.id.adsLayout) == null) {
                    break missingView;
                }
                missingId = R.id.horizontalScrollView;
                if (ViewBinder.findChildViewById(view, R.id.horizontalScrollView) == null) {
                    break missingView;
                }
                missingId = R.id.img_back;
                ImageView imgBack = (ImageView) ViewBinder.findChildViewById(view, R.id.img_back);
                if (imgBack == null) {
                    break missingView;
                }
                missingId = R.id.imgBottomTop;
                LinearLayout imgBottomTop = (LinearLayout) ViewBinder.findChildViewById(view, R.id.imgBottomTop);
                if (imgBottomTop == null) {
                    break missingView;
                }
                missingId = R.id.imgColorSelect;
                ImageView imgColorSelect = (ImageView) ViewBinder.findChildViewById(view, R.id.imgColorSelect);
                if (imgColorSelect == null) {
                    break missingView;
                }
                missingId = R.id.imgGradientDone;
                ImageView imgGradientDone = (ImageView) ViewBinder.findChildViewById(view, R.id.imgGradientDone);
                if (imgGradientDone == null) {
                    break missingView;
                }
                missingId = R.id.imgLeftRight;
                LinearLayout imgLeftRight = (LinearLayout) ViewBinder.findChildViewById(view, R.id.imgLeftRight);
                if (imgLeftRight == null) {
                    break missingView;
                }
                missingId = R.id.imgRightLeft;
                LinearLayout imgRightLeft = (LinearLayout) ViewBinder.findChildViewById(view, R.id.imgRightLeft);
                if (imgRightLeft == null) {
                    break missingView;
                }
                missingId = R.id.imgTopBottom;
                LinearLayout imgTopBottom = (LinearLayout) ViewBinder.findChildViewById(view, R.id.imgTopBottom);
                if (imgTopBottom == null) {
                    break missingView;
                }
                missingId = R.id.ivBottomTop;
                ImageView ivBottomTop = (ImageView) ViewBinder.findChildViewById(view, R.id.ivBottomTop);
                if (ivBottomTop == null) {
                    break missingView;
                }
                missingId = R.id.ivLeftRight;
                ImageView ivLeftRight = (ImageView) ViewBinder.findChildViewById(view, R.id.ivLeftRight);
                if (ivLeftRight == null) {
                    break missingView;
                }
                missingId = R.id.ivRightLeft;
                ImageView ivRightLeft = (ImageView) ViewBinder.findChildViewById(view, R.id.ivRightLeft);
                if (ivRightLeft == null) {
                    break missingView;
                }
                missingId = R.id.ivTopBottom;
                ImageView ivTopBottom = (ImageView) ViewBinder.findChildViewById(view, R.id.ivTopBottom);
                if (ivTopBottom == null) {
                    break missingView;
                }
                missingId = R.id.lyCGradientPreview;
                LinearLayout lyCGradientPreview = (LinearLayout) ViewBinder.findChildViewById(view, R.id.lyCGradientPreview);
                if (lyCGradientPreview == null) {
                    break missingView;
                }
                missingId = R.id.recyCustomGColor;
                RecyclerView recyCustomGColor = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recyCustomGColor);
                if (recyCustomGColor == null) {
                    break missingView;
                }
                missingId = R.id.recyGradientList;
                RecyclerView recyGradientList = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recyGradientList);
                if (recyGradientList == null) {
                    break missingView;
                }
                missingId = R.id.shimmerLayout;
                if (ViewBinder.findChildViewById(view, R.id.shimmerLayout) == null) {
                    break missingView;
                }
                missingId = R.id.txCustomGrdientApply;
                ImageView txCustomGrdientApply = (ImageView) ViewBinder.findChildViewById(view, R.id.txCustomGrdientApply);
                if (txCustomGrdientApply == null) {
                    break missingView;
                }
                // The root is cast to LinearLayout, so the layout's root element has to be a
                // LinearLayout or this throws ClassCastException.
                return new ActivityGradientBinding((LinearLayout) view, imgBack, imgBottomTop, imgColorSelect,
                        imgGradientDone, imgLeftRight, imgRightLeft, imgTopBottom, ivBottomTop, ivLeftRight,
                        ivRightLeft, ivTopBottom, lyCGradientPreview, recyCustomGColor, recyGradientList,
                        txCustomGrdientApply);
            }
            // Reached only through a break; the message carries the resource name of the missing
            // view, for example "...:id/img_back".
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    public BroadcastReceiver gradientReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A null intent or null action fails here with an exception rather than being ignored.
            Intrinsics.checkNotNull(intent);
            String action = intent.getAction();
            Intrinsics.checkNotNull(action);
            if (action.equals(KeyManageEnum.IS_GRADIENT.name())) {
                // The receiver only records that the background type is now a gradient; the colors
                // themselves are stored by saveGradientColors or the preset's Done.
                PreferenceManager.writeString(current, KeyManageEnum.isImageOrColor.name(), "isGradient");
            }
        }
    };

    /**
     * binding is a kotlin Lazy, so the first call runs the inflating function and later calls
     * return the same binding for the life of the activity.
     */
    public final ActivityGradientBinding getBinding() {
        return (ActivityGradientBinding) binding.getValue();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls for the ad views below, which search the content
        // view set here.
        setContentView(getBinding().rootView);
        gradientStarts = getResources().getIntArray(R.array.gradientdata1);
        gradientEnds = getResources().getIntArray(R.array.gradientdata2);


        getResources().getColor(R.color.gradientdefault);
        getResources().getColor(R.color.gradientdefault);
        // Preloaded banner only when an ad config exists and its preload flag is exactly 1; a
        // missing config or any other value falls back to the normal banner call.
        MainAdModel mainAdModel = AdManager.adConfig;
        if (mainAdModel != null && mainAdModel.getIsPreloadBannerAds() == 1) {
            AdManager.showPreloadBannerAd(
                    this,
                    (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout),
                    60
            );
        } else {
            AdManager.showBannerAd(
                    this,
                    false,
                    (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout),
                    60,
                    false
            );
        }
        this.colorItems = new ArrayList<>();
        // The "AddColor" entry is always first, so restored colors are appended after it and
        // onItemClick can tell it apart by key.
        this.colorItems.add(new SelectionItem("AddColor", 0));
        colorAdapter = new ColorAdapter();
        getBinding().recyCustomGColor.setAdapter(colorAdapter);
        gradientItems = new ArrayList<>();
        gradientItems.add(new LabeledRange("default_gradient", 0, 0));

        // The loop length comes from gradientStarts alone, so gradientEnds must have at least as
        // many entries or the read throws ArrayIndexOutOfBoundsException.
        int length = gradientStarts.length;
        for (int index = 0; index < length; index++) {
            gradientItems.add(new LabeledRange("gradient", gradientStarts[index], gradientEnds[index]));
        }

        gradientAdapter = new GradientAdapter();
        getBinding().recyGradientList.setAdapter(gradientAdapter);
        // CGradientSelect defaults to -2 when unset, so only a stored -100 shows imgColorSelect.
        if (PreferenceHelper.readInt(current, KeyManageEnum.CGradientSelect.name(), -2) == -100) {
            getBinding().imgColorSelect.setVisibility(View.VISIBLE);
        } else {
            getBinding().imgColorSelect.setVisibility(View.GONE);
        }
        // The same -100 marker under CGradientSelect also restores the custom color list and
        // orientation.
        if (PreferenceHelper.readInt(current, KeyManageEnum.CGradientSelect.name(), -2) == -100) {
            getBinding().imgColorSelect.setVisibility(View.VISIBLE);
            // saveGradientColors stores plain decimal ints, e.g. "-65536,-16776961", which become
            // {-65536, -16776961} and two color items after "AddColor". Entries starting with "#"
            // go through Color.parseColor, which throws on a malformed color; other non-numeric
            // entries become 0. An empty stored string splits into one empty entry and gives {0}.
            String gcolorlist = PreferenceHelper.readString(this.current, KeyManageEnum.CCustomGColors.name(), "");
            String[] strArr = StringsKt.split(gcolorlist, new String[]{","}, false, 0).toArray(new String[0]);
            int[] iArr = new int[strArr.length];
            int length2 = strArr.length;
            int i2 = 0;
            while (i2 < length2) {
                if (StringsKt.startsWith(strArr[i2], "#", false)) {
                    iArr[i2] = Color.parseColor(strArr[i2]);
                    ArrayList<SelectionItem> items = this.colorItems;
                    Intrinsics.checkNotNull(items);
                    items.add(new SelectionItem("", iArr[i2]));
                } else {
                    Integer intOrNull = StringsKt.toIntOrNull(strArr[i2]);
                    iArr[i2] = intOrNull != null ? intOrNull.intValue() : 0;
                    ArrayList<SelectionItem> items = this.colorItems;
                    Intrinsics.checkNotNull(items);
                    items.add(new SelectionItem("", iArr[i2]));
                }
                i2++;
            }
            selectedColors = iArr;
            // Preview and apply button appear only when at least one color was restored; with none
            // they keep their layout visibility.
            if (iArr.length != 0) {
                getBinding().lyCGradientPreview.setVisibility(View.VISIBLE);
                getBinding().txCustomGrdientApply.setVisibility(View.VISIBLE);
            }
            // Orientation is read before updatePreview so the restored drawable uses the saved
            // direction.
            String str = PreferenceHelper.readString(this.current, KeyManageEnum.CGradientOrientation.name(), "top_bottom");
            this.orientation = str;
            setupColorAdapter();
            updatePreview(selectedColors);
        }
        // Each direction box gets its own listener object. selectOrientation highlights one of
        // them but does not itself change the orientation field.
        getBinding().imgBack.setOnClickListener(new DispatchClickListener(this, 0));
        getBinding().imgTopBottom.setOnClickListener(new GradientMenuClickListener(this, 0));
        getBinding().imgBottomTop.setOnClickListener(new GradientDirectionClickListener(0, this));
        getBinding().imgLeftRight.setOnClickListener(new ToolbarActionClickListener(0, this));
        getBinding().imgRightLeft.setOnClickListener(new ActivityClickListener(0, this));
        getBinding().txCustomGrdientApply.setOnClickListener(new ClickDispatcher(1, this));
        getBinding().imgGradientDone.setOnClickListener(new ActionClickListener3(this, 0));
        // Runs whether or not a custom gradient was restored, so the color list always gets its
        // layout manager, items and click listener.
        setupColorAdapter();
        // Presets show in four columns: the default entry plus the resource pairs.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        getBinding().recyGradientList.setLayoutManager(gridLayoutManager);

        GradientAdapter adapter = gradientAdapter;
        Intrinsics.checkNotNull(adapter);
        NeonBaseActivity activity = current;
        Intrinsics.checkNotNull(activity);
        ArrayList<LabeledRange> items = gradientItems;
        Intrinsics.checkNotNull(items);
        adapter.activity = activity;
        adapter.items = items;
        // The highlighted preset comes from CGradientSelect with default -1. A stored -100 for a
        // custom gradient matches no list position.
        adapter.selectedPosition = PreferenceManager.readInteger(activity, KeyManageEnum.CGradientSelect.name(), -1);
        GradientAdapter adapter4 = gradientAdapter;
        Intrinsics.checkNotNull(adapter4);
        adapter4.listener = new GradientItemClickListener(this);
        RecyclerView.Adapter adapter5 = gradientAdapter;
        Intrinsics.checkNotNull(adapter5);
        // Called after items, activity and selectedPosition are assigned, so the grid redraws with
        // all of them in place.
        adapter5.notifyDataSetChanged();
        // Paired with unregisterReceiver in onDestroy; the receiver only hears IS_GRADIENT while
        // this activity exists.
        registerReceiverCompat(gradientReceiver, new IntentFilter(KeyManageEnum.IS_GRADIENT.name()));
    }

    /**
     * Resets all four direction boxes and their icons to the normal drawables, then gives only the
     * passed box the selected background. The caller must pass one of the four boxes, and the
     * selected box's icon is left as the normal one.
     */
    public final void selectOrientation(LinearLayout linearLayout) {
        getBinding().imgTopBottom.setBackgroundResource(R.drawable.ic_box_normal_gradient);
        getBinding().imgBottomTop.setBackgroundResource(R.drawable.ic_box_normal_gradient);
        getBinding().imgLeftRight.setBackgroundResource(R.drawable.ic_box_normal_gradient);
        getBinding().imgRightLeft.setBackgroundResource(R.drawable.ic_box_normal_gradient);
        getBinding().ivTopBottom.setImageResource(R.drawable.ic_top_botton_icon_normal);
        getBinding().ivBottomTop.setImageResource(R.drawable.ic_bottom_top_icon_normal);
        getBinding().ivLeftRight.setImageResource(R.drawable.ic_left_right_icon_normal);
        getBinding().ivRightLeft.setImageResource(R.drawable.ic_right_left_icon_normal);
        linearLayout.setBackgroundResource(R.drawable.ic_box_select_gradient);
    }

    /**
     * Requires at least two colors; with fewer only a toast is shown and no preference changes.
     */
    public final void saveGradientColors(int[] selectedColors) {
        if (selectedColors.length >= 2) {
            // Comma separated list of the chosen colors
            StringBuilder joinTo = new StringBuilder();
            joinTo.append("");
            int count = 0;
            // Joins colors as decimal ints with commas, e.g. {-65536, -16776961} gives
            // "-65536,-16776961", the format onCreate parses back.
            for (int color : selectedColors) {
                if (++count > 1) {
                    joinTo.append(",");
                }
                joinTo.append(String.valueOf(color));
            }
            joinTo.append("");
            String sb = joinTo.toString();
            PreferenceHelper.writeString(this.current, KeyManageEnum.CCustomGColors.name(), sb);
            // Marks the background kind as "gradient_bg" and stores the current orientation;
            // CColorSelect is set to -1 alongside them.
            PreferenceHelper.writeString(this.current, KeyManageEnum.CMyKeyboardBackground.name(), "gradient_bg");
            PreferenceHelper.writeString(this.current, KeyManageEnum.CGradientOrientation.name(), this.orientation);
            PreferenceHelper.writeInt(this.current, KeyManageEnum.CColorSelect.name(), -1);
            Context activity8 = this.current;
            Intrinsics.checkNotNull(activity8);
            // Preferences are written before the broadcast so a receiver reading them sees the new
            // gradient; finish comes last.
            activity8.sendBroadcast(new Intent(KeyManageEnum.IS_GRADIENT.name()));
            Activity activity9 = this.current;
            Intrinsics.checkNotNull(activity9);
            activity9.finish();
            return;
        }
        Toast.makeText(this.current, "Add minimum 2 colors", Toast.LENGTH_SHORT).show();
    }

    /**
     * Two or more colors build a new GradientDrawable in the current orientation, e.g.
     * "left_right" with {red, blue} runs red on the left to blue on the right. One color tints the
     * preview's existing background, and none tints it with et_color.
     */
    public final void updatePreview(int[] selectedColors) {
        if (selectedColors.length >= 2) {
            if (Intrinsics.areEqual(this.orientation, "top_bottom")) {
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, selectedColors);
                this.gradientDrawable = gradientDrawable;
            } else if (Intrinsics.areEqual(this.orientation, "bottom_top")) {
                GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, selectedColors);
                this.gradientDrawable = gradientDrawable2;
            } else if (Intrinsics.areEqual(this.orientation, "left_right")) {
                GradientDrawable gradientDrawable3 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, selectedColors);
                this.gradientDrawable = gradientDrawable3;
            } else if (Intrinsics.areEqual(this.orientation, "right_left")) {
                GradientDrawable gradientDrawable4 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, selectedColors);
                this.gradientDrawable = gradientDrawable4;
            }
            // An orientation string outside the four keys builds nothing new, so the previously
            // stored drawable is reused here.
            GradientDrawable gradientDrawable5 = this.gradientDrawable;
            Intrinsics.checkNotNull(gradientDrawable5);
            // GradientDrawable corner radius is in pixels, so the rounding shrinks on denser
            // screens.
            gradientDrawable5.setCornerRadius(18.0f);
            getBinding().lyCGradientPreview.setBackground(this.gradientDrawable);
        } else if (selectedColors.length == 1) {
            // Tints whatever background the preview has now, which may be an earlier gradient
            // drawable rather than the layout's own.
            getBinding().lyCGradientPreview.getBackground().setTint(selectedColors[0]);
        } else {
            getBinding().lyCGradientPreview.getBackground().setTint(getResources().getColor(R.color.et_color));
        }
    }

    @Override
    public final void onBackPressed() {
        com.google.gson.internal.c_2.p(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registration at the end of onCreate.
        unregisterReceiver(this.gradientReceiver);
    }

    /**
     * Each call installs a new horizontal layout manager and points the adapter at the same
     * colorItems list, so later edits to that list appear after notifyDataSetChanged. It also
     * replaces the adapter's click listener.
     */
    public final void setupColorAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        getBinding().recyCustomGColor.setLayoutManager(linearLayoutManager);
        ColorAdapter colorAdapter = this.colorAdapter;
        Intrinsics.checkNotNull(colorAdapter);
        Intrinsics.checkNotNull(this.current);
        ArrayList<SelectionItem> arrayList = this.colorItems;
        Intrinsics.checkNotNull(arrayList);
        colorAdapter.items = arrayList;
        RecyclerView.Adapter colorAdapter2 = this.colorAdapter;
        Intrinsics.checkNotNull(colorAdapter2);
        colorAdapter2.notifyDataSetChanged();
        ColorAdapter colorAdapter3 = this.colorAdapter;
        Intrinsics.checkNotNull(colorAdapter3);
        colorAdapter3.listener = new ColorAdapter.OnColorItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                ArrayList<SelectionItem> arrayList = CBgGradientActivity.this.colorItems;
                Intrinsics.checkNotNull(arrayList);
                // The "AddColor" entry opens a picker starting at editboxcolor, and its positive
                // button goes to a CallbackAdapter bound to this activity.
                if (arrayList.get(position).key.equals("AddColor")) {
                    NeonBaseActivity activity = CBgGradientActivity.this.current;
                    ColorChangedListener colorListener = new ColorChangedListener(0);
                    CallbackAdapter callbacks = new CallbackAdapter(1, CBgGradientActivity.this);
                    ColorPickerBuilder builder = new ColorPickerBuilder(activity);
                    builder.setTitle("Choose Color");
                    int color = CBgGradientActivity.this.getResources().getColor(R.color.black);
                    builder.colorPicker.setColorEditTextColor(color);
                    int initialColor = CBgGradientActivity.this.getResources().getColor(R.color.editboxcolor);
                    builder.setInitialColor(initialColor);
                    ColorRenderer ColorRenderer = com.google.gson.internal.b_2.i(1);
                    builder.colorPicker.setRenderer(ColorRenderer);
                    builder.colorPicker.setDensity(12);
                    builder.setOnColorChanged(colorListener);
                    builder.setPositiveListener(callbacks);
                    DialogButtonListener buttonListener = new DialogButtonListener(0);
                    builder.dialogBuilder.setNegativeButton("cancel", buttonListener);
                    builder.create().show();
                    return;
                }
                ArrayList<SelectionItem> arrayList2 = CBgGradientActivity.this.colorItems;
                Intrinsics.checkNotNull(arrayList2);
                // For any other entry count is that item's color; the picker opens at it, and
                // GradientColorSelectListener gets the position and old color for the positive
                // button.
                int i3 = arrayList2.get(position).count;
                NeonBaseActivity activity2 = CBgGradientActivity.this.current;
                ColorPickerBuilder builder = new ColorPickerBuilder(activity2);
                builder.setTitle("Choose Color");
                int color = CBgGradientActivity.this.getResources().getColor(R.color.black);
                builder.colorPicker.setColorEditTextColor(color);
                int initialColor = i3;
                builder.setInitialColor(initialColor);
                ColorRenderer ColorRenderer = com.google.gson.internal.b_2.i(1);
                builder.colorPicker.setRenderer(ColorRenderer);
                builder.colorPicker.setDensity(12);
                NoOpActionListener colorListener2 = new NoOpActionListener();
                builder.setOnColorChanged(colorListener2);
                GradientColorSelectListener callbacks = new GradientColorSelectListener(CBgGradientActivity.this, position, i3);
                builder.setPositiveListener(callbacks);
                NoOpDialogClickListener2 cancelListener = new NoOpDialogClickListener2();
                builder.dialogBuilder.setNegativeButton("cancel", cancelListener);
                builder.create().show();
            }

            @Override
            public final void onColorRemoved(int position) {
                // Removal works by color value: with selectedColors {R, G, R}, removing either R
                // item drops the first R and leaves {G, R}, while the list item removed is the one
                // at position.
                int[] iArr = CBgGradientActivity.this.selectedColors;
                ArrayList<SelectionItem> arrayList = CBgGradientActivity.this.colorItems;
                Intrinsics.checkNotNull(arrayList);
                SelectionItem selectionItem = arrayList.get(position);
                int colorToRemove = selectionItem.count;
                // Only the first stored color equal to the removed one is dropped
                ArrayList<Integer> remaining = new ArrayList<>();
                boolean removed = false;
                for (int color : iArr) {
                    if (color != colorToRemove || removed) {
                        remaining.add(Integer.valueOf(color));
                    } else {
                        removed = true;
                    }
                }
                CBgGradientActivity.this.selectedColors = CollectionsKt.toIntArray(remaining);
                ArrayList<SelectionItem> arrayList2 = CBgGradientActivity.this.colorItems;
                Intrinsics.checkNotNull(arrayList2);
                // The item is removed from colorItems by position after selectedColors is rebuilt,
                // so both lists lose one entry.
                arrayList2.remove(position);
                RecyclerView.Adapter adapter = CBgGradientActivity.this.colorAdapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();
                // The preview is redrawn from the shortened colors: one color left gives a tint,
                // none gives et_color.
                CBgGradientActivity.this.updatePreview(CBgGradientActivity.this.selectedColors);
                // An empty color list hides both the preview and the apply button; any remaining
                // color shows them.
                if (!(CBgGradientActivity.this.selectedColors.length == 0 ? false : true)) {
                    CBgGradientActivity.this.getBinding().lyCGradientPreview.setVisibility(View.GONE);
                    CBgGradientActivity.this.getBinding().txCustomGrdientApply.setVisibility(View.GONE);
                } else {
                    CBgGradientActivity.this.getBinding().lyCGradientPreview.setVisibility(View.VISIBLE);
                    CBgGradientActivity.this.getBinding().txCustomGrdientApply.setVisibility(View.VISIBLE);
                }
            }
        };
    }
}
