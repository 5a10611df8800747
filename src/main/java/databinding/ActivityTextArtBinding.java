package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.example.neonkeyboardnew.Main.TabLayouts.TextArtTabLayout;

/**
 * Views of textart_activity that TextArtActivity and its listeners use. The listeners name some
 * views differently: the title row (lyTitle) is titleLayout or ivSearch, the search row with its
 * close button (lySearchBar) is searchLayout or ivClearSearch, the field is also inputText, and the
 * pager is also vpTextArt and viewPager.
 */
public final class ActivityTextArtBinding {
    public final LinearLayout root;
    public final EditText etTextArtSearch, inputText;
    public final ImageView icSearchClose, imgBack, imgSearch;
    public final LinearLayout lySearchBar, searchLayout, lyTitle, titleLayout;
    public final View ivClearSearch, ivSearch;
    public final TextArtTabLayout tablayoutTextart;
    public final ViewPager viewpagerTextart, vpTextArt, viewPager;

    public ActivityTextArtBinding(LinearLayout root, EditText etTextArtSearch, ImageView icSearchClose, ImageView imgBack,
                                  ImageView imgSearch, LinearLayout lySearchBar, LinearLayout lyTitle,
                                  TextArtTabLayout tablayoutTextart, ViewPager viewpagerTextart) {
        this.root = root;
        this.etTextArtSearch = this.inputText = etTextArtSearch;
        this.icSearchClose = icSearchClose;
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.lySearchBar = this.searchLayout = lySearchBar;
        this.ivClearSearch = lySearchBar;
        this.lyTitle = this.titleLayout = lyTitle;
        this.ivSearch = lyTitle;
        this.tablayoutTextart = tablayoutTextart;
        this.viewpagerTextart = this.vpTextArt = this.viewPager = viewpagerTextart;
    }
}
