/*
 * Builds the activity's data and view-model objects and hands them to a Compose UI. onCreate
 * creates one SettingsStore, builds a config data source whose Retrofit base URL comes from a
 * string resource, and builds a content repository on a fixed loopback URL. It wraps these in the
 * auth and player view models and a live repository, and links the config source to the player
 * view model's user-info state. The composable content is a MainContentLambda bound to this
 * activity and the settings store. It is set on a ComposeView that is reused or newly attached,
 * and onDestroy clears the process-wide CatalogueCache.
 */
package com.seldadex.fiujobo;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.seldadex.fiujobo.data.api.ConfigApiService;
import com.seldadex.fiujobo.data.api.XtreamApiService;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AuthViewModel;
import unnamed.ConfigDataSource;
import unnamed.CatalogueCache;
import unnamed.LayoutParamsHolder;
import unnamed.LiveRepository;
import unnamed.MainContentLambda;
import unnamed.PlayerViewModel;
import unnamed.RetrofitFactory;
import unnamed.SettingsStore;
import unnamed.XtreamContentRepository;

public final class MainActivity extends ComponentActivity {

    /**
     * The three fields are null until onCreate assigns them, and that happens before the
     * composable content is set.
     */
    public AuthViewModel authViewModel;
    public PlayerViewModel playerViewModel;
    public LiveRepository liveRepository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every creation is a start: no saved screen is restored past the splash, which checks a stored login.
        savedInstanceState = null;
        super.onCreate(savedInstanceState);
        // Stops the display from sleeping for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SettingsStore settingsStore = new SettingsStore(this);

        // Both sources read and write the same SettingsStore instance, so settings saved through
        // one are seen by the other.
        ConfigDataSource configDataSource = setupConfigDataSource(settingsStore);
        XtreamContentRepository contentRepository = setupContentRepository(settingsStore);

        authViewModel = new AuthViewModel(configDataSource);
        playerViewModel = new PlayerViewModel(contentRepository);
        // One user-info state: the login fills the player view model's, which the start's check, home and settings use.
        configDataSource.setUserInfo(playerViewModel.getUserInfo());
        // The live repository wraps the same XtreamContentRepository as the player view model, so
        // both go through one API service and one cache.
        this.liveRepository = setupLiveRepo(contentRepository);
        
        // MainContentLambda receives this activity, so it can read the fields assigned above; the
        // boolean marks the lambda as tracked by the composer.
        ComposableLambda setContent = ComposableLambdaKt.composableLambdaInstance(852351323, true,
                new MainContentLambda(this, settingsStore, 0));
        
        View decorView = getWindow().getDecorView();
        ViewGroup viewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
        // The first child of the content frame is checked so that a ComposeView already placed
        // there is reused rather than stacked under a second one.
        View childView = viewGroup.getChildAt(0);

        ComposeView existingComposeView = childView instanceof ComposeView ? (ComposeView) childView : null;
        if (existingComposeView != null) {
            // A null parent makes the ComposeView build its composition from its window instead of
            // joining an enclosing composition.
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent((Function2) setContent);
        } else {
            ComposeView newComposeView = new ComposeView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent((Function2) setContent);
            
            View rootView = getWindow().getDecorView();
            // Compose looks up lifecycle, ViewModelStore and SavedStateRegistry owners on the view
            // tree, and this ComponentActivity is all three. Each tag is set only when absent, so
            // owners that are already present are kept.
            if (ViewTreeLifecycleOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            // The owner tags are set before this call attaches the view, so they are in place when
            // the ComposeView starts composing.
            setContentView(newComposeView, LayoutParamsHolder.layoutParams);
        }
    }

    private ConfigDataSource setupConfigDataSource(SettingsStore settings) {
        ConfigApiService configApi;
        String baseUrl = "http://127.0.0.1/";
        String apiDns = getString(R.string.api_dns);
        OkHttpClient okHttpClient = RetrofitFactory.httpClient;

        // Decodificación Base64 cuando el valor no parece una URL
        if (!StringsKt.startsWith(apiDns, "http", false) && !StringsKt.contains(apiDns, "/", false) && apiDns.length() > 5) {
            try {
                // If the text is not valid Base64 the exception is swallowed, and the raw resource
                // value is used as it stands.
                byte[] decodedBytes = Base64.decode(apiDns, Base64.DEFAULT);
                apiDns = new String(Objects.requireNonNull(decodedBytes), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
            }
        }

        // Trimming removes whitespace or line breaks around the decoded or raw text. If the text
        // is blank, the loopback URL is used instead.
        String apiUrl = StringsKt.trim((CharSequence) apiDns).toString();
        if (apiUrl.length() == 0) {
            apiUrl = baseUrl;
        }
        
        // Forzar el protocolo explícito en la URL
        if (!StringsKt.startsWith(apiUrl, "http://", false) && !StringsKt.startsWith(apiUrl, "https://", false)) {
            apiUrl = "http://" + apiUrl;
        }
        // Retrofit rejects a base URL whose path does not end in "/", so one is appended when
        // missing.
        if (!StringsKt.endsWith(apiUrl, "/", false)) {
            apiUrl = apiUrl + "/";
        }

        // Retrofit.Builder.baseUrl throws for a URL it cannot parse, and the catch below then
        // rebuilds the service on the loopback URL.
        try {
            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
            configApi = retrofit.create(ConfigApiService.class);
        } catch (Exception e) {
            // Si la URL es inválida, se usa 127.0.0.1
            Retrofit fallbackRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
            configApi = fallbackRetrofit.create(ConfigApiService.class);
        }

        return new ConfigDataSource(configApi, settings);
    }

    private static XtreamContentRepository setupContentRepository(SettingsStore settings) {
        // The content service is always built against the loopback base URL through
        // RetrofitFactory. It is paired with the CatalogueCache singleton that onDestroy resets.
        XtreamApiService xtreamApi = RetrofitFactory.createXtreamService("http://127.0.0.1/");
        return new XtreamContentRepository(xtreamApi, settings, CatalogueCache.INSTANCE);
    }

    private static LiveRepository setupLiveRepo(XtreamContentRepository contentRepository) {
        return new LiveRepository(contentRepository);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // CatalogueCache is process-wide and serves as the content repository's cache, so it is
        // reset when the activity is destroyed.
        CatalogueCache.resetAll();
    }
}
