/*
 * Gson type token that lets a JSON array deserialize into an ArrayList of BackgroundCategory
 * objects.
 */
package app.data.keyboard;

import app.model.BackgroundCategory;

import java.util.ArrayList;

class BgImageListType extends com.google.gson.reflect.TypeToken<ArrayList<BackgroundCategory>> {
}
