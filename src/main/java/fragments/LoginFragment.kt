package fragments

/** The sign-in screen as Skip on the getting-started screen shows it. */
class LoginFragment : AuthFragment()
