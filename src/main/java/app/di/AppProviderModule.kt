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
import app.repo.ImageSearchRepository
import app.repo.ImageSearchRepositoryImpl
import app.search.ImageSearchSource
import app.search.api.GoogleSearchService
import app.search.api.PixabayService
import app.search.api.UnsplashService
import app.search.source.DefaultImageSearchSource
import app.serialization.createJson
import app.session.PrefsRepository
import app.session.SessionStore
import app.support.SingularAnalytics
import app.update.AppUpdateManager
import app.watchdog.WatchDogManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.velvenia.pictroEdit.ui.App
import payments.PaymentClient
import payments.billing.BillingDataSource
import storage.prefs.UserPreferences
import java.util.concurrent.TimeUnit

/**
 * App-level component. Each provider field is tied to a numeric id, and SwitchingProvider.get maps
 * that id to the branch that builds the field's type.
 */
class AppProviderModule(
    @JvmField val applicationContextModule: pv.a_2
) : ShortCardBinding() {

    /**
     * Self reference handed to the child builders so they reuse these providers.
     */
    @JvmField
    val component: AppProviderModule = this

    @JvmField
    var watchDogManagerProvider: vv.a_2<WatchDogManager>

    @JvmField
    var purchasePreferencesProvider: vv.a_2<PurchasePreferences>

    @JvmField
    var remoteConfigManagerProvider: vv.a_2<RemoteConfigManager>

    @JvmField
    var firstTimeAdTimerProvider: vv.a_2<FirstTimeAdTimer>

    @JvmField
    var subFeatureAdTimerProvider: vv.a_2<SubFeatureAdTimer>

    @JvmField
    var singularAnalyticsProvider: vv.a_2<SingularAnalytics>

    @JvmField
    var adManagerProvider: vv.a_2<AdManager>

    @JvmField
    var coroutineScopeProvider: vv.a_2<dz.e0_2>

    @JvmField
    var analyticsRouterProvider: vv.a_2<AnalyticsRouter>

    @JvmField
    var appUpdateManagerProvider: vv.a_2<AppUpdateManager>

    @JvmField
    var editingSessionProvider: vv.a_2<EditingSession>

    @JvmField
    var editorHintsStoreProvider: vv.a_2<me.i_2<AppEditorHintPreferences>>

    @JvmField
    var recentDaoProvider: vv.a_2<RecentDao>

    @JvmField
    var activityManagerProviderProvider: vv.a_2<ActivityManagerProvider>

    @JvmField
    var loggingInterceptorProvider: vv.a_2<i00.b_2>

    @JvmField
    var okHttpClientProvider: vv.a_2<vz.x_2>

    @JvmField
    var unsplashRetrofitProvider: vv.a_2<w00.b0_2>

    @JvmField
    var unsplashServiceProvider: vv.a_2<UnsplashService>

    @JvmField
    var pixabayRetrofitProvider: vv.a_2<w00.b0_2>

    @JvmField
    var pixabayServiceProvider: vv.a_2<PixabayService>

    @JvmField
    var googleRetrofitProvider: vv.a_2<w00.b0_2>

    @JvmField
    var googleSearchServiceProvider: vv.a_2<GoogleSearchService>

    @JvmField
    var imageSearchSourceProvider: vv.a_2<ImageSearchSource>

    @JvmField
    var imageSearchRepositoryProvider: vv.a_2<ImageSearchRepository>

    /**
     * Ids are not in field order: each number must match the SwitchingProvider.get branch for the
     * field's type, e.g. 4 builds RemoteConfigManager and 16 builds the HTTP client. Branches read
     * sibling providers only inside get(), so every field must be set before the first get().
     */
    init {
        watchDogManagerProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 0)
        purchasePreferencesProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 2)
        remoteConfigManagerProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 4)
        firstTimeAdTimerProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 3)
        subFeatureAdTimerProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 5)
        singularAnalyticsProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 6)
        adManagerProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 1)
        coroutineScopeProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 7)
        analyticsRouterProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 8)
        appUpdateManagerProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 9)
        editingSessionProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 10)
        editorHintsStoreProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 11)
        recentDaoProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 12)
        activityManagerProviderProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 13)
        loggingInterceptorProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 17)
        okHttpClientProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 16)
        unsplashRetrofitProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 15)
        unsplashServiceProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 14)
        pixabayRetrofitProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 19)
        pixabayServiceProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 18)
        googleRetrofitProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 21)
        googleSearchServiceProvider = com.bykv.vk.openvk.preload.a.b.a.o_2.d(this, 20)
        imageSearchSourceProvider = sv.a_2.a(SwitchingProvider<ImageSearchSource>(this, 23))
        imageSearchRepositoryProvider = sv.a_2.a(SwitchingProvider<ImageSearchRepository>(this, 22))
    }

    override fun retainedComponentBuilder(): RetainedComponentBuilder {
        return RetainedComponentBuilder(component)
    }

    override fun injectApp(app: App) {
        // The ad manager is obtained here but not stored; only the holder, scope and analytics go
        // onto App.
        app.watchDogManager = watchDogManagerProvider.get()
        adManagerProvider.get()
        app.adManagerHolder = kotlin.jvm.internal.h0_2()
        app.applicationScope = coroutineScopeProvider.get()
        app.singularAnalytics = singularAnalyticsProvider.get()
    }

    override fun getDisableFragmentGetContextFix(): com.google.common.collect.h0_2 {
        return com.google.common.collect.h0_2.l
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(component)
    }

    // Created once and shared through a static holder.
    fun paymentClient(): PaymentClient {
        val context: Context = applicationContextModule.a
        if (kotlin.jvm.internal.k_2.k == null) {
            kotlin.jvm.internal.k_2.k = PaymentClient(BillingDataSource(context))
        }
        return kotlin.jvm.internal.k_2.k!!
    }

    companion object {

        @JvmStatic
        fun prefsRepository(component: AppProviderModule): PrefsRepository {
            val prefs = component.purchasePreferencesProvider.get()
            return PrefsRepository(prefs)
        }

        @JvmStatic
        fun userPreferences(component: AppProviderModule): UserPreferences {
            val context: Context = component.applicationContextModule.a
            return UserPreferences(context)
        }

        @JvmStatic
        fun sessionStore(component: AppProviderModule): SessionStore {
            val context: Context = component.applicationContextModule.a
            val editingSession = component.editingSessionProvider.get()
            return SessionStore(context, editingSession)
        }

        @JvmStatic
        fun assetManager(component: AppProviderModule): AssetManager {
            val context: Context = component.applicationContextModule.a
            return context.assets
        }

        @JvmStatic
        fun filesDirPath(component: AppProviderModule): String {
            val context: Context = component.applicationContextModule.a
            return context.filesDir.absolutePath
        }

        @JvmStatic
        fun requestManager(component: AppProviderModule): RequestManager {
            val context: Context = component.applicationContextModule.a
            return Glide.with(context)
        }
    }

    // Creates each binding from its id.
    class SwitchingProvider<T>(
        @JvmField val component: AppProviderModule,
        @JvmField val id: Int
    ) : vv.a_2<T> {

        /**
         * Each call runs one branch; sharing depends on what wraps this provider. The unchecked
         * cast holds only when the id matches T. A mismatch fails with ClassCastException where
         * the result is used. Unknown ids throw AssertionError.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id) {
                0 -> WatchDogManager()
                // Reads ids 3, 4, 5 and 6 through sibling providers.
                1 -> {
                    val context: Context = component.applicationContextModule.a
                    val prefsRepository = prefsRepository(component)
                    val firstTimeAdTimer = component.firstTimeAdTimerProvider.get()
                    val subFeatureAdTimer = component.subFeatureAdTimerProvider.get()
                    val userPreferences = userPreferences(component)
                    val remoteConfigManager = component.remoteConfigManagerProvider.get()
                    val consentManager = ConsentManager(component.applicationContextModule.a)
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
                // Goes through paymentClient(), so PurchasePreferences and every later caller
                // share the one static PaymentClient.
                2 -> {
                    val context: Context = component.applicationContextModule.a
                    val validatorContext: Context = component.applicationContextModule.a
                    val purchaseValidator = PurchaseValidator(validatorContext, component.paymentClient())
                    PurchasePreferences(context, purchaseValidator)
                }
                3 -> FirstTimeAdTimer(component.remoteConfigManagerProvider.get())
                // RemoteConfigManager is reached from ids 1, 3, 5 and 10 through its provider
                // field.
                4 -> RemoteConfigManager(createJson())
                5 -> SubFeatureAdTimer(component.remoteConfigManagerProvider.get())
                6 -> {
                    val context: Context = component.applicationContextModule.a
                    SingularAnalytics(context)
                }
                7 -> dz.f0_2.a(
                    com.google.android.gms.internal.mlkit_vision_face_bundled.u5_2.f()
                        .plus(dz.s0_2.a)
                        .plus(dz.s0_2.b)
                )
                8 -> {
                    val context: Context = component.applicationContextModule.a
                    val amplitude = AmplitudeAnalyticsTracker(context)
                    val local = LocalLogger(context)
                    val remote = RemoteLogger(context)
                    val facebook = FacebookAnalyticsTracker(context)
                    AnalyticsRouter(amplitude, local, remote, facebook)
                }
                9 -> {
                    val context: Context = component.applicationContextModule.a
                    AppUpdateManager(context)
                }
                10 -> {
                    val context: Context = component.applicationContextModule.a
                    EditingSession(context, component.remoteConfigManagerProvider.get())
                }
                11 -> {
                    val context: Context = component.applicationContextModule.a
                    createDataStore(
                        serializer = AppEditorHintsSerializer,
                        corruptionHandler = null,
                        produceFile = EditorHintStoreFactory(context)
                    )
                }
                // The database is stored in RecentDatabase.instance so later calls reuse it; only
                // the DAO is returned.
                12 -> {
                    val context: Context = component.applicationContextModule.a
                    val companion = RecentDatabase.Companion
                    var database = RecentDatabase.instance
                    if (database == null) {
                        synchronized(companion) {
                            val builder = nf.w_2.a_2<RecentDatabase>(context, RecentDatabase::class.java, "recent_database")
                            builder.i = false
                            builder.j = true
                            database = builder.b()
                            RecentDatabase.instance = database
                        }
                    }
                    database!!.recentDao()
                }
                13 -> {
                    val context: Context = component.applicationContextModule.a
                    ActivityManagerProvider(context)
                }
                // Service interfaces come from their matching client id: 15 here, 19 for Pixabay,
                // 21 for Google.
                14 -> component.unsplashRetrofitProvider.get().b(UnsplashService::class.java)
                // The Unsplash and Pixabay clients share the one HTTP client from id 16 and decode
                // JSON bodies. The Google client adds no converter.
                15 -> {
                    val json = createJson()
                    val client = component.okHttpClientProvider.get()
                    val builder = w00.b0_2.b_2()
                    builder.a("https://api.unsplash.com/")
                    val contentType = vz.v_2.a_2.a("application/json")
                    val converterFactory = ht.b_2(contentType, ht.d_2.a_2(json))
                    builder.d.add(converterFactory)
                    builder.b = client
                    builder.b()
                }
                // Every search service goes through this one client, so it shares the same
                // interceptors and 15-second settings.
                16 -> {
                    val loggingInterceptor = component.loggingInterceptorProvider.get()
                    val maxAgeInterceptor = MaxAgeInterceptor(TimeUnit.DAYS)
                    val builder = vz.x_2.a_2()
                    builder.b(15L, TimeUnit.SECONDS)
                    builder.A = wz.b_2.b(15L, TimeUnit.SECONDS)
                    builder.d(15L, TimeUnit.SECONDS)
                    builder.d.add(maxAgeInterceptor)
                    builder.c.add(loggingInterceptor)
                    vz.x_2(builder)
                }
                17 -> {
                    val loggingInterceptor = i00.b_2(0)
                    loggingInterceptor.b = 1
                    loggingInterceptor
                }
                18 -> component.pixabayRetrofitProvider.get().b(PixabayService::class.java)
                19 -> {
                    val json = createJson()
                    val client = component.okHttpClientProvider.get()
                    val builder = w00.b0_2.b_2()
                    builder.a("https://pixabay.com/api/")
                    val contentType = vz.v_2.a_2.a("application/json")
                    val converterFactory = ht.b_2(contentType, ht.d_2.a_2(json))
                    builder.d.add(converterFactory)
                    builder.b = client
                    builder.b()
                }
                20 -> component.googleRetrofitProvider.get().b(GoogleSearchService::class.java)
                21 -> {
                    val client = component.okHttpClientProvider.get()
                    val builder = w00.b0_2.b_2()
                    builder.a("https://www.google.com/")
                    builder.b = client
                    builder.b()
                }
                // Depends on id 23 through imageSearchSourceProvider, so both fields are set
                // together in init.
                22 -> ImageSearchRepositoryImpl(component.imageSearchSourceProvider.get())
                23 -> {
                    val context: Context = component.applicationContextModule.a
                    DefaultImageSearchSource(context)
                }
                else -> throw AssertionError(id)
            } as T
        }
    }
}
