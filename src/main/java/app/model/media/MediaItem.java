package app.model.media;

/**
 * Plain holder for one media entry. Fields are public, so writes can bypass the setters. Category
 * id and type have setters but no getters.
 */
public class MediaItem {

    public int id;
    public String title;
    public String videoUrl;
    public String thumbUrl;
    public int type;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int categoryId;

    public void setType(int type) {
        this.type = type;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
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
