// Stand-in for the datatransport event store's schema manager under its shrunk name: the SQLite
// helper of the database with that name at that schema version (the event tables are not rebuilt).
package bb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class y_2(context: Context, version: Int, name: String) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
