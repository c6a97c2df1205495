/*
 * Event with no fields; receiving it is enough to clear a subscriber's ad-dialog flag.
 */
package electronic.photo.album.ad;

public class AdDialogEvent {
}
