/*
 * Lists languages with a flag, the language code and a checkbox image, and reports each tap to an
 * ItemSelectListener along with the item and its position. While checkmarkVisible is true, every
 * bound row hides its checkbox; the first handled tap clears it and shows the tapped row's
 * checkbox at once. The adapter never changes selectedPosition itself, so the listener's owner
 * must set it and refresh the adapter for the checked image to move.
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

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.language.LanguageItem;
import databinding.ListItemBinding;

public final class LanguageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<LanguageItem> languages = new ArrayList<>();
    /**
     * When true, every bound row hides its checkbox view; the first tap handled by a listener sets
     * it to false.
     */
    public boolean checkmarkVisible = true;
    public ItemSelectListener itemSelectListener;
    public int selectedPosition = 0;

    public interface ItemSelectListener {
        /**
         * Receives the tapped language and the position captured when its row was bound.
         */
        public abstract void onItemSelected(LanguageItem item, int position);
    }

    /**
     * Each position gets its own view type, so holders are never shared between positions.
     */
    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ListItemBinding listItemBinding = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new LanguageSelectViewHolder(listItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        LanguageSelectViewHolder languageSelectViewHolder = (LanguageSelectViewHolder) viewHolder;
        // Checked on every bind, so once the flag is cleared, each row shows its checkbox the next
        // time it is bound.
        if (checkmarkVisible) {
            languageSelectViewHolder.binding.checkImage.setVisibility(View.GONE);
        } else {
            languageSelectViewHolder.binding.checkImage.setVisibility(View.VISIBLE);
        }
        if (selectedPosition == position) {
            languageSelectViewHolder.binding.checkImage.setImageResource(R.drawable.ic_checkbox_select);
        } else {
            languageSelectViewHolder.binding.checkImage.setImageResource(R.drawable.ic_checkbox_unselect);
        }
        // The row label is the language's code field, not its name.
        languageSelectViewHolder.binding.nameText.setText(this.languages.get(position).code);
        languageSelectViewHolder.binding.flagImage.setImageResource(this.languages.get(position).flagResId);
        languageSelectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemSelectListener != null) {
                    checkmarkVisible = false;
                    // Only the tapped row's checkbox appears straight away; the other rows pick up
                    // the cleared flag when they are next bound.
                    languageSelectViewHolder.binding.checkImage.setVisibility(View.VISIBLE);
                    itemSelectListener.onItemSelected(languages.get(position), position);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    public static final class LanguageSelectViewHolder extends RecyclerView.ViewHolder {
        public ListItemBinding binding;

        public LanguageSelectViewHolder(ListItemBinding listItemBinding) {
            super(listItemBinding.root);
            this.binding = listItemBinding;
        }
    }
}
