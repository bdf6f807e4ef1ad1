package gradients;

/**
 * Marks the screen that owns a gradient colour list (CustomizeStylesActivity). The colour swatch
 * adapter (MediaAdapter, colour mode) keeps it, and its click listener casts it back to the screen.
 */
public interface GradientHost {
}
