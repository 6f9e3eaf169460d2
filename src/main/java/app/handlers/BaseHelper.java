package app.handlers;

import app.models.DemoItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of a stored list of games, for Gson.
 */
public class BaseHelper extends TypeToken<ArrayList<DemoItem>> {

}
