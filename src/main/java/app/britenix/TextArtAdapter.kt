/*
 * Shows text-art categories in a RecyclerView, each row with its name and an add or added label,
 * and narrows the list by a search string. setArts must run before binding, because it stores the
 * Activity used for strings and preferences. It also copies the shown list and the full list, then
 * refreshes the view. The filter searches the full list but replaces only the shown list. Tapping
 * a row passes its position in the shown list to the listener.
 */
package app.britenix

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference
import keyboard.neon.newboard.TextArt.Model.TextArtModel
import androidx.fragment.app.FragmentActivity
import java.util.Locale

class TextArtAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var allArts = ArrayList<TextArtModel>()
    @JvmField var filteredArts = ArrayList<TextArtModel>()
    lateinit var context: Activity
    @JvmField var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.textart_cell, parent, false)

        return ArtViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are indexed into filteredArts, so what is displayed follows the latest filter
        // result and not allArts.
        val currentItem = filteredArts[position]
        val viewHolder = holder as ArtViewHolder
        viewHolder.nameView.text = currentItem.categoryName
        val arrayTextArt = ConstantUtilsPreference.getTextArtAddedTheme(context)
        // A row counts as added only when the stored array holds this category's name at the index
        // given by its priority. For example, priority 2 with stored[2] equal to the name shows
        // the added label.
        if (arrayTextArt != null && arrayTextArt.size > 0 && arrayTextArt[currentItem.priority] == currentItem.categoryName) {
            viewHolder.addedView.text = context.getString(R.string.added)
            viewHolder.addedView.setBackgroundResource(R.drawable.add_unselected_bg)
        } else {
            viewHolder.addedView.text = context.getString(R.string.add)
            viewHolder.addedView.setBackgroundResource(R.drawable.add_selected_bg)
        }
        holder.itemView.setOnClickListener {
            // The position is captured at bind time and indexes filteredArts, so the listener gets
            // an index into the filtered list, not into allArts.
            listener?.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return filteredArts.size
    }

    override fun getFilter(): Filter {
        return ArtFilter()
    }

    fun setArts(context: FragmentActivity, artList: ArrayList<TextArtModel>, list: ArrayList<TextArtModel>) {
        this.context = context
        // Both lists are copied, so later changes to the caller's lists reach the adapter only
        // through another setArts call.
        this.filteredArts = ArrayList(artList)
        this.allArts = ArrayList(list)
        notifyDataSetChanged()
    }

    class ArtViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.txArtName)!!
        val addedView: TextView = itemView.findViewById(R.id.textArtAdded)!!
    }

    private inner class ArtFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {
            var constraint = constraint
            val filteredList: MutableList<TextArtModel> = ArrayList<TextArtModel>()
            // The trimmed query is lowercased before a substring match, so " Love " becomes "love"
            // and matches "Lovely". An empty query matches every category and restores the full
            // list.
            constraint = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
            for (art in allArts) {
                if (art.categoryName.lowercase(Locale.getDefault())
                        .contains(constraint.toString())
                ) {
                    filteredList.add(art)
                }
            }

            val results = FilterResults()
            results.values = filteredList
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // When results.values is null the shown list stays as it was, yet the view is still
            // refreshed.
            if (results.values != null) {
                filteredArts = ArrayList()
                filteredArts.addAll(results.values as Collection<TextArtModel>)
            }
            notifyDataSetChanged()
        }
    }
}
