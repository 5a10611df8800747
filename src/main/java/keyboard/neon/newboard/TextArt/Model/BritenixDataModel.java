package keyboard.neon.newboard.TextArt.Model;

/**
 * Holds a britenix's name and its text content; both stay null until set.
 */
public class BritenixDataModel {

    private String britenixName;
    private String content;

    public String getContent() {
        return content;
    }

    public String getBritenixName() {
        return britenixName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBritenixName(String britenixName) {
        this.britenixName = britenixName;
    }
}
