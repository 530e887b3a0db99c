package core

/** Held by BaseFragment; nothing calls on it yet. */
class RetryHelper
