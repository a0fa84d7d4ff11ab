/*
 * Retrofit interface for the player_api.php endpoint, resolved against the service's base URL.
 * Every call sends username and password as query parameters. All calls except login also pass an
 * action string chosen by the caller to pick the operation, plus a category or item id where one
 * applies. Each method is a Kotlin suspend function, shown by its trailing Continuation, and
 * returns the raw Response so the caller can check the status before reading the parsed body.
 */
package com.seldadex.fiujobo.data.api;

import com.seldadex.fiujobo.data.model.Category;
import com.seldadex.fiujobo.data.model.EpgResponse;
import com.seldadex.fiujobo.data.model.LiveStream;
import com.seldadex.fiujobo.data.model.LoginResponse;
import com.seldadex.fiujobo.data.model.Movie;
import com.seldadex.fiujobo.data.model.MovieDetails;
import com.seldadex.fiujobo.data.model.Series;
import com.seldadex.fiujobo.data.model.SeriesDetails;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface XtreamApiService {
    /**
     * Sends only the credentials, with no action parameter, and parses the reply as a
     * LoginResponse.
     */
    @GET("player_api.php")
    Object login(@Query("username") String username, @Query("password") String password, Continuation<? super Response<LoginResponse>> continuation);

    /**
     * The live, VOD and series category calls have the same shape and differ only in the caller's
     * action value.
     */
    @GET("player_api.php")
    Object getLiveCategories(
        @Query("username") String username,
        @Query("password") String password,
        @Query("action") String action,
        Continuation<? super Response<List<Category>>> continuation);

    /**
     * categoryId is a String, and Retrofit leaves a query parameter out when its value is null, so
     * a null id sends no category_id.
     */
    @GET("player_api.php")
    Object getLiveStreams(@Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("category_id") String categoryId, Continuation<? super Response<List<LiveStream>>> continuation);

    @GET("player_api.php")
    Object getVodCategories(
        @Query("username") String username,
        @Query("password") String password,
        @Query("action") String action,
        Continuation<? super Response<List<Category>>> continuation);

    @GET("player_api.php")
    Object getVodStreams(@Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("category_id") String categoryId, Continuation<? super Response<List<Movie>>> continuation);

    /**
     * vod_id is a primitive int, so it is always sent, even as 0.
     */
    @GET("player_api.php")
    Object getVodInfo(@Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("vod_id") int vodId, Continuation<? super Response<MovieDetails>> continuation);

    @GET("player_api.php")
    Object getSeriesCategories(
        @Query("username") String username,
        @Query("password") String password,
        @Query("action") String action,
        Continuation<? super Response<List<Category>>> continuation);

    @GET("player_api.php")
    Object getSeries(@Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("category_id") String categoryId, Continuation<? super Response<List<Series>>> continuation);

    /**
     * series_id is a primitive int, so it is always sent, and the reply is parsed as
     * SeriesDetails.
     */
    @GET("player_api.php")
    Object getSeriesInfo(@Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("series_id") int seriesId, Continuation<? super Response<SeriesDetails>> continuation);

    /**
     * This call and getSimpleDataTable share a signature and both parse an EpgResponse. Only the
     * action string passed by the caller tells them apart.
     */
    @GET("player_api.php")
    Object getShortEpg(@Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("stream_id") int streamId, Continuation<? super Response<EpgResponse>> continuation);

    @GET("player_api.php")
    Object getSimpleDataTable(@Query("username") String username, @Query("password") String password, @Query("action") String action, @Query("stream_id") int streamId, Continuation<? super Response<EpgResponse>> continuation);
}
