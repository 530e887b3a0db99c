package app.oreason.android.network.response.settingsResponse

/** The app's settings document, stored as JSON under "settingsData". */
data class SettingsResponse(
    var _id: String? = null,
    var init_updated_at: String? = null,
    var general1: General1? = null,
    var appMonetizationData: List<AppMonetizationData>? = null
)

data class General1(
    var default_language: String? = null,
    var force_app_to_update_latest_version: Int? = null,
    var login_settings: LoginSettings? = null
)

data class LoginSettings(var user_registration_allowed_bool: Int? = null)

/** One ad unit; entries are shown in the order of their position. */
data class AppMonetizationData(
    var type: String? = null,
    var adStatus: String? = null,
    var androidAdUnitId: String? = null,
    var position: Int? = null
)
