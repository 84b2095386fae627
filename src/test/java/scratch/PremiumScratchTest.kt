package scratch

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.preferences.PurchasePreferences
import app.purchase.binding.PackagesBinding
import app.purchase.binding.TrialInfoBindingImpl
import app.purchase3.PurchaseHandler
import app.result.PurchaseInfo
import app.result.Result
import app.result.SkuDetailsInfo
import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel
import app.subscription.packages.PackageLoadState
import app.trial.LoadState
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.velvenia.pictroEdit.R
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.di.AppProviderModule
import app.purchase4.loadSkusCoroutine
import dagger.hilt.android.internal.managers.ApplicationComponentManager

@RunWith(RobolectricTestRunner::class)
class PremiumScratchTest {
    private fun component(): AppProviderModule {
        val app = RuntimeEnvironment.getApplication() as App
        return app.generatedComponent() as AppProviderModule
    }

    @Test
    fun prefsAndHandler() {
        val c = component()
        val prefs = c.purchasePreferencesProvider.get()
        assertFalse(prefs.isSubscribed())
        Thread.sleep(2000); shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.isSubscribed())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_PhotoEditor_NoActionBar)
        val handler = PurchaseHandler(activity, c.paymentClient(), prefs, c.analyticsRouterProvider.get(), c.singularAnalyticsProvider.get(),
            object : app.purchase.PurchaseSaver { override suspend fun savePurchase(a: ai.prinolix.photoeditor.framework.PurchaseSaveArguments?) {} })
        val sku = SkuDetailsInfo(SkuDetails("""{"productId":"weekly_subscription","type":"subs","price":"$1.99","price_amount_micros":1990000,"price_currency_code":"USD","title":"Weekly","freeTrialPeriod":""}"""))
        val purchase = Purchase("""{"orderId":"GPA.1234-5678-9012-34567","packageName":"x","productId":"weekly_subscription","purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "sig")
        runBlocking { handler.validateAndAcknowledge(Result.Success(PurchaseInfo(purchase)), sku, "test", null) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.isSubscribed())
    }

    @Test
    fun viewModelsAndBindings() {
        val application = RuntimeEnvironment.getApplication() as App
        val c = component()
        val vm = PurchaseViewModel(application, c.paymentClient(), c.purchasePreferencesProvider.get(), c.purchasePreferencesProvider.get(),
            app.billing2.BillingLogger(c.remoteConfigManagerProvider.get(), AppProviderModule.userPreferences(c)))
        Thread.sleep(1500); shadowOf(Looper.getMainLooper()).idle()
        println("options=" + vm.options.value?.size)
        vm.loadSkusCoroutine()
        for (i in 0..20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        println("state=" + vm.state.value)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_PhotoEditor_NoActionBar)
        val view = LayoutInflater.from(activity).inflate(R.layout.purchase_fragment, FrameLayout(activity), false)
        val b = PackagesBinding(null, view)
        b.lifecycleOwner = activity
        b.setViewModel(vm)
        val sku = SkuDetailsInfo(SkuDetails("""{"productId":"weekly_subscription","type":"subs","price":"$1.99","price_amount_micros":1990000,"price_currency_code":"USD","title":"Weekly","freeTrialPeriod":""}"""))
        val card = app.subscription.packages.PackageCardState(R.string.weekly, "$ 1", app.subscription.packages.ResourceText(R.string.week_interval, emptyList()), false, null, sku)
        vm.state.value = PackageLoadState.Loaded(card, card, card, PurchaseViewModel.selectionModel(true), PurchaseViewModel.cancelAnytimeModel())
        b.executePendingBindings()
        println("title=" + b.titleText.text + " weekly=" + b.weeklyPlan.footerText.text + "/" + b.weeklyPlan.subtitleText.text + "/" + b.weeklyPlan.detailText.text)
        b.lifetimePlan.root.performClick()
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        println("lifetimeSelected=" + (vm.state.value as PackageLoadState.Loaded).lifetimeCard.isSelected)
        b.buyButton.performClick()
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        println("event=" + vm.events.value?.content?.productId)

        val tvm = TrialInfoViewModel(application, c.paymentClient())
        val tv = LayoutInflater.from(activity).inflate(R.layout.fragment_trial_info, FrameLayout(activity), false)
        val tb = TrialInfoBindingImpl(null, tv)
        tb.lifecycleOwner = activity
        tb.setViewModel(tvm)
        runBlocking { kotlinx.coroutines.withTimeoutOrNull(3000) { tvm.loadSkuDetails() } }
        shadowOf(Looper.getMainLooper()).idle()
        tb.executePendingBindings()
        println("trialState=" + tvm.state.value)
    }
}
