package sharing;

/**
 * Lists five share destinations: four named apps and a Generic choice.
 */
public enum ShareTarget {
    Instagram(),
    Facebook(),
    WhatsApp(),
    Snapchat(),
    Generic()
}
