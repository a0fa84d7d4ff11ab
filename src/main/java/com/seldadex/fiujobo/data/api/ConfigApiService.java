/*
 * Retrofit interface with one GET call whose full target is passed at call time through @Url. An
 * absolute URL there overrides the base URL. The trailing Continuation is how a Kotlin suspend
 * function appears from Java, and the raw Response lets callers check the HTTP status.
 */
package com.seldadex.fiujobo.data.api;

import com.seldadex.fiujobo.data.model.ConfigResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

public interface ConfigApiService {
    @GET
    Object getConfig(@Url String url, Continuation<? super Response<ConfigResponse>> continuation);
}
