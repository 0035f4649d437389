/*
 * Draws the step panel onto a mocked Graphics2D that passes every call through to an image's
 * graphics, so font metrics are real, while logging each drawString as text@x,y for the assertions
 * to search.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class StepCanvasTest {

    private final Graphics2D real = new BufferedImage(390, 260, BufferedImage.TYPE_INT_RGB).createGraphics();
    // Each string drawn on g, with its x and y, as "text@x,y".
    private final List<String> drawn = new ArrayList<>();
    private final Graphics2D g = mock(Graphics2D.class, inv -> {
        if (inv.getMethod().getName().equals("drawString")) {
            drawn.add(inv.getArgument(0) + "@" + inv.getArgument(1) + "," + inv.getArgument(2));
        }
        return inv.getMethod().invoke(real, inv.getArguments());
    });

    private String step(int step, double RL, double XL) {
        StateVars state = new StateVars();
        state.setInputs(RL, XL, 50, 1e9, 1);
        state.setStepNumber(step);
        StepCanvas canvas = new StepCanvas(state);
        canvas.setSize(390, 260);
        canvas.drawCanvas(g);
        return String.join("\n", drawn);
    }

    @Test
    void stepsShowTheLoadTheFirstSolutionAndTheSummary() {
        // The leading newline and trailing @ make each text one whole drawn piece. For a 100 + j50
        // ohm load on 50 ohms, tan roots 3 and -1 put d1 at 0.19879, where y = 1 + j1, and 0.19879
        // times 299.79 mm is 59.5963 mm.
        assertTrue(step(1, 100, 50).contains("\n= 2.0 + j 1.0@"));
        assertTrue(step(4, 100, 50).contains("\n) = 1.0 + j 1.0@"));
        assertTrue(step(9, 100, 50).contains("\n  = 59.5963 mm@"));
    }

    @Test
    void stepFourSaysThatALoadWithoutResistanceCannotBeMatched() {
        String text = step(4, 0, 0);
        assertTrue(text.contains("The load is a short circuit and "));
        assertTrue(text.contains("it cannot be matched."));
    }

    @Test
    void piecesFollowEachOtherOnOneLineWithTheSubscriptLowered() {
        // The subscript is drawn at size 15 * 3 / 4 = 11 and 15 / 4 = 3 below the baseline, so at
        // y = 103; each x is the one before plus that piece's width.
        MaestroG.subscripter("y(d", "1", ")", g, 15, 15, 100);
        int width = real.getFontMetrics(new Font("SansSerif", Font.PLAIN, 15)).stringWidth("y(d");
        int subWidth = real.getFontMetrics(new Font("SansSerif", Font.PLAIN, 11)).stringWidth("1");
        assertEquals(List.of("y(d@15,100", "1@" + (15 + width) + ",103", ")@" + (15 + width + subWidth) + ",100"), drawn);
    }
}
