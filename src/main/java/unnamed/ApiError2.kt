/*
 * Holds an error's code, message and domain read from the JSON keys Code, Message and Domain, and
 * exposes them through getters.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class ApiError2(
    @SerializedName("Code")
    private val code: Int,
    @SerializedName("Message")
    private val message: String,
    @SerializedName("Domain")
    private val domain: String
) : BaseResponse(5) {

    fun getErrorCode(): Int? = code

    fun getErrorDomain(): String = domain

    fun getErrorMessage(): String = message

    /**
     * Configures a kh6 builder with lt5.e and flag e, then returns what com.google.gson.a built
     * from it yields from j for this object.
     */
    override fun toString(): String {
        val builder = kh6()
        val policy = lt5.e
        Objects.requireNonNull(policy)
        builder.i = policy
        builder.e = true
        return com.google.gson.a(builder).j(this)
    }
}
