package h6

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The back end's address and the app's credentials for a master token. */
object ApiClient {
    /** Points at the back end on this machine by default; the service is rebuilt when it changes. */
    var baseUrl = "http://localhost:8089/"
    var clientId = "oreason-demo-app"
    var clientSecret = "demo-secret-7f3a"

    private var service: ApiService? = null
    private var serviceUrl: String? = null

    @Synchronized
    fun getService(): ApiService {
        if (service == null || serviceUrl != baseUrl) {
            serviceUrl = baseUrl
            service = Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
        }
        return service!!
    }
}
