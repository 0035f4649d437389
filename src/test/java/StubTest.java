/*
 * Calls Stub.nextStep directly with field text, checking when the fields are read and where
 * stepping stops.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StubTest {

    private final StateVars state = new StateVars();

    private void press(int times, String rl, String xl) {
        for (int i = 0; i < times; i++) {
            Stub.nextStep(state, rl, xl, "50", "1e9", "1");
        }
    }

    @Test
    void nextStepReadsTheFieldsAtTheStartAndWalksToTheSummary() {
        press(1, "100", "50");
        assertEquals(1, state.getStepNumber());
        // Past the start the fields are not read again, so the load stays at 100 ohms.
        press(1, "10", "0");
        assertEquals(100, state.getZL().Real());
        press(20, "100", "50");
        assertEquals(9, state.getStepNumber());

        state.setStepNumber(0);
        press(1, "10", "0");
        assertEquals(10, state.getZL().Real());
    }

    @Test
    void aLoadWithoutResistanceStopsAtStepFour() {
        // RL = 0 climbs to step 4 and stays there.
        press(10, "0", "50");
        assertEquals(4, state.getStepNumber());
    }

    @Test
    void aFieldThatIsNotANumberKeepsTheStart() {
        // An empty field fails to parse, so the step stays 0.
        press(1, "100", "");
        assertEquals(0, state.getStepNumber());
    }
}
