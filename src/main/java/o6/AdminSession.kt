package o6

/** The signed-in admin whose repositories are listed: the value of its Authorization header. */
class AdminSession(val authorization: String)
