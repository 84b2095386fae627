/*
 * Contract for anything that reports its title as an int value.
 */
package app.menu;

public interface Titled {
    int getTitle();
}
