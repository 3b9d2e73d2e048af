package app.model.media;

/**
 * Plain holder for one media entry. Fields are public, so writes can bypass the setters. Duration
 * and width have setters but no getters.
 */
public class MediaItem {

    public int position;
    public String title;
    public String thumb;
    public String path;
    public int width;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int duration;

    public void setWidth(int width) {
        this.width = width;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
