/*
 * Lists languages with a flag, a name and a checkbox image, checking the row whose position equals
 * selectedPosition. SelectListener declares no methods, so a tap uses it only as a flag and a
 * handle: the listener is cast to BoundLambda and its owner to AppLanguagesActivity. That activity
 * is then marked as having a language selected, and its adapter's selection is moved to the tapped
 * row and refreshed.
 */
package keyboard.theme.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.Main.MainActivities.AppLanguagesActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.language.LanguageItem;
import databinding.ListItemBinding;
import lambdas.BoundLambda;

public final class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<LanguageItem> languages = new ArrayList<>();
    public SelectListener selectListener;
    public int selectedPosition = 0;

    public interface SelectListener {
    }

    /**
     * Returning the position as the view type gives each row its own type, so RecyclerView never
     * reuses a holder from one position at another.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ListItemBinding listItemBinding = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new LanguageViewHolder(listItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        // The selection is drawn by swapping between the checked and unchecked drawables rather
        // than by changing visibility.
        if (selectedPosition == position) {
            languageViewHolder.binding.checkImage.setImageResource(R.drawable.ic_checkbox_select);
        } else {
            languageViewHolder.binding.checkImage.setImageResource(R.drawable.ic_checkbox_unselect);
        }
        languageViewHolder.binding.nameText.setText(this.languages.get(position).name);
        languageViewHolder.binding.flagImage.setImageResource(this.languages.get(position).flagResId);
        languageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until selectListener is set; once it is set, it must be a
                // BoundLambda whose owner is an AppLanguagesActivity, or the casts below throw.
                if (selectListener != null) {
                    LanguageItem selectedItem = languages.get(position);
                    // The listener is bound to the hosting languages screen; update its selection directly
                    AppLanguagesActivity activity = (AppLanguagesActivity) ((BoundLambda) selectListener).owner;
                    activity.languageSelected = true;
                    // The new selection is written to the activity's adapter field and that
                    // adapter is refreshed, which redraws the checkboxes it shows.
                    activity.adapter.selectedPosition = position;
                    activity.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ListItemBinding binding;

        public LanguageViewHolder(ListItemBinding listItemBinding) {
            super(listItemBinding.root);
            this.binding = listItemBinding;
        }
    }

}
