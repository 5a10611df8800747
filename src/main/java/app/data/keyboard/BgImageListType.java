package app.data.keyboard;

import app.model.BackgroundCategory;

import java.util.ArrayList;

/**
 * loadBgStoreImageList calls getType() on this to deserialize ArrayList<BackgroundCategory>.
 */
class BgImageListType extends ad.a_2<ArrayList<BackgroundCategory>> {
}
