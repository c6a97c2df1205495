package electronic.photo.album.ad;

/**
 * Payload-free event posted when an ad closes. Subscribers match on this type alone.
 */
public class AdCloseEvent {
}
