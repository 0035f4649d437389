/**
 * An immutable complex number re + j im.
 */
public class Complex {

    private final double re, im;
// -----------------------------------------------------------------------

    public Complex(double re, double im) {

        this.re = re;
        this.im = im;
    }
// -----------------------------------------------------------------------

    public double Real() {
        return re;
    }

    public double Imaginary() {
        return im;
    }

    /**
     * Returns this / other. Dividing by zero gives infinite or NaN parts, not an exception.
     */
    public Complex divide(Complex other) {

        double den = other.re * other.re + other.im * other.im;
        return new Complex((re * other.re + im * other.im) / den, (im * other.re - re * other.im) / den);
    }
}
