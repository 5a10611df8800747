package model;

/**
 * One fixed search category of the Unsplash screen.
 */
public final class UnsplashSearchItem {

    public String name;
}
