/*
 * Three public string fields with matching getters and setters; AppsAdapter reads the name and
 * image URL when binding a row, and AppLinkClickListener opens the url when that row is tapped.
 */
package app.appstore;

/**
 * Information about an app shown in the app list
 */

public class AppItem {

    public String url;
    public String name;
    public String imageUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
