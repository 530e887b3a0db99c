// Stand-in for the Facebook SDK's sign-in result (the sign-in service is not rebuilt here).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
