// Stand-in for the obfuscated Compose rememberPullRefreshState: the state is the pull-to-refresh container
// (o0.k_2.Pull) that the pullRefresh modifier puts the content in.
package a

object a_2 {
    @JvmStatic fun r(refreshing: Boolean, onRefresh: () -> Unit, composer: s0.j_2) = o0.k_2.Pull(composer.context, onRefresh)
}
