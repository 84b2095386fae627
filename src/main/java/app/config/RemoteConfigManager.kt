/*
 * Builds the shared Firebase Remote Config instance and exposes typed flags and settings read from
 * it. During construction, it sets a one-hour minimum fetch interval, registers local defaults,
 * and starts a fetch-and-activate whose completion logs every value. Each getter reads the active
 * value at the moment it is accessed, so results can change once the fetch activates. The
 * text-to-art list is decoded from a JSON string with the injected codec. Key strings in the
 * getters must match those in defaults and on the server.
 */
package app.config

import ai.prinolix.photoeditor.framework.models.TextToArtConfiguration
import ai.prinolix.photoeditor.framework.models.TextToArtConfigurations
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.serialization.json.Json

/**
 * The [RemoteConfigManager] provides all the remote configurations of app.
 *
 * @param json  The [Json] codec.
 *
 * @see FirebaseRemoteConfig
 *
 * @property json
 */
class RemoteConfigManager(private val json: Json) {

    // Default values map.
    private val defaults = mapOf(
        "always_show_iap_on_startt" to false,
        "enable_interstitial_iap" to false,
        "enable_smartlook" to false,
        "ad_on_image_selection_last_session_duration" to 1000 * 60 * 3,
        "ad_on_save_session_duration" to 1000 * 60 * 3,
        "enable_unity_rewarded_ads" to false,
        "enable_unity_interstitial_ads" to false,
        "ad_on_editing_feature_selection" to true,
        "object_remover_tries" to 50,
        "show_trial_details_iap" to false,
        "enable_thumb_selection_ad" to false,
        "enable_category_selection_ad" to false,
        "show_ad_in_dialogs" to true,
        "show_app_open_ad" to true,
        "show_editor_banner_ad" to true,
        "gallery_item_selectable" to true,
        "show_only_final_onboarding_screen" to true,
        "show_loading_ads_on_non_ai_feature" to false,
        "first_time_interstitial_ads_delay_in_seconds" to 180,
        "sub_feature_interstitial_ads_delay_in_seconds" to 20,
        "save_attempt_for_feedback_dialog" to 3,
        "new_processing_design" to true,
        "show_native_interstitial_over_image_feat_selection" to false,
        "show_native_interstitial_over_tick" to true,
        "show_native_interstitial_over_feature_selection" to false,
        "show_interstitial_over_feature_selection" to true,
        "show_try_text_to_art_dialog_on_home" to true,
        "show_onboarding_screen" to true,
        "banner_ad_on_home" to true
    )

    // Remote config instance.
    val remoteConfig : FirebaseRemoteConfig = Firebase.remoteConfig.apply {
        //Initialize all the config values of remote configs.
        setConfigSettingsAsync(
            remoteConfigSettings { initRemoteConfigSettings(this) }
        )
        // Defaults answer reads until fetched values are activated, and afterwards for keys the
        // server does not send.
        setDefaultsAsync(defaults)
        // This runs asynchronously and construction does not wait for it, so reads made right
        // after creation may still see defaults or earlier activated values.
        fetchAndActivate()
            .addOnCompleteListener( FetchCompleteListener(this) )
    }

    /** Whether ads are shown in dialogs. */
    val showAdInDialogs get() = remoteConfig.getValue("show_ad_in_dialogs").asBoolean()

    /** Does ads on category selection. */
    val isCategorySelectionAdEnabled get() = remoteConfig.getValue("enable_category_selection_ad").asBoolean()

    /** Does ads on thumb selection. */
    val isThumbSelectionAdEnabled get() = remoteConfig.getValue("enable_thumb_selection_ad").asBoolean()

    /**
     * Read anew on every access, like the getters above it.
     */
    val isNewProcessingDesignEnabled get() = remoteConfig.getValue("new_processing_design").asBoolean()

    val isLoadingAdsOnNonAiFeature get() = remoteConfig.getValue("show_loading_ads_on_non_ai_feature").asBoolean()

    /**
     * Computed on every access, so each read decodes the JSON again. Callers that use it
     * repeatedly may want to keep the result.
     */
    val textToArtConfigurations : List<TextToArtConfiguration>
        get() {
            return try {
                // This key has no entry in the defaults map.
                val configs = remoteConfig.getValue("text_to_art_promo_dialog_configs").asString()
                // The string must decode as a TextToArtConfigurations object. Only its
                // configurations list is returned.
                json.decodeFromString(TextToArtConfigurations.serializer(), configs)
                    .configurations
            } catch (e : Exception) {
                e.printStackTrace()
                // Any exception, including malformed JSON, ends here. Callers therefore cannot
                // tell a failed decode from an empty configuration.
                emptyList()
            }
        }

}
