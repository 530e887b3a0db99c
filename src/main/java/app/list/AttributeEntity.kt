package app.list

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.oreason.android.network.response.Values

/** A cached post attribute with its values (stored as JSON). */
@Entity(tableName = "attributes")
class AttributeEntity(
    @PrimaryKey val id: String,
    val label: String?,
    val icon_name: String?,
    val values: ArrayList<Values>?
)
