/*
 * An app row of MyAppsAdapter, known only by its name.
 */
package myapps

data class MyAppItem(val name: String)
