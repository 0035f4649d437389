import java.awt.Font;

/**
 * The fonts that the step panel draws with, named by family and point size.
 */
public class TheFonts {

    public static final Font sanSerif13 = new Font("SansSerif", Font.PLAIN, 13),
                             sanSerif14 = new Font("SansSerif", Font.PLAIN, 14),
                             sanSerif15 = new Font("SansSerif", Font.PLAIN, 15),
                             sanSerif18 = new Font("SansSerif", Font.PLAIN, 18),
                             serif14 = new Font("Serif", Font.PLAIN, 14),
                             serif15 = new Font("Serif", Font.PLAIN, 15),
                             bold16 = new Font("SansSerif", Font.BOLD, 16),
                             // The Greek letters are drawn in Serif, whose glyphs cover them.
                             symbol15 = new Font("Serif", Font.PLAIN, 15);
}
