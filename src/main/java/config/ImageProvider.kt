/*
 * Returns the resource id of the img_no_internet drawable.
 */
package config

import app.oreason.android.R

object ImageProvider {
    @JvmStatic
    fun noInternetImage(): Int = R.drawable.img_no_internet
}
