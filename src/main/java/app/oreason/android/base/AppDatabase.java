/*
 * Declares a Room database with posts and attributes tables, built once per process through a
 * synchronized lazy accessor. Its converters turn each list or map column into Gson JSON text on
 * write and parse it back on read, and null passes through unchanged in both directions.
 */
package app.oreason.android.base;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.list.AttributeEntity;
import app.list.PostEntity;
import app.oreason.android.network.response.ContentItem;
import app.oreason.android.network.response.Values;

/** The app's database: the posts cache. */
@Database(entities = {PostEntity.class, AttributeEntity.class}, version = 1, exportSchema = false)
@TypeConverters(AppDatabase.Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    // Set only inside the synchronized getInstance, then shared by every later caller.
    private static AppDatabase instance;

    public abstract PostDao postDao();

    // synchronized stops two threads from both seeing null and building two databases. The
    // application context keeps the singleton from holding a shorter-lived context.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
        }
        return instance;
    }

    /** Lists and maps are stored as their JSON text. */
    public static class Converters {
        /**
         * One Gson instance serves all converters.
         */
        private static final Gson gson = new Gson();

        /**
         * The TypeToken carries the full generic type, so Gson builds typed elements such as
         * ContentItem instead of generic maps.
         */
        private static <T> T read(String json, TypeToken<T> type) {
            return json == null ? null : gson.fromJson(json, type.getType());
        }

        @TypeConverter
        public static String fromContent(List<ContentItem> value) {
            return value == null ? null : gson.toJson(value);
        }

        @TypeConverter
        public static List<ContentItem> toContent(String json) {
            return read(json, new TypeToken<List<ContentItem>>() {});
        }

        @TypeConverter
        public static String fromStrings(List<String> value) {
            // For example, a list of "a" and "b" is stored as the text ["a","b"], and toStrings
            // reads it back.
            return value == null ? null : gson.toJson(value);
        }

        @TypeConverter
        public static List<String> toStrings(String json) {
            return read(json, new TypeToken<List<String>>() {});
        }

        @TypeConverter
        public static String fromStringLists(Map<String, List<String>> value) {
            // For example, a map from "size" to a list of "S" and "M" becomes {"size":["S","M"]}.
            return value == null ? null : gson.toJson(value);
        }

        @TypeConverter
        public static Map<String, List<String>> toStringLists(String json) {
            return read(json, new TypeToken<Map<String, List<String>>>() {});
        }

        @TypeConverter
        public static String fromValues(ArrayList<Values> value) {
            return value == null ? null : gson.toJson(value);
        }

        @TypeConverter
        public static ArrayList<Values> toValues(String json) {
            return read(json, new TypeToken<ArrayList<Values>>() {});
        }
    }
}
