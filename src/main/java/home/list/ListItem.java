/*
 * An entry in the home list, giving its int id and a FeatureType through getHolderFactory.
 */
package home.list;

public interface ListItem {
    FeatureType getHolderFactory();

    int getId();
}
