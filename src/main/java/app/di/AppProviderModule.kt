/*
 * Builds and holds the application-wide object graph. Each Provider field wraps a
 * SwitchingProvider in DoubleCheck, so the object for that binding is created on the first get()
 * and the same instance is returned after that. SwitchingProvider.get maps an integer id to a
 * constructor call and fetches its dependencies through the component's other providers or its
 * companion helpers, so asking for one object can build a whole chain, such as search API, then
 * Retrofit, then OkHttp client, then logging interceptor. The companion helpers build a new object
 * on every call, while paymentClient keeps one client in a static field shared by all instances.
 * injectApp fills the App fields from these providers, and the two builder methods pass this same
 * component to child component builders.
 */
package app.di

import ai.prinolix.custom.data.database.room.RecentDatabase
import ai.prinolix.photoeditor.framework.hints.AppEditorHintPreferences
import ai.prinolix.photoeditor.framework.hints.AppEditorHintsSerializer
import analytics.events.AnalyticsRouter
import android.content.Context
import android.content.res.AssetManager
import ads.model.AdManager
import ads.model.FirstTimeAdTimer
import ads.model.SubFeatureAdTimer
import app.analytics3.AmplitudeAnalyticsTracker
import app.analytics3.FacebookAnalyticsTracker
import app.analytics3.LocalLogger
import app.analytics3.RemoteLogger
import app.config.RemoteConfigManager
import app.consent.ConsentManager
import app.db.RecentDao
import app.editing.session.EditingSession
import system.ActivityManagerProvider
import app.setup.EditorHintStoreFactory
import app.imaging.createDataStore
import app.network.MaxAgeInterceptor
import app.preferences.PurchasePreferences
import app.preferences.PurchaseValidator
import category.CategoryRepository
import category.CategoryRepositoryImpl
import network.search.RemoteDataSourceImpl
import network.search.SearchRepository
import network2.PixabayApi
import network2.SearchApi
import network2.UnsplashApi
import assets.ContextWrapper
import app.serialization.createJson
import app.session.PrefsRepository
import app.session.SessionStore
import app.support.SingularAnalytics
import app.secrets.CipherInitializer
import app.update.AppUpdateManager
import app.watchdog.WatchDogManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.velvenia.pictroEdit.ui.App
import payments.BillingPaymentClient
import payments.billing.BillingDataSource
import storage.prefs.UserPreferences
import java.util.concurrent.TimeUnit
import androidx.datastore.core.DataStore
import androidx.room.Room
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class AppProviderModule(
    @JvmField val applicationContextModule: ApplicationContextModule
) : ShortCardBinding() {

    /**
     * Self-reference passed to child component builders and to every SwitchingProvider, so they
     * all resolve dependencies from this one instance.
     */
    @JvmField
    val component: AppProviderModule = this

    /**
     * Every provider field below is assigned in init before any of them can be read. A
     * SwitchingProvider looks up other fields only when its get() runs, so the assignment order in
     * init does not need to follow the dependency order.
     */
    @JvmField
    var watchDogManagerProvider: Provider<WatchDogManager>

    @JvmField
    var purchasePreferencesProvider: Provider<PurchasePreferences>

    @JvmField
    var remoteConfigManagerProvider: Provider<RemoteConfigManager>

    @JvmField
    var firstTimeAdTimerProvider: Provider<FirstTimeAdTimer>

    @JvmField
    var subFeatureAdTimerProvider: Provider<SubFeatureAdTimer>

    @JvmField
    var singularAnalyticsProvider: Provider<SingularAnalytics>

    @JvmField
    var adManagerProvider: Provider<AdManager>

    @JvmField
    var coroutineScopeProvider: Provider<CoroutineScope>

    @JvmField
    var analyticsRouterProvider: Provider<AnalyticsRouter>

    @JvmField
    var appUpdateManagerProvider: Provider<AppUpdateManager>

    @JvmField
    var editingSessionProvider: Provider<EditingSession>

    @JvmField
    var editorHintsStoreProvider: Provider<DataStore<AppEditorHintPreferences>>

    @JvmField
    var recentDaoProvider: Provider<RecentDao>

    @JvmField
    var activityManagerProviderProvider: Provider<ActivityManagerProvider>

    @JvmField
    var loggingInterceptorProvider: Provider<HttpLoggingInterceptor>

    @JvmField
    var okHttpClientProvider: Provider<OkHttpClient>

    @JvmField
    var unsplashRetrofitProvider: Provider<Retrofit>

    @JvmField
    var unsplashServiceProvider: Provider<UnsplashApi>

    @JvmField
    var pixabayRetrofitProvider: Provider<Retrofit>

    @JvmField
    var pixabayServiceProvider: Provider<PixabayApi>

    @JvmField
    var googleRetrofitProvider: Provider<Retrofit>

    @JvmField
    var googleSearchServiceProvider: Provider<SearchApi>

    @JvmField
    var imageSearchSourceProvider: Provider<SearchRepository>

    @JvmField
    var cipherInitializerProvider: Provider<CipherInitializer>

    @JvmField
    var imageSearchRepositoryProvider: Provider<CategoryRepository>

    /**
     * The ids do not follow field order: adManagerProvider uses id 1 but is assigned after ids 2
     * to 6. This causes no problem because no get() runs here. Each id must stay matched to its
     * branch in SwitchingProvider.get, because the result is cast to the field's type without a
     * check.
     */
    init {
        watchDogManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 0))
        purchasePreferencesProvider = DoubleCheck.provider(SwitchingProvider(this, 2))
        remoteConfigManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 4))
        firstTimeAdTimerProvider = DoubleCheck.provider(SwitchingProvider(this, 3))
        subFeatureAdTimerProvider = DoubleCheck.provider(SwitchingProvider(this, 5))
        singularAnalyticsProvider = DoubleCheck.provider(SwitchingProvider(this, 6))
        adManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 1))
        coroutineScopeProvider = DoubleCheck.provider(SwitchingProvider(this, 7))
        analyticsRouterProvider = DoubleCheck.provider(SwitchingProvider(this, 8))
        appUpdateManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 9))
        editingSessionProvider = DoubleCheck.provider(SwitchingProvider(this, 10))
        editorHintsStoreProvider = DoubleCheck.provider(SwitchingProvider(this, 11))
        recentDaoProvider = DoubleCheck.provider(SwitchingProvider(this, 12))
        activityManagerProviderProvider = DoubleCheck.provider(SwitchingProvider(this, 13))
        loggingInterceptorProvider = DoubleCheck.provider(SwitchingProvider(this, 17))
        okHttpClientProvider = DoubleCheck.provider(SwitchingProvider(this, 16))
        unsplashRetrofitProvider = DoubleCheck.provider(SwitchingProvider(this, 15))
        unsplashServiceProvider = DoubleCheck.provider(SwitchingProvider(this, 14))
        pixabayRetrofitProvider = DoubleCheck.provider(SwitchingProvider(this, 19))
        pixabayServiceProvider = DoubleCheck.provider(SwitchingProvider(this, 18))
        googleRetrofitProvider = DoubleCheck.provider(SwitchingProvider(this, 21))
        googleSearchServiceProvider = DoubleCheck.provider(SwitchingProvider(this, 20))
        // Explicit type arguments are given here. On the other lines the type parameter is
        // inferred from the field being assigned.
        imageSearchSourceProvider = DoubleCheck.provider(SwitchingProvider<SearchRepository>(this, 23))
        cipherInitializerProvider = DoubleCheck.provider(SwitchingProvider(this, 24))
        imageSearchRepositoryProvider = DoubleCheck.provider(SwitchingProvider<CategoryRepository>(this, 22))
    }

    /**
     * The child builder receives this component, so the objects it creates can reach the
     * singletons held here.
     */
    override fun retainedComponentBuilder(): RetainedComponentBuilder {
        return RetainedComponentBuilder(component)
    }

    /**
     * Each value comes from a scoped provider, so App gets the same instances that any other
     * consumer of these providers receives.
     */
    override fun injectApp(app: App) {
        // The ad manager is obtained here but not stored.
        app.watchDogManager = watchDogManagerProvider.get()
        // Calling get() forces the ad manager and its whole dependency chain to be built during
        // app injection. That chain includes purchase preferences and the billing client, both
        // timers, remote config, consent and analytics.
        adManagerProvider.get()
        app.cipherInitializer = cipherInitializerProvider.get()
        app.coroutineScope = coroutineScopeProvider.get()
        app.singularAnalytics = singularAnalyticsProvider.get()
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return emptySet()
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(component)
    }

    // Created once and shared through a static holder.
    fun paymentClient(): BillingPaymentClient {
        // This is the application context from Hilt's context module, so the client never holds an
        // activity.
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
        // The client is built only while the static field is null. Once it is set, every later
        // call from any component instance returns the stored client, and the context fetched
        // above goes unused.
        if (sharedPaymentClient == null) {
            sharedPaymentClient = BillingPaymentClient(BillingDataSource(context))
        }
        return sharedPaymentClient!!
    }

    companion object {

        @Volatile
        private var sharedPaymentClient: BillingPaymentClient? = null

        /**
         * Not scoped: each call wraps the shared purchase preferences in a new PrefsRepository.
         * The ad manager branch calls this.
         */
        @JvmStatic
        fun prefsRepository(component: AppProviderModule): PrefsRepository {
            val prefs = component.purchasePreferencesProvider.get()
            return PrefsRepository(prefs)
        }

        /**
         * Creates a new UserPreferences from the application context on each call.
         */
        @JvmStatic
        fun userPreferences(component: AppProviderModule): UserPreferences {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            return UserPreferences(context)
        }

        /**
         * Each call makes a new SessionStore, but the editing session inside it is the component's
         * single scoped instance.
         */
        @JvmStatic
        fun sessionStore(component: AppProviderModule): SessionStore {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val editingSession = component.editingSessionProvider.get()
            return SessionStore(context, editingSession)
        }

        /**
         * Returns the application's asset manager. No object is created here.
         */
        @JvmStatic
        fun assetManager(component: AppProviderModule): AssetManager {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            return context.assets
        }

        /**
         * Returns the absolute path of the app's private files directory, read again on each call.
         */
        @JvmStatic
        fun filesDirPath(component: AppProviderModule): String {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            return context.filesDir.absolutePath
        }

        /**
         * Glide.with on the application context returns a request manager tied to the application
         * lifecycle. Its loads are therefore not paused or cleared along with any activity.
         */
        @JvmStatic
        fun requestManager(component: AppProviderModule): RequestManager {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            return Glide.with(context)
        }
    }

    // Creates each binding from its id.
    class SwitchingProvider<T>(
        @JvmField val component: AppProviderModule,
        @JvmField val id: Int
    ) : Provider<T> {

        /**
         * Builds the object for id each time it is called. Caching comes only from the DoubleCheck
         * wrapper in init. The "as T" cast is unchecked under erasure, so a provider field paired
         * with the wrong id fails with a ClassCastException where the value is used, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id) {
                0 -> WatchDogManager()
                // The consent manager is created new for this ad manager and is not shared through
                // any provider.
                1 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    val prefsRepository = prefsRepository(component)
                    val firstTimeAdTimer = component.firstTimeAdTimerProvider.get()
                    val subFeatureAdTimer = component.subFeatureAdTimerProvider.get()
                    val userPreferences = userPreferences(component)
                    val remoteConfigManager = component.remoteConfigManagerProvider.get()
                    val consentManager = ConsentManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
                    val singularAnalytics = component.singularAnalyticsProvider.get()
                    AdManager(
                        context,
                        prefsRepository,
                        firstTimeAdTimer,
                        subFeatureAdTimer,
                        userPreferences,
                        remoteConfigManager,
                        consentManager,
                        singularAnalytics
                    )
                }
                // Both contexts are the same application context. Building purchase preferences
                // also creates the static billing client through paymentClient() on first use.
                2 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    val validatorContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    val purchaseValidator = PurchaseValidator(validatorContext, component.paymentClient())
                    PurchasePreferences(context, purchaseValidator)
                }
                // Ids 3 and 5 both read the scoped remote config manager of id 4, so the two
                // timers share one instance.
                3 -> FirstTimeAdTimer(component.remoteConfigManagerProvider.get())
                4 -> RemoteConfigManager(createJson())
                5 -> SubFeatureAdTimer(component.remoteConfigManagerProvider.get())
                6 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    SingularAnalytics(context)
                }
                // SupervisorJob stops one failing child from cancelling the scope or its other
                // children. Nothing here cancels the scope, so it lasts as long as the component.
                7 -> CoroutineScope(
                    SupervisorJob()
                        .plus(Dispatchers.Default)
                        .plus(Dispatchers.IO)
                )
                // Sends events to four sinks, each built on the application context.
                // AnalyticsRouter receives them in this order: Amplitude, local, remote, Facebook.
                8 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    val amplitude = AmplitudeAnalyticsTracker(context)
                    val local = LocalLogger(context)
                    val remote = RemoteLogger(context)
                    val facebook = FacebookAnalyticsTracker(context)
                    AnalyticsRouter(amplitude, local, remote, facebook)
                }
                9 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    AppUpdateManager(context)
                }
                // The editing session is scoped, so sessionStore and every other consumer of this
                // provider share this one session.
                10 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    EditingSession(context, component.remoteConfigManagerProvider.get())
                }
                // The hint store's file comes from EditorHintStoreFactory, and no corruption
                // handler is passed.
                11 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    createDataStore(
                        serializer = AppEditorHintsSerializer,
                        corruptionHandler = null,
                        produceFile = EditorHintStoreFactory(context)
                    )
                }
                // Reuses the database already stored in RecentDatabase.instance, whether it was
                // set here or elsewhere. Otherwise it builds a database backed by the file
                // "recent_database" and stores it there. fallbackToDestructiveMigration lets Room
                // drop and recreate the tables when a schema version change has no migration path,
                // so stored recent entries are lost but the open does not fail.
                12 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    val companion = RecentDatabase.Companion
                    var database = RecentDatabase.instance
                    if (database == null) {
                        synchronized(companion) {
                            val builder = Room.databaseBuilder(context, RecentDatabase::class.java, "recent_database")
                            builder.fallbackToDestructiveMigration()
                            database = builder.build()
                            RecentDatabase.instance = database
                        }
                    }
                    // This provider scopes only the DAO. The database itself stays in the static
                    // holder.
                    database!!.recentDao()
                }
                13 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    ActivityManagerProvider(context)
                }
                // Retrofit generates the UnsplashApi implementation from the Retrofit instance of
                // id 15.
                14 -> component.unsplashRetrofitProvider.get().create(UnsplashApi::class.java)
                // Response bodies are parsed as JSON with the Json from createJson(). The client
                // is the scoped one from id 16, so all three Retrofit instances share its
                // connection pool and interceptors.
                15 -> {
                    val json = createJson()
                    val client = component.okHttpClientProvider.get()
                    val builder = Retrofit.Builder()
                    builder.baseUrl(app.secrets.Secrets.unsplashApiUrl)
                    val contentType = "application/json".toMediaType()
                    val converterFactory = json.asConverterFactory(contentType)
                    builder.addConverterFactory(converterFactory)
                    builder.client(client)
                    builder.build()
                }
                // Sets 15 second limits for connecting, each write and each read. The max-age
                // interceptor is a network interceptor, so it sees only responses that come from
                // the network, not ones served from the cache. The logging interceptor is an
                // application interceptor and sees each call once.
                16 -> {
                    val loggingInterceptor = component.loggingInterceptorProvider.get()
                    val maxAgeInterceptor = MaxAgeInterceptor(TimeUnit.DAYS)
                    val builder = OkHttpClient.Builder()
                    builder.connectTimeout(15L, TimeUnit.SECONDS)
                    builder.writeTimeout(15L, TimeUnit.SECONDS)
                    builder.readTimeout(15L, TimeUnit.SECONDS)
                    builder.addNetworkInterceptor(maxAgeInterceptor)
                    builder.addInterceptor(loggingInterceptor)
                    builder.build()
                }
                // Level NONE means the interceptor logs nothing. Raising the level here affects
                // every request that goes through the shared client.
                17 -> {
                    val loggingInterceptor = HttpLoggingInterceptor()
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                    loggingInterceptor
                }
                18 -> component.pixabayRetrofitProvider.get().create(PixabayApi::class.java)
                // Same setup as id 15; only the base URL differs.
                19 -> {
                    val json = createJson()
                    val client = component.okHttpClientProvider.get()
                    val builder = Retrofit.Builder()
                    builder.baseUrl(app.secrets.Secrets.pixabayApiUrl)
                    val contentType = "application/json".toMediaType()
                    val converterFactory = json.asConverterFactory(contentType)
                    builder.addConverterFactory(converterFactory)
                    builder.client(client)
                    builder.build()
                }
                20 -> component.googleRetrofitProvider.get().create(SearchApi::class.java)
                // No converter factory is added, so SearchApi methods can use only the types
                // Retrofit handles by default, such as ResponseBody.
                21 -> {
                    val client = component.okHttpClientProvider.get()
                    val builder = Retrofit.Builder()
                    builder.baseUrl(app.secrets.Secrets.googleSearchUrl)
                    builder.client(client)
                    builder.build()
                }
                // The repository receives the context wrapped in ContextWrapper, together with a
                // new Json instance.
                22 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    CategoryRepositoryImpl(ContextWrapper(context), createJson())
                }
                // Depends on the search service of id 20 and the scoped purchase preferences of id
                // 2.
                23 -> RemoteDataSourceImpl(
                    component.googleSearchServiceProvider.get(),
                    createJson(),
                    component.purchasePreferencesProvider.get()
                )
                // One initializer for the app: App starts it and the splash observes its state.
                24 -> CipherInitializer()
                else -> throw AssertionError(id)
            } as T
        }
    }
}
