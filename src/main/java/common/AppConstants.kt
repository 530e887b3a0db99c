package common

import h6.ErrorCode

object AppConstants {
    /** The app key in use: the one read at start, or the new master token once it is saved. */
    val appId: String get() = ErrorCode.savedKey
}
