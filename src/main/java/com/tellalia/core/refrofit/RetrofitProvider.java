/*
 * Declares the two calls an implementation must answer, one of them taking an isLog flag.
 */
package com.tellalia.core.refrofit;

/**
 * Supplies RetrofitManager with its base URL and OkHttp settings.
 */
public interface RetrofitProvider {

    OkHttpConfiguration provideOkHttpConfig(boolean isLog);

    String provideBaseUrl();
}
