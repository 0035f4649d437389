/*
 * Checks the stub positions, susceptances and lengths that StateVars.setInputs computes against
 * hand-worked values; solve fixes Z0 at 50 ohms.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StateVarsTest {

    private static StateVars solve(double RL, double XL, double f, double er) {
        StateVars state = new StateVars();
        state.setInputs(RL, XL, 50, f, er);
        return state;
    }

    @Test
    void theNearerSolutionComesFirstWithItsOwnStub() {
        // r = 0.2 and x = 0 give tan roots of ±0.44721, so d = 0.06693 and 0.43307; the nearer
        // needs B = 1.78885, so l = 0.25 + atan(1.78885) / (2 pi) = 0.41887.
        StateVars s = solve(10, 0, 1e9, 1);
        assertEquals(0.06693, s.dd1, 1e-5);
        assertEquals(1.78885, s.BBs1norm, 1e-5);
        assertEquals(0.41887, s.LL1, 1e-5);
        assertEquals(0.43307, s.dd2, 1e-5);
        assertEquals(-1.78885, s.BBs2norm, 1e-5);
        assertEquals(0.08113, s.LL2, 1e-5);
    }

    @Test
    void loadResistanceEqualToZ0PutsOneSolutionAtAQuarterWave() {
        // r = 1 takes the special branch: the infinite root gives d = 0.25 and tan = -0.5 gives
        // 0.42621; 0.25 of a 299.79 m wavelength is 74.9481 m.
        StateVars s = solve(50, 50, 1e6, 1);
        assertEquals(0.25, s.dd1, 1e-9);
        assertEquals(0.125, s.LL1, 1e-9);
        assertEquals(0.42621, s.dd2, 1e-5);
        assertEquals(0.375, s.LL2, 1e-9);
        assertEquals(74.9481, s.d1_meters, 1e-4);

        // A matched load needs no stub susceptance: a quarter-wave short stub.
        s = solve(50, 0, 1e6, 1);
        assertEquals(0.0, s.dd1, 1e-9);
        assertEquals(0.25, s.dd2, 1e-9);
        assertEquals(0.25, s.LL1, 1e-9);
        assertEquals(0.25, s.LL2, 1e-9);
    }

    @Test
    void susceptanceIsInSiemensAndLengthsUseTheWavelengthOnTheLine() {
        StateVars s = solve(25, -30, 3e9, 2.25);
        assertEquals(-1.10454 / 50, s.BBs1, 1e-7);
        assertEquals(0.00100914, s.d1_meters, 1e-8);
        assertEquals(0.38290 * 0.0666205, s.L2_meters, 1e-6);
    }
}
