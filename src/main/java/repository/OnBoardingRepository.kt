package repository

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * Where the onboarding pages come from: the app's assets (the pages file and its images) and the
 * JSON codec that reads the pages file.
 */
class OnBoardingRepository(val context: Context, val json: Json)
