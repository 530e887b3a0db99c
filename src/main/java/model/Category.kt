package model

/** A category or tag the base library's tag and category views show: its name and image. */
data class Category(val name: String? = null, val image: String? = null)
