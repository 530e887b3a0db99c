package h6

/** The signed-in admin's authorization, sent as "<tokenType> <accessToken>". */
object AuthData {
    var tokenType = "Bearer"
    var accessToken = ""
}
