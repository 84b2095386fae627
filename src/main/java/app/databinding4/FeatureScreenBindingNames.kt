package app.databinding4

/** The names the fit screen and its handlers give the views of FeatureScreenBinding. */
val FeatureScreenBinding.sliderToolbar get() = layoutFeatureToolbar
val FeatureScreenBinding.featureList get() = rvFeatures
val FeatureScreenBinding.loadingCard get() = layoutProgressCard
val FeatureScreenBinding.frameContainer get() = flContainer
val FeatureScreenBinding.editorToolbar get() = layoutEditorToolbar
val FeatureScreenBinding.fragmentContainer get() = fcSubFeatures
val FeatureScreenBinding.dummyLoading get() = layoutLoadingDialog
