package unnamed

/**
 * EventBus message of the login screen's social buttons: [isSocialLogin] marks a social login
 * request, [google] the Google button and [linkedIn] the other provider's button (the Microsoft
 * button sends it).
 */
data class LoginFragmentDialogMessageEvent(
    val isSocialLogin: Boolean,
    val google: Boolean,
    val linkedIn: Boolean
)
