/*
 * Plain data object for one category, set and read through simple getters and setters; id starts
 * at 0 and both strings start as null until set.
 */
package app.model.status;

/**
 * Holder for a category's id, name and thumbnail URL. Fields are public and the accessors add no
 * checks.
 */
public class Category
{
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int id;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String name;

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String thumbUrl;

}
