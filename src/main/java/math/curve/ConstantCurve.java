/*
 * Holds a curve whose position never changes. getPos copies values into the output, the scalar
 * getPos returns values[0], both slopes are zero, and getTimePoints reports value as the single
 * time point.
 */
package math.curve;

import base.ImageLoader;

public final class ConstantCurve extends ImageLoader {

    public double value;
    /**
     * Must be set before any position or slope call, and output arrays need at least values.length
     * slots.
     */
    public double[] values;

    @Override
    public final double[] getTimePoints() {
        return new double[]{value};
    }

    @Override
    public final void getPos(double time, double[] pos) {
        System.arraycopy(values, 0, pos, 0, values.length);
    }

    @Override
    public final double getPos(double t) {
        return values[0];
    }

    @Override
    public final void getPos(double time, float[] pos) {

        for (int i = 0; i < values.length; i++) {
            pos[i] = (float) values[i];
        }
    }

    @Override
    public final double getSlope(double time) {

        return 0;
    }

    @Override
    public final void getSlope(double time, double[] pos) {

        for (int i = 0; i < values.length; i++) {
            pos[i] = 0;
        }
    }

}
