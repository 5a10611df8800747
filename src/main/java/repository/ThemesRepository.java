package repository;

import android.content.Context;

import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * The user's own keyboards ("My creation"), kept as a JSON list under "createdNeonList" in the
 * one preference store.
 */
public final class ThemesRepository {

    private ThemesRepository() {
    }

    /** A new list on each call; empty when nothing is stored or the stored text does not parse. */
    public static ArrayList<ThemesModel> loadThemes(Context context) {
        String json = PreferenceManager.readString(context, "createdNeonList", "");
        ArrayList<ThemesModel> themes = null;
        if (json != null && json.length() > 0) {
            try {
                themes = new Gson().fromJson(json, new TypeToken<ArrayList<ThemesModel>>() { }.getType());
            } catch (JsonSyntaxException | NumberFormatException ignored) {
            }
        }
        return themes != null ? themes : new ArrayList<>();
    }

    public static void saveThemes(List<ThemesModel> themes, Context context) {
        PreferenceManager.writeString(context, "createdNeonList", new Gson().toJson(themes));
    }
}
