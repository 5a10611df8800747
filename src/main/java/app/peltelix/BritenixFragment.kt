package app.peltelix

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BritenixFragmentBinding
import app.britenix.BritenixAdapter
import app.settings.ui.ThemeBaseFragment
import app.ui.listeners.ToolbarClickListener
import app.billing.ViewBinder as ViewBindingUtils
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import keyboard.neon.newboard.ExtraKeyboadUtils
import keyboard.neon.newboard.TextArt.Model.BritenixDataModel
import org.json.JSONArray
import org.json.JSONException

class BritenixFragment : ThemeBaseFragment() {
    lateinit var britenixFragmentBinding: BritenixFragmentBinding
    var britenixList: ArrayList<BritenixDataModel>? = null
    var britenixListCopy: ArrayList<BritenixDataModel>? = null
    var adapter: BritenixAdapter? = null
    var currentPage = 1

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.britenix_fragment, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.lyNoBritenixFound
        val lyNoBritenixFound = ViewBindingUtils.findChildViewById(rootView, R.id.lyNoBritenixFound) as LinearLayout?
        if (lyNoBritenixFound != null) {
            // Updated before each lookup so the exception below names the first view that was
            // missing.
            missingId = R.id.recykaomoji
            val recykaomoji = ViewBindingUtils.findChildViewById(rootView, R.id.recykaomoji) as RecyclerView?
            if (recykaomoji != null) {
                missingId = R.id.txArtLoadMore
                val txArtLoadMore = ViewBindingUtils.findChildViewById(rootView, R.id.txArtLoadMore) as ImageView?
                if (txArtLoadMore != null) {
                    britenixFragmentBinding = BritenixFragmentBinding(
                        rootView as LinearLayout,
                        lyNoBritenixFound,
                        recykaomoji,
                        txArtLoadMore
                    )
                    britenixList = ArrayList()
                    britenixListCopy = ArrayList()
                    adapter = BritenixAdapter()
                    g()
                    val mLayoutManager = LinearLayoutManager(g(), RecyclerView.VERTICAL, false)
                    britenixFragmentBinding.recykaomoji.layoutManager = mLayoutManager
                    britenixFragmentBinding.recykaomoji.adapter = adapter
                    ExtraKeyboadUtils.loadJSONFromAsset(g(), "britenix1.json")?.let {
                        // A null or empty asset leaves both lists empty, which later shows the
                        // no-results layout.
                        if (it != "") {
                            loadKaomojis(it)
                        }
                    }
                    // Must run after loading so the adapter and the empty-state check see the
                    // parsed items.
                    populateAdapter()
                    britenixFragmentBinding.txArtLoadMore.setOnClickListener(ToolbarClickListener(7, this))
                    return britenixFragmentBinding.root
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    fun showListWithDelay(temBritenixList: ArrayList<BritenixDataModel>) {
        val handler = Handler(Looper.getMainLooper())
        // Checked 200 ms later on the main thread, reading the list as it is then.
        handler.postDelayed({
            britenixFragmentBinding.lyNoBritenixFound.visibility =
                if (temBritenixList.isEmpty()) View.VISIBLE else View.GONE
        }, 200)
    }

    /**
     * A malformed entry stops parsing: earlier items stay in both lists, the rest are skipped and
     * the error is only printed.
     */
    fun loadKaomojis(string: String) {
        try {
            val jsonArray = JSONArray(string)
            val length = jsonArray.length()
            for (i in 0 until length) {
                val britenixDataModel = BritenixDataModel()
                val jsonObject = jsonArray.getJSONObject(i)
                val content = jsonObject.getString("content")
                val name = jsonObject.getString("name")
                britenixDataModel.content = content
                britenixDataModel.britenixName = name
                britenixList!!.add(britenixDataModel)
                // The same instance goes into both lists, so a change to an item shows in each.
                britenixListCopy!!.add((britenixDataModel))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun populateAdapter() {
        // Requires onCreateView to have created the lists and adapter first.
        showListWithDelay(britenixList!!)
        val ctx = Q()
        adapter!!.updateData(ctx, britenixList!!, britenixListCopy!!)
        britenixFragmentBinding.recykaomoji.addOnScrollListener(scrollListener)
        adapter!!.notifyDataSetChanged()
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleItemCount: Int
            val pastVisibleItems: Int
            val totalItems: Int

            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

            visibleItemCount = linearLayoutManager.childCount
            totalItems = linearLayoutManager.getItemCount()
            // RecyclerView.NO_POSITION (-1) when nothing is laid out; the check below skips that
            // case.
            pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

            // True once the last item is on screen, e.g. 8 visible from position 42 of 50: 8 + 42
            // >= 50.
            if ((visibleItemCount + pastVisibleItems) >= totalItems) {
                //access the last position
                if (pastVisibleItems >= 0) {

                    var lastPage: Boolean = currentPage <= 2

                    if (lastPage)
                        // Only ever shown here; this file never hides it again.
                        britenixFragmentBinding.txArtLoadMore.visibility = View.VISIBLE
                }
            }
        }
    }
}
