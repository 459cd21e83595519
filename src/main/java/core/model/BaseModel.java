package core.model;

/**
 * Base of the app's Gson beans (Score, Handout).
 */
public class BaseModel {
}
