/*
 * Shifts a coordinate pair by fixed offsets, then corrects its radius and angle with small sine
 * and cosine terms before converting back to a pair.
 */
package com.sx.tttyjs.utils;

/**
 * Coordinate conversion BD-09 (Baidu) -> GCJ-02 (Gaode).
 */
public class GPSUtil {
    /**
     * Equals 3000 times the degree-to-radian factor.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Returns {latitude, longitude}.
     */
    public static double[] bd09_To_Gcj02(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
