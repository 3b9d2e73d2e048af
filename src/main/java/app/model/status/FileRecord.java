package app.model.status;

/**
 * Holder for a file's name, path and count. Fields are public and the accessors add no checks.
 */
public class FileRecord
{
    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int count;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String name;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String path;

}
