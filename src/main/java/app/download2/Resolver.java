/*
 * Declares a lookup that turns an asset id and its metadata into a LocalAsset.
 */
package app.download2;

public interface Resolver {

    LocalAsset resolve(String assetId, String assetMetadata);
}
