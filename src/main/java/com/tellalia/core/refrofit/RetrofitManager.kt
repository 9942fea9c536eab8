/*
 * Builds the app's single Retrofit lazily, on the first createService, from the provider's OkHttp
 * settings, and sends every response through one converter. Tokens are watched on two paths: an
 * interceptor reads the response header and the converter reads the body's top-level field. Both
 * paths feed syncToken, which ignores a value equal to AppConfig.token. The converter parses the
 * body as JSON and maps it to the requested type with Gson. It turns a BaseResponseBean with a
 * nonzero code into LLException, so callers see a thrown error.
 */
package com.tellalia.core.refrofit

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tellalia.core.base.BaseResponseBean
import com.tellalia.core.utils.AppConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

/**
 * One Retrofit on LIRetrofitProvider's base URL and OkHttp settings. Answers are read with Gson; a
 * BaseResponseBean whose code is not 0 is thrown as LLException, and a token the answer carries
 * (header "token" or top-level field "token") goes to SyncTokenCallback.
 */
object RetrofitManager {

    private val gson = Gson()

    private val retrofit: Retrofit by lazy {
        val provider: RetrofitProvider = LIRetrofitProvider(Utils.getApp())
        val config = provider.provideOkHttpConfig(false)
        val client = OkHttpClient.Builder().apply {
            config.interceptors().forEach { addInterceptor(it) }
            // Runs for every response, before the body reaches the converter, so a header token is
            // synced even when the body later fails as LLException.
            addInterceptor { chain ->
                chain.proceed(chain.request()).also { syncToken(it.header("token")) }
            }
            config.networkInterceptors().forEach { addNetworkInterceptor(it) }
            config.dns?.let { dns(it) }
            config.trustManager()?.let { tm ->
                val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(tm), null) }
                sslSocketFactory(ssl.socketFactory, tm)
            }
            connectTimeout(config.connectTimeoutSeconds().toLong(), TimeUnit.SECONDS)
            readTimeout(config.readTimeoutSeconds().toLong(), TimeUnit.SECONDS)
            writeTimeout(config.writeTimeoutSeconds().toLong(), TimeUnit.SECONDS)
        }.build()
        Retrofit.Builder()
            .baseUrl(provider.provideBaseUrl())
            .client(client)
            .addConverterFactory(AnswerConverterFactory(gson))
            .build()
    }

    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    /**
     * An answer may carry its token twice (header and body); only a new one is passed on.
     */
    private fun syncToken(token: String?) {
        token?.takeIf { it != AppConfig.token }?.let(SyncTokenCallback)
    }

    /**
     * fastjson bodies go out as fastjson writes them; everything else goes through Gson.
     */
    private class AnswerConverterFactory(private val gson: Gson) : Converter.Factory() {

        private val gsonFactory = GsonConverterFactory.create(gson)

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            // fastjson's JSONObject and JSONArray both extend JSON, so either is sent as its own
            // JSON text with a UTF-8 JSON content type.
            if (JSON::class.java.isAssignableFrom(getRawType(type))) {
                return Converter<JSON, RequestBody> {
                    it.toJSONString().toRequestBody("application/json; charset=UTF-8".toMediaType())
                }
            }
            return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }

        /**
         * Accepts every response type and never delegates to Gson's response converter, so
         * Retrofit always reads bodies through this one.
         */
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            val json = body.use { JsonParser.parseString(it.string()) }
            syncToken((json as? JsonObject)?.get("token")?.takeIf { it.isJsonPrimitive }?.asString)
            val model: Any? = gson.fromJson(json, type)
            // Throwing here makes the call itself fail with LLException, which keeps the parsed
            // model for callers that need its fields.
            if (model is BaseResponseBean && model.code != 0) {
                throw LLException(model.code, model.message, model)
            }
            model
        }
    }
}
