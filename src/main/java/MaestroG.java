import java.awt.Font;
import java.awt.Graphics;

/**
 * Draws one line of text in pieces, left to right from the baseline (x, y), each piece starting
 * where the one before ends, at the given point size. Subscripts are smaller and lowered,
 * superscripts smaller and raised, symbols (Greek letters) drawn in the symbol font, and the IT
 * forms draw their first piece in italics. Each leaves g set to the plain font at that size.
 */
public class MaestroG {

    public static void subscripter(String s1, String sub1, String s2,
                                   Graphics g, int size, int x, int y) {
        draw("tbt", g, size, x, y, s1, sub1, s2);
    }

    public static void subscripterSS2(String s1, String sub1, String sym1,
                                      Graphics g, int size, int x, int y) {
        draw("tby", g, size, x, y, s1, sub1, sym1);
    }

    public static void subscripterSSSS(String s1, String sub1, String s2, String sym1, String s3,
                                       Graphics g, int size, int x, int y) {
        draw("tbtyt", g, size, x, y, s1, sub1, s2, sym1, s3);
    }

    public static void subscripterSSSIT(String s1, String sub1, String s2, String sym1,
                                        Graphics g, int size, int x, int y) {
        draw("ibty", g, size, x, y, s1, sub1, s2, sym1);
    }

    public static void subscripterSymMiddle2(String s1, String sub1, String s2, String sym1, String s3,
                                             Graphics g, int size, int x, int y) {
        draw("tbtyt", g, size, x, y, s1, sub1, s2, sym1, s3);
    }

    public static void subscripterSymMiddle2IT(String s1, String sub1, String s2, String sym1, String s3,
                                               Graphics g, int size, int x, int y) {
        draw("ibtyt", g, size, x, y, s1, sub1, s2, sym1, s3);
    }

    public static void subsubsub(String s1, String sub1, String s2, String sub2, String s3, String sub3,
                                 String s4, Graphics g, int size, int x, int y) {
        draw("tbtbtbt", g, size, x, y, s1, sub1, s2, sub2, s3, sub3, s4);
    }

    public static void subsubsubSymbol(String s1, String sub1, String s2, String sub2, String s3, String sub3,
                                       String s4, String sym1, Graphics g, int size, int x, int y) {
        draw("tbtbtbty", g, size, x, y, s1, sub1, s2, sub2, s3, sub3, s4, sym1);
    }

    public static void subSymsup(String s1, String sub1, String s2, String sym1, String s3, String sup1,
                                 String s4, Graphics g, int size, int x, int y) {
        draw("tbtytpt", g, size, x, y, s1, sub1, s2, sym1, s3, sup1, s4);
    }

    public static void subSymsupIT(String s1, String sub1, String s2, String sym1, String s3, String sup1,
                                   String s4, Graphics g, int size, int x, int y) {
        draw("ibtytpt", g, size, x, y, s1, sub1, s2, sym1, s3, sup1, s4);
    }
// -----------------------------------------------------------------------

    /**
     * Draws the pieces one after another. Each letter of kinds says how its piece is drawn: t
     * plain text, i italic text, b subscript, p superscript, y symbol.
     */
    private static void draw(String kinds, Graphics g, int size, int x, int y, String... pieces) {

        Font plain = new Font("SansSerif", Font.PLAIN, size),
             small = new Font("SansSerif", Font.PLAIN, size * 3 / 4);
        for (int i = 0; i < pieces.length; i++) {
            int dy = 0;
            switch (kinds.charAt(i)) {
                case 'i':
                    g.setFont(new Font("SansSerif", Font.ITALIC, size));
                    break;
                case 'b':
                    g.setFont(small);
                    dy = size / 4;
                    break;
                case 'p':
                    g.setFont(small);
                    dy = -size / 2;
                    break;
                case 'y':
                    g.setFont(TheFonts.symbol15.deriveFont((float) size));
                    break;
                default:
                    g.setFont(plain);
                    break;
            }
            g.drawString(pieces[i], x, y + dy);
            x += g.getFontMetrics().stringWidth(pieces[i]);
        }
        g.setFont(plain);
    }
}
