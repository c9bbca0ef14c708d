package unnamed;

/**
 * Mutable complex number (real and imaginary parts) used while estimating how long a spring takes
 * to settle.
 */
public final class ComplexNumber {
    public double real;
    public double imaginary;

    public ComplexNumber(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }
}
