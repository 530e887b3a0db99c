/*
 * One callback with no arguments, onSearchCleared, for implementers.
 */
package myapps

interface MyAppsListener {
    fun onSearchCleared()
}
