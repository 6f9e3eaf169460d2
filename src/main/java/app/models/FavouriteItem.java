/*
 * Plain mutable holder for one banner entry: the game's category, picture, title and link.
 */
package app.models;

/**
 * A game shown in the banner list; category is left "" for items built by the search.
 */
public final class FavouriteItem {
    public String category;
    public int image;
    public String title;
    public String link;

    public FavouriteItem(String category, int image, String title, String link) {
        this.category = category;
        this.image = image;
        this.title = title;
        this.link = link;
    }
}
