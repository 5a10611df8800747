package app.model;

import java.util.ArrayList;

/**
 * One category of the background store and its images.
 */
public final class BackgroundCategory {

    public String name;
    public ArrayList<BackgroundImage> images;
}
