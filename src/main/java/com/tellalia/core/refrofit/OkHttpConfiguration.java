/*
 * Settings that RetrofitManager reads once while building its OkHttpClient. Timeouts are whole
 * seconds, and both interceptor lists are iterated, so neither may be null.
 */
package com.tellalia.core.refrofit;

import java.util.List;

import javax.net.ssl.X509TrustManager;

import okhttp3.Dns;
import okhttp3.Interceptor;

/**
 * OkHttp settings. A null Dns or trust manager keeps OkHttp's default.
 */
public interface OkHttpConfiguration {

    List<Interceptor> interceptors();

    List<Interceptor> networkInterceptors();

    Dns getDns();

    int connectTimeoutSeconds();

    int readTimeoutSeconds();

    int writeTimeoutSeconds();

    X509TrustManager trustManager();
}
