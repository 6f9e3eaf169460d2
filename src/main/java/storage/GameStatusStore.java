/*
 * Callback through which a list screen reports a game event by the game's position in its list.
 */
package storage;

/**
 * Records what happens to the game at a list position: kind is "history" or "fav".
 */
public interface GameStatusStore {
    void record(int position, String kind);
}
