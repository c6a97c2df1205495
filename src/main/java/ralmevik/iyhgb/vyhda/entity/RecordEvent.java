/*
 * A plain event object that carries a recording's path, name and duration, all as strings set in
 * the constructor.
 */
package ralmevik.iyhgb.vyhda.entity;

public class RecordEvent {
    public RecordEvent(String path, String name, String duration) {
        this.path = path;
        this.duration = duration;
        this.name = name;
    }

    public String path;
    public String name;
    public String duration;
}
