/*
 * Builds a 2-D path through the given points, where each span between neighbouring times is either
 * a straight line or a quarter ellipse, and answers position and slope queries by time. The
 * constructor turns each span into a CurveSegment. For an arc it also fills a 101-entry table that
 * maps arc-length fraction to angle fraction, working in a static scratch table on CurveSegment.
 * Queries use the first segment whose end time is at or after the query time, and each arc lookup
 * calls setPoint before reading coordinates or derivatives. Positions before the first knot are
 * extrapolated along the starting slope, and slopes are clamped to the knot range.
 */
package math.curve;

import java.util.Arrays;

import base.ImageLoader;

public final class ArcLengthSpline extends ImageLoader {

    /**
     * The times passed in are kept by reference, not copied, and getTimePoints hands out this same
     * array. They should ascend for the first-match segment search to pick the right span.
     */
    public final double[] knots;
    /**
     * One segment per pair of neighbouring knots, so n times give n - 1 segments.
     */
    public final CurveSegment[] segments;

    /**
     * kindtype needs one entry per segment and data needs one {x, y} row per time. With a single
     * time, segments is empty and every query then fails on segments[0].
     */
    public ArcLengthSpline(int[] kindtype, double[] times, double[][] data) {
        knots = times;
        segments = new CurveSegment[knots.length - 1];
        // kind 0 makes the segment straight, 1 and 2 choose the arc orientation, 3 flips the previous one
        int kl = 1;
        // kl remembers the last arc orientation so that kind 3 can flip it. kind starts at 1, so a
        // first kindtype outside 0-3 yields a vertical arc, and a later unknown value repeats the
        // previous kind.
        int kind = 1;
        for (int i = 0; i < segments.length; i++) {
            switch (kindtype[i]) {
                case 0:
                    // kl is left alone here, so a flip after a straight span reverses the last arc
                    // before it. For example, kinds 1, 0, 3 give a vertical arc, a straight span,
                    // then kl 2, which is not vertical.
                    kind = 3;
                    break;
                case 1:
                    kl = 1;
                    kind = kl;
                    break;
                case 2:
                    kl = 2;
                    kind = kl;
                    break;
                case 3:
                    if (kl == 1) {
                        kl = 2;
                    } else {
                        kl = 1;
                    }
                    kind = kl;
                    break;
            }
            double startTime = times[i];
            double endTime = times[i + 1];
            double[] sp = data[i];
            double startX = sp[0];
            double startY = sp[1];
            double[] nextP = data[i + 1];
            double endX = nextP[0];
            double endY = nextP[1];
                CurveSegment cs = new CurveSegment();
                cs.linear = false;
                cs.vertical = kind == 1;
                cs.time1 = startTime;
                cs.time2 = endTime;
                // Neighbouring times that are equal make this infinite.
                cs.oneOverDeltaTime = 1 / (endTime - startTime);
                if (3 == kind) {
                    cs.linear = true;
                }
                double deltaX = endX - startX;
                double deltaY = endY - startY;
                // A span with almost no change in x or in y can't form a quarter ellipse, so it is
                // made straight whatever its kind. The 0.001 tolerance is checked on each axis
                // separately.
                if (cs.linear || (Math.abs(deltaX) < 0.001) || (Math.abs(deltaY) < 0.001)) {
                    cs.linear = true;
                    cs.x1 = startX;
                    cs.x2 = endX;
                    cs.y1 = startY;
                    cs.y2 = endY;
                    cs.arcLength = Math.hypot(deltaY, deltaX);
                    cs.arcVelocity = cs.arcLength * cs.oneOverDeltaTime;
                    // For straight spans, ellipseCenterX/Y hold the velocity per unit time rather
                    // than a centre. For example, moving 10 in x over 2 time units stores 5, which
                    // the slope and extrapolation code reads back.
                    cs.ellipseCenterX = deltaX / (endTime - startTime);
                    cs.ellipseCenterY = deltaY / (endTime - startTime);
                } else {
                    cs.lut = new double[101];
                    // The axis lengths get their signs from the orientation, and the centre is
                    // (endX, startY) for vertical arcs and (startX, endY) otherwise.
                    double a_x = (cs.vertical ? -1 : 1) * deltaX;
                    double a_y = (cs.vertical ? 1 : -1) * deltaY;

                    cs.ellipseA = a_x;
                    cs.ellipseB = a_y;
                    cs.ellipseCenterX = cs.vertical ? endX : startX;
                    cs.ellipseCenterY = cs.vertical ? startY : endY;
                    // From here on deltaY is start minus end, so the sample loop below runs from
                    // (0, deltaY) at 0° to (deltaX, 0) at 90°.
                    deltaY = startY - endY;
                    double x;
                    double y;
                    double lx=0;
                    double ly=0;
                    double cumDistance = 0;
                    // Samples the quarter arc once per degree, 91 points in all, and sums the
                    // chord lengths to approximate the arc length. percentTable[j] receives the
                    // length covered up to j degrees.
                    for (int j = 0; j <= 90; j++) {
                        double phi;
                        phi = Math.toRadians((j * 90.0) / 90);
                        x = deltaX * Math.sin(phi);
                        y = deltaY * Math.cos(phi);
                        if (j > 0) {
                            double dx = x - lx;
                            double dy = y - ly;
                            cumDistance += Math.hypot(dx, dy);
                            // percentTable is reached through the class, so every segment and
                            // spline writes the same array. Here it serves as scratch, and the
                            // next arc overwrites it.
                            CurveSegment.percentTable[j] = cumDistance;
                        }
                        lx = x;
                        ly = y;
                    }
                    double totalDistance = cumDistance;
                    cs.arcLength = totalDistance;
                    // Dividing by the total turns lengths into fractions of the arc, so
                    // percentTable[90] becomes 1.
                    for (int j = 0; j < 91; j++) {

                        CurveSegment.percentTable[j] /= totalDistance;
                    }
                    // Inverts the table: lut[j] is the fraction of the 90° sweep at which the arc
                    // has covered j percent of its length, so equal steps through lut give even
                    // speed along the arc. An exact hit at index 45 gives 45 / 90 = 0.5.
                    for (int j = 0; j < cs.lut.length; j++) {
                        double goal = ((double) j) / (cs.lut.length - 1);
                        int gre = Arrays.binarySearch(CurveSegment.percentTable, goal);

                        if (gre >= 0) {
                            cs.lut[j] = gre / ((double) 90);
                        } else if (gre == -1) {

                            // A goal below the first table entry maps to the start of the arc.
                            cs.lut[j] = 0;
                        } else {
                            // binarySearch returned -(insertion point) - 1, so this gives the last
                            // index whose fraction is below goal, and the code interpolates toward
                            // the next entry. For example, goal 0.5 between 0.49 at index 39 and
                            // 0.51 at index 40 gives off 0.5 and lut 39.5 / 90 ≈ 0.439.
                            gre = -gre - 2;
                            lx = CurveSegment.percentTable[gre];
                            double dl = CurveSegment.percentTable[gre + 1] - lx;
                            double off = (goal - lx) / dl;
                            double distanceAtGuess = gre + off;
                            cs.lut[j] = distanceAtGuess / 90;
                        }
                    }
                    // Speed along the arc is constant: its length divided by its duration.
                    cs.arcVelocity = cs.arcLength * cs.oneOverDeltaTime;
                }
                segments[i] = cs;
        }
    }

