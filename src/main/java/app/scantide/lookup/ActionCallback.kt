package app.scantide.lookup

/** The saved backend credentials and plan; the backend calls need both the email and the key. */
data class ActionCallback(val authEmail: String, val authApiKey: String, val dbType: String) {
    @JvmField val email = authEmail
    @JvmField val apiKey = authApiKey
    val id get() = email
    val secret get() = apiKey

    fun hasCredentials() = email.isNotBlank() && apiKey.isNotBlank()
    fun isEnabled() = hasCredentials()
    fun isAvailable() = hasCredentials()
    fun allowed() = hasCredentials()
    fun isComplete() = hasCredentials()
}
