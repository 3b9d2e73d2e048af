/*
 * Holds one status entry's id, title, video URL, thumbnail URL, type and category id in public
 * fields, with getters and setters for each. The accessors only read or assign, so using a field
 * directly or through its method gives the same result.
 */
package app.model.status;

public class StatusDetails {

    public int id;
    public String title;
    public String videoUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String thumbUrl;
    public int type;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Java allows a field to be declared after the methods that use it, so this placement has no
     * effect on behaviour.
     */
    public int categoryId;

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