    @Override
    public final double[] getTimePoints() {
        return knots;
    }

    @Override
    public final void getPos(double time, double[] pos) {

        // Before the first knot, the position moves back along the start slope. With time1 = 3 and
        // a query at 1, deltaTime is -2, so x = x(time1) - 2 * slope.
        if (time < segments[0].time1) {
            double deltaTime = time - segments[0].time1;
            if (segments[0].linear) {
                double sx = segments[0].getLinearX(segments[0].time1);
                pos[0] = sx + deltaTime * segments[0].ellipseCenterX;
                double sy = segments[0].getLinearY(segments[0].time1);
                pos[1] = sy + deltaTime * segments[0].ellipseCenterY;
            } else {
                segments[0].setPoint(segments[0].time1);
                double sx = segments[0].getX();
                pos[0] = sx + deltaTime * segments[0].getDX();
                double sy = segments[0].getY();
                pos[1] = sy + deltaTime * segments[0].getDY();
            }
            return;
        }
        // After the last knot, a straight segment is extended from its end point at its stored
        // velocity.
        if (time > segments[segments.length - 1].time2) {
            int n = segments.length - 1;
            double deltaTime = time - segments[n].time2;
            if (segments[n].linear) {
                double sx = segments[n].getLinearX(segments[n].time2);
                pos[0] = sx + deltaTime * segments[n].ellipseCenterX;
                double sy = segments[n].getLinearY(segments[n].time2);
                pos[1] = sy + deltaTime * segments[n].ellipseCenterY;
            } else {
                segments[n].setPoint(time);
                double sx = segments[n].getX();
                pos[0] = sx + deltaTime * segments[n].getDX();
                double sy = segments[n].getY();
                pos[1] = sy + deltaTime * segments[n].getDY();
            }
            return;
        }
        // The first segment whose time2 is at or after time wins, so a time equal to a shared knot
        // is taken from the earlier segment.
        for (int i = 0; i < segments.length; i++) {

            if (time <= segments[i].time2) {
                if (segments[i].linear) {
                    pos[0] = segments[i].getLinearX(time);
                    pos[1] = segments[i].getLinearY(time);
                } else {
                    segments[i].setPoint(time);
                    pos[0] = segments[i].getX();
                    pos[1] = segments[i].getY();
                }
                return;
            }
        }
    }

