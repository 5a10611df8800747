package app.britenix

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import keyboard.neon.newboard.TextArt.Model.BritenixDataModel
import java.util.Locale

/**
 * filteredItems is what the list shows and items is the full set the filter searches. Both stay
 * null until updateData, and counting or binding before then throws.
 */
class BritenixAdapter : RecyclerView.Adapter<BritenixAdapter.ViewHolder>(), Filterable {
    var context: Context? = null
    var filteredItems: ArrayList<BritenixDataModel>? = null
    var items: ArrayList<BritenixDataModel>? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val copyButton: TextView = this.itemView.findViewById(R.id.txBritenixCopy)!!
        val britenix: TextView = this.itemView.findViewById(R.id.txBritenix)!!
        val name: TextView = this.itemView.findViewById(R.id.txBritenixName)!!
    }

    inner class BritenixFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // z turns true once the first non-blank character is found; from then on the loop
            // moves length backward instead of i2 forward.
            var z = false
            val charSequence2 = constraint.toString()
            var length: Int = charSequence2.lowercase(Locale.getDefault()).length - 1
            var i = 0
            var i2 = 0
            // Trims characters up to and including spaces from both ends
            while (i <= length) {
                var i3: Int
                if (charSequence2.lowercase(Locale.getDefault()).get(if (!z) i else length).code <= 32) {
                    i3 = 1
                } else {
                    i3 = 0
                }
                if (!z) {
                    if (i3 == 0) {
                        z = true
                    } else {
                        i2++
                    }
                } else if (i3 == 0) {
                    break
                } else {
                    length--
                }
                i = i2
            }
            // Example: "  Happy " gives i2 = 2 and length = 6, so the query is "happy". An empty
            // or all-blank query yields "", which matches every item.
            val charSequence3: CharSequence = charSequence2.lowercase(Locale.getDefault()).subSequence(i2, length + 1).toString()
            val arrayList = ArrayList<BritenixDataModel>()
            // Case-insensitive substring match on the name only, not the britenix text.
            for (tModel in items!!) {
                if (tModel.britenixName.lowercase(Locale.getDefault()).contains(charSequence3)) {
                    arrayList.add(tModel)
                }
            }
            val filterResults = FilterResults()
            filterResults.values = arrayList
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            if (results.values != null) {
                this@BritenixAdapter.filteredItems = ArrayList()
                this@BritenixAdapter.filteredItems!!.addAll(results.values as Collection<BritenixDataModel>)
            }
            this@BritenixAdapter.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.britenix.text = filteredItems!!.get(i).content
        holder.name.text = filteredItems!!.get(i).britenixName
        holder.copyButton.setOnClickListener(CopyClickListener(this, i))
    }

    fun updateData(context2: Context?, arrayList: ArrayList<BritenixDataModel>?, newItems: ArrayList<BritenixDataModel>?) {
        this.context = context2
        // Both lists are copied, so later changes to the caller's lists are not seen; a null
        // argument throws from the ArrayList copy constructor.
        this.filteredItems = ArrayList(arrayList)
        this.items = ArrayList(newItems)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return BritenixFilter()
    }

    override fun getItemCount(): Int {
        return filteredItems!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.britenix_cell, parent, false))
    }
}
