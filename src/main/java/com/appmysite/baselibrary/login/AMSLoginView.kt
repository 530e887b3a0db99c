package com.appmysite.baselibrary.login

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.oreason.android.R

/**
 * The sign-in form. It first asks for the email only; once the user is verified, passwordStep shows
 * the password step and signUp makes it a sign-up instead of a sign-in. updateForm() redraws the
 * form for the flags.
 */
class AMSLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Receives the form's actions. */
    interface LoginListener {
        fun onVerifyUser(email: String)
        fun onLogin(email: String, password: String)
        fun onRegister(email: String, password: String)
        fun onForgotPassword(email: String, newPassword: String)
        fun onFacebookSignIn(accessToken: String)
    }

    var loginListener: LoginListener? = null

    /** Show the password step. */
    var passwordStep = false

    /** Sign up rather than sign in. */
    var signUp = false

    val emailField = EditText(context).apply { setHint(R.string.login_email) }
    val passwordField = EditText(context).apply {
        setHint(R.string.login_password)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
    val actionButton = Button(context)
    val forgotPasswordButton = Button(context).apply { setText(R.string.login_forgot_password) }
    val facebookButton = Button(context).apply { setText(R.string.login_facebook) }

    init {
        orientation = VERTICAL
        listOf(emailField, passwordField, actionButton, forgotPasswordButton, facebookButton).forEach { addView(it) }
        actionButton.setOnClickListener {
            val email = emailField.text.toString()
            val password = passwordField.text.toString()
            when {
                !passwordStep -> loginListener?.onVerifyUser(email)
                signUp -> loginListener?.onRegister(email, password)
                else -> loginListener?.onLogin(email, password)
            }
        }
        forgotPasswordButton.setOnClickListener {
            loginListener?.onForgotPassword(emailField.text.toString(), passwordField.text.toString())
        }
        // Facebook's own sign-in page is not part of the app: the text in the email field stands for
        // the access token that page hands back.
        facebookButton.setOnClickListener { loginListener?.onFacebookSignIn(emailField.text.toString()) }
        updateForm()
    }

    fun updateForm() {
        passwordField.visibility = if (passwordStep) View.VISIBLE else View.GONE
        forgotPasswordButton.visibility = if (passwordStep && !signUp) View.VISIBLE else View.GONE
        actionButton.setText(if (!passwordStep) R.string.login_continue else if (signUp) R.string.login_sign_up else R.string.login_sign_in)
    }
}
