/*
 * Supplies what a RetrofitProvider consumer reads: an OkHttp configuration built anew on each
 * call, and a base URL that a system property can override.
 */
package com.tellalia.core.refrofit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import okhttp3.Dns;
import okhttp3.Interceptor;

public class LIRetrofitProvider implements RetrofitProvider {
    private Context context;

    public LIRetrofitProvider(Context context) {
        // Keeping the application context rather than the one passed in avoids holding on to a
        // short-lived Activity.
        this.context = context.getApplicationContext();
    }


    @Override
    public OkHttpConfiguration provideOkHttpConfig(boolean isLog) {
        return new OkHttpConfiguration() {
            @Override
            public List<Interceptor> interceptors() {
                // A fresh list is built on every call, with DomainSwitchInterceptor placed ahead
                // of CommonHeadersInterceptor in the order handed to the consumer.
                List<Interceptor> interceptors = new ArrayList<>();
                interceptors.add(new DomainSwitchInterceptor());
                interceptors.add(new CommonHeadersInterceptor());
                return interceptors;
            }

            @Override
            public List<Interceptor> networkInterceptors() {
                return new ArrayList<>();
            }

            @Override
            public Dns getDns() {
                return null;
            }

            @Override
            public int connectTimeoutSeconds() {
                // Connect, read and write timeouts are all 60 seconds.
                return 60;
            }

            @Override
            public int readTimeoutSeconds() {
                return 60;
            }

            @Override
            public int writeTimeoutSeconds() {
                return 60;
            }

            @Override
            public X509TrustManager trustManager() {
                return null;
            }
        };
    }

    @Override
    public String provideBaseUrl() {
        // Returns the fixed default unless System.setProperty has set jijie.api.baseUrl earlier.
        return System.getProperty("jijie.api.baseUrl", "https://api.service.example/");
    }
}
