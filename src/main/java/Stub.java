import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The program's main window: fields for the load, the line and the frequency, the step panel, and
 * the Next Step and Back to Start buttons that walk through single shunt stub matching.
 */
public class Stub extends Frame implements ActionListener {

    private final StateVars state = new StateVars();
    private final StepCanvas canvas = new StepCanvas(state);
    private final TextField rlField = new TextField("100", 10),
                            xlField = new TextField("50", 10),
                            z0Field = new TextField("50", 10),
                            freqField = new TextField("1e9", 10),
                            erField = new TextField("1", 10);
    private final Button nextButton = new Button("Next Step"),
                         startButton = new Button("Back to Start");
// -----------------------------------------------------------------------

    Stub() {

        super("Single Shunt Stub Matching");

        Panel fields = new Panel(new GridLayout(5, 2, 4, 4));
        fields.add(new Label("RL (\u03A9)"));
        fields.add(rlField);
        fields.add(new Label("XL (\u03A9)"));
        fields.add(xlField);
        fields.add(new Label("Z0 (\u03A9)"));
        fields.add(z0Field);
        fields.add(new Label("Frequency (Hz)"));
        fields.add(freqField);
        fields.add(new Label("\u03B5r"));
        fields.add(erField);
        Panel west = new Panel();
        west.add(fields);

        Panel buttons = new Panel();
        buttons.add(nextButton);
        buttons.add(startButton);
        nextButton.addActionListener(this);
        startButton.addActionListener(this);

        // The step text reaches about x = 360 and y = 240.
        canvas.setPreferredSize(new Dimension(390, 260));
        add(west, BorderLayout.WEST);
        add(canvas, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        pack();
    }
// -----------------------------------------------------------------------

    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == nextButton) {
            nextStep(state, rlField.getText(), xlField.getText(), z0Field.getText(),
                     freqField.getText(), erField.getText());
        } else {
            state.setStepNumber(0);
        }
        canvas.repaint();
    }
// -----------------------------------------------------------------------

    /**
     * What Next Step does. At the start it reads the typed values into state, and stays at the
     * start if one is not a number. It then moves on one step, but stays at the summary (step 9)
     * and at step 4 for a load with RL = 0, which cannot be matched.
     */
    static void nextStep(StateVars state, String rl, String xl, String z0, String freq, String er) {

        int step = state.getStepNumber();
        if (step == 0) {
            try {
                state.setInputs(Double.parseDouble(rl), Double.parseDouble(xl), Double.parseDouble(z0),
                                Double.parseDouble(freq), Double.parseDouble(er));
            } catch (NumberFormatException ex) {
                return;
            }
        }
        if (step < 9 && !(step == 4 && state.getZL().Real() == 0)) {
            state.setStepNumber(step + 1);
        }
    }
// -----------------------------------------------------------------------

    public static void main(String[] args) {
        new Stub().setVisible(true);
    }
}