    @Override
    public final double getPos(double time) {
        // Same lookup as the array version, but it returns only the x coordinate.
        if (time < segments[0].time1) {
            double deltaTime = time - segments[0].time1;
            if (segments[0].linear) {
                double sx = segments[0].getLinearX(segments[0].time1);
                return sx + deltaTime * segments[0].ellipseCenterX;
            } else {
                segments[0].setPoint(segments[0].time1);
                double sx = segments[0].getX();
                return sx + deltaTime * segments[0].getDX();
            }
        }
        // Here both the straight and the arc case extend from the value and slope at time2.
        if (time > segments[segments.length - 1].time2) {
            int n = segments.length - 1;
            double deltaTime = time - segments[n].time2;
            if (segments[n].linear) {
                double sx = segments[n].getLinearX(segments[n].time2);
                return sx + deltaTime * segments[n].ellipseCenterX;
            } else {
                segments[n].setPoint(segments[n].time2);
                double sx = segments[n].getX();
                return sx + deltaTime * segments[n].getDX();
            }
        }
        for (int i = 0; i < segments.length; i++) {

            if (time <= segments[i].time2) {
                if (segments[i].linear) {
                    return segments[i].getLinearX(time);
                } else {
                    segments[i].setPoint(time);
                    return segments[i].getX();
                }
            }
        }
        // Reached only for a NaN time, since NaN fails both range checks and every time2
        // comparison.
        return Double.NaN;
    }

    @Override
    public final void getPos(double time, float[] pos) {
        // Float output variant: results are computed in double and narrowed one coordinate at a
        // time.
        if (time < segments[0].time1) {
            double deltaTime = time - segments[0].time1;
            if (segments[0].linear) {
                double sx = segments[0].getLinearX(segments[0].time1);
                pos[0] = (float) (sx + deltaTime * segments[0].ellipseCenterX);
                double sy = segments[0].getLinearY(segments[0].time1);
                pos[1] = (float) (sy + deltaTime * segments[0].ellipseCenterY);
            } else {
                segments[0].setPoint(segments[0].time1);
                double sx = segments[0].getX();
                pos[0] = (float) (sx + deltaTime * segments[0].getDX());
                double sy = segments[0].getY();
                pos[1] = (float) (sy + deltaTime * segments[0].getDY());
            }
            return;
        }
        if (time > segments[segments.length - 1].time2) {
            int n = segments.length - 1;
            double deltaTime = time - segments[n].time2;
            if (segments[n].linear) {
                double sx = segments[n].getLinearX(segments[n].time2);
                pos[0] = (float) (sx + deltaTime * segments[n].ellipseCenterX);
                double sy = segments[n].getLinearY(segments[n].time2);
                pos[1] = (float) (sy + deltaTime * segments[n].ellipseCenterY);
            } else {
                segments[n].setPoint(time);
                pos[0] = (float) segments[n].getX();
                pos[1] = (float) segments[n].getY();
            }
            return;
        }
        for (int i = 0; i < segments.length; i++) {

            if (time <= segments[i].time2) {
                if (segments[i].linear) {
                    pos[0] = (float) segments[i].getLinearX(time);
                    pos[1] = (float) segments[i].getLinearY(time);
                } else {
                    segments[i].setPoint(time);
                    pos[0] = (float) segments[i].getX();
                    pos[1] = (float) segments[i].getY();
                }
                return;
            }
        }
    }

    @Override
    public final double getSlope(double time) {
        // Slopes are not extrapolated. Times outside the knots are clamped, so they return the end
        // segment's slope.
        if (time < segments[0].time1) {

            time = segments[0].time1;
        }
        if (time > segments[segments.length - 1].time2) {

            time = segments[segments.length - 1].time2;
        }
        for (int i = 0; i < segments.length; i++) {
            if (time <= segments[i].time2) {
                if (segments[i].linear) {
                    // A straight segment's slope is the constant velocity kept in ellipseCenterX.
                    return segments[i].ellipseCenterX;
                } else {
                    segments[i].setPoint(time);
                    return segments[i].getDX();
                }
            }
        }
        return Double.NaN;
    }

    @Override
    public final void getSlope(double time, double[] pos) {
        if (time < segments[0].time1) {

            time = segments[0].time1;
        } else if (time > segments[segments.length - 1].time2) {

            time = segments[segments.length - 1].time2;
        }

        for (int i = 0; i < segments.length; i++) {
            if (time <= segments[i].time2) {
                if (segments[i].linear) {
                    pos[0] = segments[i].ellipseCenterX;
                    pos[1] = segments[i].ellipseCenterY;
                } else {
                    segments[i].setPoint(time);
                    pos[0] = segments[i].getDX();
                    pos[1] = segments[i].getDY();
                }
                return;
            }
        }
    }
}
