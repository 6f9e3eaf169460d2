/*
 * Plain mutable holder of one game. Gson uses these field names as the JSON keys when game lists
 * are saved.
 */
package app.models;

/**
 * A game: its title, its picture (a drawable id) and the link that WebGame opens.
 */
public final class DemoItem {
    public String title;
    public int image;
    public String link;

    public DemoItem(String title, int image, String link) {
        this.title = title;
        this.image = image;
        this.link = link;
    }
}
