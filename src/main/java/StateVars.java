/**
 * What the step panel shows: the current step and the single shunt stub matching solution for the
 * load, line and frequency that the user entered. Distances and lengths are from the load toward
 * the generator, in wavelengths (dd, LL) and in metres (_meters); susceptances in siemens (BBs)
 * and normalized to Z0 (BBsnorm). Solution 1 is the one nearer the load.
 */
public class StateVars {

    // Speed of light in vacuum, m/s.
    private static final double c = 299792458.0;
    // 0 is the start, 1 to 9 the steps.
    private int stepNumber = 0;
    private Complex ZL, YL;
    private double Z0;
    double dd1, dd2, LL1, LL2, BBs1, BBs2, BBs1norm, BBs2norm, d1_meters, d2_meters, L1_meters, L2_meters;
// -----------------------------------------------------------------------

    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public Complex getZL() {
        return ZL;
    }

    public Complex getYL() {
        return YL;
    }

    public double getZ0() {
        return Z0;
    }
// -----------------------------------------------------------------------

    /**
     * Takes the load RL + j XL and line impedance Z0 in ohms, the frequency f in Hz and the line's
     * relative permittivity er, and solves for both stub positions and lengths. A load with RL = 0
     * cannot be matched; its values are then meaningless, but nothing is thrown.
     */
    public void setInputs(double RL, double XL, double Z0, double f, double er) {

        this.Z0 = Z0;
        ZL = new Complex(RL, XL);
        YL = new Complex(1, 0).divide(ZL);

        // With t = tan(2 pi d), the normalized line admittance has real part 1 where
        // (r - 1) t = x +- sqrt(r ((1 - r)^2 + x^2)), r + j x being the normalized load impedance.
        // When r = 1 one root is t = -x / 2 and the other is at t infinite, a quarter wave away.
        double r = RL / Z0, x = XL / Z0;
        double da, db;
        if (r == 1) {
            da = distance(-x / 2);
            db = distance(Double.POSITIVE_INFINITY);
        } else {
            double root = Math.sqrt(r * ((1 - r) * (1 - r) + x * x));
            da = distance((x + root) / (r - 1));
            db = distance((x - root) / (r - 1));
        }
        dd1 = Math.min(da, db);
        dd2 = Math.max(da, db);

        // The stub cancels the line susceptance there.
        BBs1norm = -lineAdmittance(dd1).Imaginary();
        BBs2norm = -lineAdmittance(dd2).Imaginary();
        BBs1 = BBs1norm / Z0;
        BBs2 = BBs2norm / Z0;
        LL1 = stubLength(BBs1norm);
        LL2 = stubLength(BBs2norm);

        double wavelength = c / (f * Math.sqrt(er));
        d1_meters = dd1 * wavelength;
        d2_meters = dd2 * wavelength;
        L1_meters = LL1 * wavelength;
        L2_meters = LL2 * wavelength;
    }
// -----------------------------------------------------------------------

    /**
     * The distance in wavelengths, within [0, 0.5), where tan(2 pi d) = t.
     */
    private static double distance(double t) {
        return (Math.atan(t) / (2 * Math.PI) + 0.5) % 0.5;
    }

    /**
     * The normalized admittance looking toward the load from d wavelengths away,
     * (yL cos + j sin) / (cos + j yL sin) of 2 pi d, which stays finite at a quarter wave.
     */
    private Complex lineAdmittance(double d) {

        double g = YL.Real() * Z0, b = YL.Imaginary() * Z0;
        double cos = Math.cos(2 * Math.PI * d), sin = Math.sin(2 * Math.PI * d);
        return new Complex(g * cos, b * cos + sin).divide(new Complex(cos - b * sin, g * sin));
    }

    /**
     * The length in wavelengths, within [0, 0.5), of a short-circuited stub whose normalized
     * admittance -j cot(2 pi l) equals j B.
     */
    private static double stubLength(double B) {
        return 0.25 + Math.atan(B) / (2 * Math.PI);
    }
}
