package app.category.ui

/** How the category grid looks: whether images use the default (crop) scale, and its number of columns. */
class CategoryStyle(
    val useDefaultScale: Boolean = true,
    val columns: Int = 2
)
