/**
 * Number helpers for the values that the step panel prints.
 */
public class MaestroA {

    /**
     * Returns value rounded to the given number of decimal places, halves rounded up. For example,
     * rounder(0.1987918, 5) is 0.19879.
     */
    public static double rounder(double value, int digits) {

        double scale = Math.pow(10, digits);
        return Math.floor(value * scale + 0.5) / scale;
    }
}
