/*
 * An empty object with no fields, so only its type carries meaning to whoever receives it.
 */
package ralmevik.iyhgb.vyhda.entity;

public class RefreshEvent {

    public RefreshEvent() {
    }
}
