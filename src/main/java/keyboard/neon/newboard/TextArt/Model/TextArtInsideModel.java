/*
 * Mutable holder for one text-art entry's string, which stays null until it is set.
 */
package keyboard.neon.newboard.TextArt.Model;

public class TextArtInsideModel {

    private String insideTextArtData;


    public String getInsideTextArtData() {
        return insideTextArtData;
    }

    public void setInsideTextArtData(String insideTextArtData) {
        this.insideTextArtData = insideTextArtData;
    }
}
