/*
 * Immutable tile data: an id that TabAdapter returns as the item id, a drawable resource for the
 * icon, and a title.
 */
package app.model;

/**
 * One service tile of the home screen.
 */
public class ServiceItem {

    private final int id;
    private final int icon;
    private final String title;

    public ServiceItem(int id, int icon, String title, String code) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
