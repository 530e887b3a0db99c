package h6

import app.oreason.android.network.response.settingsResponse.AppMonetizationData

/** Orders ad units by their position; units without one come last. */
class AppMonetizationComparator : Comparator<AppMonetizationData> {
    override fun compare(a: AppMonetizationData, b: AppMonetizationData): Int =
        (a.position ?: Int.MAX_VALUE).compareTo(b.position ?: Int.MAX_VALUE)
}
