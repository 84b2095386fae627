package assets

/**
 * The crop screen's bundled assets: the ratio list is read by CropConfigLoader from the crop JSON
 * asset that Secrets.assetPath27 names.
 */
class CropAssets
