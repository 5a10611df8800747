/*
 * Shows language entries in a RecyclerView and turns a row tap into a confirmation dialog on the
 * hosting LanguageActivity. Each row gets a name, a flag and a check mark. The check mark is
 * recomputed on every bind from two stored preferences. A tap does something only when listener is
 * set. The adapter reaches the activity through that listener; the activity then holds the tapped
 * position and the dialog's confirm and cancel handlers.
 */
package app.language;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.Main.MainActivities.LanguageActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.listeners.LanguageCallback;
import app.listeners.LanguageDialogClickListener;
import app.listeners.LanguageSaveClickListener;
import app.prefs.PreferenceHelper;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<LanguageEntry> items = new ArrayList<>();
    public Context context;
    /**
     * Taps are ignored while this is null. The click handler casts it to LanguageCallback, so any
     * other implementation throws ClassCastException on tap.
     */
    public LanguageSelectListener listener;

    public LanguageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.language_list_cell, parent, false);
        return new LanguageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        // onCreateViewHolder only creates LanguageViewHolder, so in practice every holder passes
        // this check.
        if(!(vHolder instanceof LanguageViewHolder))return;
        LanguageViewHolder holder = (LanguageViewHolder)vHolder;
        holder.nameText.setText(items.get(position).name);
        holder.flagImage.setImageResource(items.get(position).flagResId);


        // A row is checked only when active_system_Language (default true) is false and the entry
        // code equals language_key (default qwerty). For example, flag false with saved key fr
        // marks entry fr. Entry en, or a true flag, shows the empty box.
        if(PreferenceHelper.getBoolean(context,"active_system_Language",true)||!items.get(position).code.equals(PreferenceHelper.getString(context,"language_key","qwerty"))) {
            holder.checkImage.setImageResource(R.drawable.ic_checkbox_unselect);
        }else {
            holder.checkImage.setImageResource(R.drawable.ic_checkbox_select);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                if(listener!=null) {
                    LanguageActivity languageActivity = ((LanguageCallback) listener).activity;
                    // The tapped index is stored on the activity, which is the only object the
                    // dialog listeners below receive.
                    languageActivity.selectedLanguagePos = position;
                    // Choosing a specific language switches system-language mode off: the stored
                    // flag becomes false, which the check-mark test reads on later binds, and the
                    // toggle shows its off icon.
                    if (languageActivity.systemLanguageActive) {
                        PreferenceHelper.putBoolean(languageActivity, "active_system_Language", false);
                        languageActivity.systemLanguageToggle.setImageResource(R.drawable.ic_tgloff);
                    }
                    // Ask the user to confirm the language switch
                    languageActivity.confirmDialog = new Dialog(languageActivity);
                    // The dialog closes on back or an outside touch, and fills the screen over a
                    // translucent black window background.
                    languageActivity.confirmDialog.setCanceledOnTouchOutside(true);
                    languageActivity.confirmDialog.setCancelable(true);
                    languageActivity.confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(languageActivity.getColor(R.color.black_trans_color)));
                    languageActivity.confirmDialog.setContentView(R.layout.keyboard_language_confirmdilaog);
                    languageActivity.confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    TextView confirmText = languageActivity.confirmDialog.findViewById(R.id.tx_confirm);
                    TextView cancelText = languageActivity.confirmDialog.findViewById(R.id.tx_cancel);
                    confirmText.setOnClickListener(new LanguageSaveClickListener(languageActivity));
                    cancelText.setOnClickListener(new LanguageDialogClickListener(languageActivity));
                    languageActivity.confirmDialog.show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until items is filled, since it starts empty.
        return items.size();
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagImage;
        public TextView nameText;
        public ImageView checkImage;

        public LanguageViewHolder(View itemView) {
            super(itemView);

            flagImage = itemView.findViewById(R.id.img_country_flag);
            nameText = itemView.findViewById(R.id.tx_languagename);
            checkImage = itemView.findViewById(R.id.tgl_language);
        }
    }

    /**
     * Declares nothing; the click handler needs the instance to be a LanguageCallback.
     */
    public interface LanguageSelectListener{
    }
}
