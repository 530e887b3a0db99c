/*
 * Room DAO caching posts and attributes: inserts overwrite rows with the same key, posts are read
 * through caller-built SQL, and attributes and the post count through fixed queries.
 */
package app.oreason.android.base;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import app.list.AttributeEntity;
import app.list.PostEntity;

/** The posts cache: a fetched post or attribute replaces the one with its id. */
@Dao
public interface PostDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPosts(List<PostEntity> posts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAttributes(List<AttributeEntity> attributes);

    /**
     * Filtering and paging are whatever the passed query holds.
     */
    @RawQuery
    List<PostEntity> queryPosts(SupportSQLiteQuery query);

    @Query("SELECT * FROM attributes")
    List<AttributeEntity> getAttributes();

    @Query("SELECT COUNT(*) FROM posts")
    int getPostCount();
}
