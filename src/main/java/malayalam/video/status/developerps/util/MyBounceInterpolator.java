/*
 * Returns 0 at time 0 and goes above 1 whenever the cosine term turns negative before the decay
 * has worn it away.
 */
package malayalam.video.status.developerps.util;

import android.view.animation.Interpolator;

/**
 * Springs past the end value and settles on it: a cosine wave of the given frequency whose swing
 * dies away with the given amplitude as time constant.
 */
public class MyBounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Example with amplitude 0.2 and frequency 20: at time 1, exp(-5) is about 0.0067 and
        // cos(20) about 0.41, giving about 0.997.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
