/*
 * The public getters are synchronized and each calls load first, so the file is parsed on the
 * first request and then served from the two static caches. getNewsList hands out the same films
 * as getModels. Image categories become models that carry only a picture path, and getModelsByType
 * and search filter the cached films.
 */
package ralmevik.iyhgb.vyhda.data;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralmevik.iyhgb.vyhda.App;
import ralmevik.iyhgb.vyhda.entity.DataModel;

/**
 * Bundled film and image data from assets/data.json, read once and cached. Every getter returns a
 * fresh list that shares the cached models.
 */
public class DataRepository {
    private static final String FILE = "data.json";

    /**
     * Null until a load succeeds; load treats it as its done flag, so it is assigned last.
     */
    private static List<DataModel> films;
    /**
     * Maps a category name to the image models built from that category's paths.
     */
    private static Map<String, List<DataModel>> images;

    /**
     * Gson target for the file: a "films" array of film models and an "images" object mapping each
     * category to a list of paths.
     */
    private static class DataFile {
        List<DataModel> films;
        Map<String, List<String>> images;
    }

    private DataRepository() {
    }

    /**
     * Not synchronized itself; it relies on each caller holding the class lock, which all the
     * synchronized getters do.
     */
    private static void load() {
        if (films != null) {
            return;
        }
        DataFile data;
        try (Reader reader = new InputStreamReader(App.getContext().getAssets().open(FILE),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, DataFile.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + FILE, e);
        }
        Map<String, List<DataModel>> imageMap = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : data.images.entrySet()) {
            List<DataModel> models = new ArrayList<>();
            for (String path : entry.getValue()) {
                DataModel model = new DataModel();
                // Image entries have no title of their own; only img carries data.
                model.title = "";
                model.img = path;
                models.add(model);
            }
            imageMap.put(entry.getKey(), models);
        }
        images = imageMap;
        films = data.films;
    }

    public static synchronized List<DataModel> getModels() {
        load();
        return new ArrayList<>(films);
    }

    /**
     * Same data as getModels: the news items are the films.
     */
    public static List<DataModel> getNewsList() {
        return getModels();
    }

    /**
     * Returns an empty list for a category the file does not have.
     */
    public static synchronized List<DataModel> getImageList(String category) {
        load();
        List<DataModel> list = images.get(category);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /**
     * Matches whole genres of movieType, which joins them with "/".
     */
    public static synchronized List<DataModel> getModelsByType(String type) {
        load();
        List<DataModel> result = new ArrayList<>();
        for (DataModel model : films) {
            if (model.movieType == null) {
                continue;
            }
            // Example: movieType "Drama / Crime" splits into "Drama " and " Crime", which trim to
            // match type "Crime"; "Crim" matches nothing, since only whole genres count.
            for (String genre : model.movieType.split("/")) {
                if (genre.trim().equals(type)) {
                    result.add(model);
                    // Stops at the first match, so a film that lists a genre twice is added once.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Matches title, des, directors, actors or movieType; a null keyword matches nothing.
     */
    public static synchronized List<DataModel> search(String keyword) {
        load();
        List<DataModel> result = new ArrayList<>();
        if (keyword == null) {
            return result;
        }
        for (DataModel model : films) {
            // Plain case-sensitive substring tests; an empty keyword is contained in every
            // non-null field, so it returns each film that has at least one such field.
            if (contains(model.title, keyword) || contains(model.des, keyword)
                    || contains(model.directors, keyword) || contains(model.actors, keyword)
                    || contains(model.movieType, keyword)) {
                result.add(model);
            }
        }
        return result;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}
